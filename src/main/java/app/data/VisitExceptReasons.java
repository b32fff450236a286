/*
 * Fetches the cancel and missed reason lists for visit exceptions from DataManager's TES lists.
 * Both lists are looked up with the same second key.
 */
package app.data;

import java.util.List;

import app.alarm.service.ServerActions;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Parameter;

public class VisitExceptReasons {

	public final ServerActions actionDispatcher;
	public DataManager dataManager;
	public ModulePermissions modules;
	public WorkShiftStarter workShiftStarter;
	/**
	 * actionSender, permissionChecker and visitTracker hold the same objects as actionDispatcher,
	 * modules and workShiftStarter respectively.
	 */
	public final ServerActions actionSender;
	public final ModulePermissions permissionChecker;
	public final WorkShiftStarter visitTracker;


	public VisitExceptReasons(ModulePermissions modules, DataManager dataManager, WorkShiftStarter workShiftStarter, ServerActions actionDispatcher) {
		this.modules = modules;
		this.dataManager = dataManager;
		this.workShiftStarter = workShiftStarter;
		this.actionDispatcher = actionDispatcher;
		this.actionSender = actionDispatcher;
		this.permissionChecker = modules;
		this.visitTracker = workShiftStarter;
	}

	public List<Parameter> getCancelReasons() {
		// The second argument is passed to getTesList exactly as written, and getMissedReasons
		// passes the same value.
		return dataManager.getTesList("VISITEXCEPT_CANCEL", "8050EC19-FCF2-4BD7-840A-C005C890753D");
	}

	public List<Parameter> getMissedReasons() {
		return dataManager.getTesList("VISITEXCEPT_MISSED", "8050EC19-FCF2-4BD7-840A-C005C890753D");
	}


}
