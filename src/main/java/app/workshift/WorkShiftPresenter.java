/*
 * Drives the work shift screen from a WorkShiftStarter. On attach it asks for an ongoing shift and
 * either shows its elapsed time or resets the buttons. onDisabled starts a shift, and onEnabled
 * stops the one held in ongoingShift. The shift list comes from a Flowable subscription created in
 * detachView and disposed in onStop, and each emission is delivered on the main thread to
 * view.showWorkShifts. view is set by attachView and cleared by onStart.
 */
package app.workshift;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import app.util.AppUtils;

import java.util.Date;

import app.data.WorkShiftStarter;
import app.alarm.presenter.SwitchView;
import app.alarm.view.BaseView;
import app.alarm.view.WorkShiftView;

import se.dravavia.utforarapp.data.models.WorkShift;

public class WorkShiftPresenter implements SwitchView {

    public Disposable workShiftsSubscription;
    public WorkShiftView view;
    public WorkShiftStarter dataHolder;
    public WorkShift ongoingShift;

    public WorkShiftPresenter(WorkShiftStarter dataHolder) {
        this.dataHolder = dataHolder;
    }

    @Override public void onStart() {
        view = null;
    }

    @Override public void onStop() {
        // detachView must have run first; otherwise the subscription field is null here.
        workShiftsSubscription.dispose();
    }

    @Override
    public void attachView(WorkShiftView viewToAttach) {
        view = (WorkShiftView) viewToAttach;
        // We need to look up if there's any ongoing work shift and show it on the screen.
        ongoingShift = dataHolder.checkOngoingWorkshift();
        if (ongoingShift != null) {
            showOngoingShift(ongoingShift);
        } else {
            view.hideOngoingTime();
            view.disableStopButton();
            view.enableStartButton();
        }
    }

    @Override
    public void detachView() {
        // RequestMax asks for an unbounded number of items. Errors go to ON_ERROR_MISSING, which
        // hands them to the global RxJava error handler.
        workShiftsSubscription = dataHolder.dataManager.getWorkshifts().observeOn(AndroidSchedulers
                .mainThread()).subscribe(workShifts -> view.showWorkShifts(workShifts), Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
    }

    // Starts a new work shift.
    @Override public void onDisabled() {
        // The returned shift is kept so that onEnabled stops exactly this one.
        WorkShift startShift = dataHolder.startShift();
        ongoingShift = startShift;
        showOngoingShift(startShift);
    }

    /**
     * Also called from attachView, so reopening the screen recalculates the elapsed time from the
     * stored start date.
     */
    public final void showOngoingShift(WorkShift shift) {
        Date now = AppUtils.now();
        Date from = shift.getStartDate();
        // Elapsed time is rounded to whole minutes, then split into hours and minutes. E.g.
        // 2 h 59 min 40 s elapsed gives round(179.67) = 180, so hours 3 and min 0.
        int elapsedMinutes = Math.round((now.getTime() - from.getTime()) / (60 * 1000F));
        int hours = elapsedMinutes / 60;
        int min = elapsedMinutes % 60;

        view.disableStartButton();
        view.enableStopButton();

        view.showOngoingTime(shift.getStartDate(), hours, min);
    }

    @Override public void onEnabled() {
        // Stops the shift remembered by attachView or onDisabled, then returns the buttons and
        // texts to the idle state.
        dataHolder.stopOngoingWorkShift(ongoingShift);
        view.hideOngoingTime();
        view.disableStopButton();
        view.enableStartButton();
    }
}
