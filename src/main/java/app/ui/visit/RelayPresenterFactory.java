/*
 * Builds a new RelayPresenter on each get call from one attachment saver, relay repository and
 * attachment mapper pulled from the three stored providers; nothing is cached here, so whether
 * presenters share collaborators depends on those providers.
 */
package app.ui.visit;

import f.a.b_2;

import h.a.a;

import app.data.AttachmentMapper;
import app.data.PerformerRelayRepository;
import app.message.view.AttachmentSaver;

public final class RelayPresenterFactory implements b_2<RelayPresenter> {
  public final a<AttachmentSaver> attachmentSaverProvider;

  public final a<PerformerRelayRepository> relayRepoProvider;

  public final a<AttachmentMapper> mapperProvider;

  public RelayPresenterFactory(
      a<AttachmentSaver> attachmentSaverProvider,
      a<PerformerRelayRepository> relayRepoProvider,
      a<AttachmentMapper> mapperProvider) {
    this.attachmentSaverProvider = attachmentSaverProvider;
    this.relayRepoProvider = relayRepoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public RelayPresenter get() {
    return new RelayPresenter(
        attachmentSaverProvider.get(), relayRepoProvider.get(), mapperProvider.get());
  }
}
