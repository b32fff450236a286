package app.data;

import app.alarm.service.ServerActions;
import app.data.transaction.SetWorkShiftStopDateTransaction;

import java.util.Date;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.WorkShift;
import se.dravavia.utforarapp.domain.TesFeature;

public class WorkShiftStarter {

	public final ServerActions actionDispatcher;
	public DataManager dataManager;
	public FeatureManager featureManager;


	public WorkShiftStarter(DataManager dataManager, FeatureManager featureManager, ServerActions actionDispatcher) {
		this.dataManager = dataManager;
		this.featureManager = featureManager;
		this.actionDispatcher = actionDispatcher;
	}


	/**
	 * Skips when a shift is ongoing, so repeated calls never open a second shift.
	 */
	public void autoPunchClock() {
		if (featureManager.isTesFeatureEnabled(TesFeature.AutoPunchClock)) {
			if (dataManager.getOngoingWorkshift() == null)
				startShift();
		}
	}


	/**
	 * Called as a visit starts: work starts with it when the clock punches itself.
	 */
	public void update() {
		autoPunchClock();
	}

	/**
	 * The shift is created locally before the server is told about it.
	 */
	public final WorkShift startShift() {
		WorkShift workShift = dataManager.startNewWorkShift();
		actionDispatcher.startWork(workShift);
		return workShift;
	}

	/**
	 * The shift without a stop date, or null.
	 */
	public WorkShift checkOngoingWorkshift() {
		return dataManager.getOngoingWorkshift();
	}

	/**
	 * The stop is stored locally before the server is told about it.
	 */
	public void stopOngoingWorkShift(WorkShift workShift) {
		dataManager.write(new SetWorkShiftStopDateTransaction(workShift, new Date()));
		actionDispatcher.stopWork(workShift);
	}

}
