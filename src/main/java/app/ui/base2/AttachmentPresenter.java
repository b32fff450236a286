/*
 * Loads an attachment by id and gives the view a local file path to play. loadAttachment first
 * looks the attachment up in the DataManager. When it is absent, it sends a GetAttachmentAction
 * through the repository's server handler, builds an Attachment from the returned DTO with
 * AttachmentMapper.createAttachment and stores it. Either way the attachment then goes to the
 * AttachmentSaver to become a File. A file is kept in cachedFile and sent to showPlayer; no file
 * reports an open failure, and an error reports a download failure. attachView must run before
 * loadAttachment, because view is used at once.
 */
package app.ui.base2;

import g.a.w.a.a;
import g.a.x.b_2;
import g.a.z.e.c.d_2;

import java.io.File;

import app.data.AttachmentMapper;
import app.alarm.presenter.RetryableView;
import app.alarm.view.HomeView;
import app.message.view.AttachmentSaver;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Attachment;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.GetAttachmentAction;
import se.dravavia.utforarapp.tesrest.model.generaldata.AttachmentDto;
import timber.log.Timber;

public abstract class AttachmentPresenter<T extends HomeView> implements RetryableView<T> {
    public final AttachmentSaver fileLoader;
    /**
     * Last file handed to the player. It is set only by a successful load and cleared by onRetry.
     */
    public File cachedFile;
    /**
     * Stored in onSubscribe for the current load. onStop calls b() on it and then drops it, so a
     * second stop does nothing.
     */
    public b_2 disposable;
    public final AttachmentMapper repository;
    public T view;

    public AttachmentPresenter(AttachmentSaver fileLoader, AttachmentMapper repository) {
        this.fileLoader = fileLoader;
        this.repository = repository;
    }

    @Override
    public void onStart() {
        view = null;
    }

    @Override
    public void onStop() {
        b_2 disposable = this.disposable;
        if (disposable != null) {
            disposable.b();
            this.disposable = null;
        }
    }

    @Override
    public void attachView(T view) {
        this.view = (T) view;
    }

    @Override
    public void onRetry() {
        File file = cachedFile;
        if (file != null) {
            // When delete fails, the file is marked for removal when the VM exits. cachedFile is
            // still cleared, so a later retry will not try to delete it again.
            if (!file.delete()) {
                Timber.w("Couldn't delete attachment: %s, flagging for delete on exit", cachedFile);
                cachedFile.deleteOnExit();
            }
            cachedFile = null;
        }
    }

    public void loadAttachment(String id) {
        view.showDownloading();
        AttachmentMapper repository = this.repository;
        DataManager dataManager = repository.dataManager;
        i.i.i.m_2.e0(id, "attachment id");
        Attachment attachment = dataManager.getAttachment(id);
        g.a.k_2 source;
        if (attachment != null) {
            g.a.z.b.b_2.b(attachment, "item is null");
            source = new d_2<>(attachment);
        } else {
            // Not stored locally yet: fetch it, map it and store it before use
            GetAttachmentAction action = new GetAttachmentAction();
            action.setAttachmentId(id);
            source = repository.serverHandler.addActionMaybe(action, repository.sessionStore.getDepartmentGuid(), false)
                    .f(dto -> AttachmentMapper.createAttachment(id, (AttachmentDto) dto)).h(a.a())
                    .f(repository.dataManager::copyToRealmOrUpdate);
        }
        // Both branches join here: each attachment, whether found locally or freshly stored, goes
        // through saveAttachment to become a File.
        source.f((g.a.y.g_2<Attachment, File>) fileLoader::saveAttachment).b(new g.a.l_2() {
            @Override
            public void onSubscribe(b_2 disposable1) {
                disposable = disposable1;
            }

            @Override
            public void onSuccess(Object result) {
                File file = (File) result;
                if (file == null) {
                    view.onOpenFailed();
                } else {
                    cachedFile = file;
                    view.showPlayer(file.getPath());
                }
            }

            @Override
            public void onError(Throwable e) {
                Timber.d(e, "Failed getting attachment");
                view.onDownloadFailed();
            }

            @Override
            public void onComplete() {
                // Finishing without a value is reported the same way as a null file in onSuccess.
                view.onOpenFailed();
            }
        });
    }
}
