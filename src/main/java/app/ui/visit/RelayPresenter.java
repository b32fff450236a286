/*
 * Presenter behind the relay playback view: showError records the relay id and asks the repository
 * for that relay, loading its attachment by id, while hideLoading acknowledges the relay. onStop
 * releases the stored fetch handle when there is one.
 */
package app.ui.visit;

import g.a.x.b_2;

import java.util.Date;

import app.data.AttachmentMapper;
import app.data.PerformerRelayRepository;
import app.ui.base2.AttachmentPresenter;
import app.message.view.AttachmentSaver;
import app.alarm.presenter.LoadingView;
import app.alarm.view.HomeView;
import app.alarm.service.ServerActions;

import se.dravavia.utforarapp.data.models.PerformerRelay;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.RelayAckAction;

public class RelayPresenter extends AttachmentPresenter<HomeView> implements LoadingView {
    public PerformerRelayRepository relayRepo;
    public String relayId;
    public b_2 relaySubscription;

    public RelayPresenter(AttachmentSaver attachmentSaver, PerformerRelayRepository relayRepo, AttachmentMapper attachmentMapper) {
        super(attachmentSaver, attachmentMapper);
        this.relayRepo = relayRepo;
    }

    @Override
    public void showError(String relayId) {
        // Kept for hideLoading, which looks the relay up again by this id.
        this.relayId = relayId;
        // The attachment id is turned into text with String.valueOf before loading, e.g. 42
        // becomes "42".
        relaySubscription = relayRepo.fetchPerformerRelay(relayId)
                .i(relay -> loadAttachment(String.valueOf(relay.getAttachmentId())));
    }

    @Override
    public void detachView() {

    }

    @Override
    public void hideLoading() {
        PerformerRelayRepository repository = relayRepo;
        String relayId = this.relayId;
        PerformerRelay performerRelay = repository.dataManager.getPerformerRelay(relayId);
        ServerActions serverActions = repository.store;
        long id = performerRelay.getId();
        RelayAckAction action = new RelayAckAction();
        // The ack carries the relay's numeric id and the current time as its sent date.
        action.setSentData(id, new Date());
        serverActions.serverHandler.addAction(action, serverActions.session.getDepartmentGuid());
        // The relay is removed locally only after its id was read and the ack queued, since the
        // lookup above needs it still stored.
        repository.dataManager.removeRelay(relayId);
        view.onRelayAcknowledged();
        view.onDismissed();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (relaySubscription != null) {
            relaySubscription.b();
        }
    }
}
