package app.alarm.presenter;

import app.alarm.view.ScheduleView;

/**
 * Presenter contract attached to ScheduleView that reports syncing, synced and sync-error states.
 */
public interface SyncView extends BaseView<ScheduleView> {

    void showSyncing();

    void showSynced();

    void showSyncError();
}
