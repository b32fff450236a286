/*
 * Drives a person-selection screen: it loads the department and its persons and locks, keeps
 * streams that push person lists, battery warnings and lock changes to a PersonSelectView, and
 * routes a tapped person to a visit, a person page or a lock screen by the user's modules and
 * roles. Stream callbacks write to the stored view, so attachView must have set it before they
 * emit. The filter field picks the person query, and the attached flag, shared with
 * ResultSubscriber, picks which message a department load shows.
 */
package app.person.list;

import android.util.Pair;

import g.a.a0.a;
import g.a.g_2;
import g.a.n_2;
import app.data.realm.z2;

import java.util.LinkedList;
import java.util.List;

import app.alarm.presenter.ProfileView;
import app.alarm.view.BaseView;
import app.alarm.view.PersonSelectView;
import app.bluetooth.MainThreadHandler;
import app.data.DepartmentLoader;
import app.data.FeatureManager;
import app.data.LocationSettingsHelper;
import app.data.ModulePermissions;
import app.data.RequestCode;
import app.domain.lock.VisitStarter;
import app.model.lockitem.LockFilter;
import app.model.lockitem.LockFilter.LockFilterType;
import app.session.SessionUserPrefs;
import ui.navigation.Navigator;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.domain.Dm80Feature;
import timber.log.Timber;

public class PersonListPresenter implements ProfileView {

	public DataManager dataManager;
	public VisitStarter lockActions;
	public ModulePermissions permissions;
	public PersonSelectView view;
	public boolean attached;
	public Navigator navigator;
	public SessionUserPrefs session;
	public DepartmentLoader lockRepository;
	public FeatureManager toggles;
	public a loadSubscriber;
	public a startupSubscriber;
	public LocationSettingsHelper locationHandler;

	public PersonListPresenter(MainThreadHandler context, Navigator navigator, DataManager dataManager, SessionUserPrefs session,
						ModulePermissions permissions, VisitStarter lockActions, DepartmentLoader lockRepository,
						FeatureManager toggles, LocationSettingsHelper locationHandler) {
		this.navigator = navigator;
		this.dataManager = dataManager;
		this.session = session;
		this.permissions = permissions;
		this.lockActions = lockActions;
		this.lockRepository = lockRepository;
		this.toggles = toggles;
		this.locationHandler = locationHandler;
	}

	/**
	 * Starts as ALL; handleAction replaces it and reloadPersonList reads it to pick which person
	 * query backs the list.
	 */
	public LockFilterType filter = LockFilterType.ALL;

	@Override
	public void showProfile() {
		this.lockActions.startVisit(dataManager.createGroupedVisit().getID(), false,  null);
	}

    @Override
	public void handleAction(LockFilterType action) {
		// Set before reloading because reloadPersonList reads it to choose the query.
		this.filter = action;
        reloadPersonList();
	}

	public g.a.x.b_2 batterySubscription, personListSubscription, allLocksSubscription;

	@Override
	public void onStart() {
		view = null;
	}

	@Override
	public void showEmpty() {
		// Starts the first full load: persons and locks for the alarm department IDs, then the
		// department itself, whose result goes to a fresh ResultSubscriber kept in
		// startupSubscriber so onStop can reach it.
		startupSubscriber = new ResultSubscriber();
		session.getAlarmDepartmentIds();
		lockRepository.loadPersonsAndLocks(session.getAlarmDepartmentIds());
		lockRepository.loadDepartmentById(session.getDepartmentGuid())
					  .v(g.a.w.a.a.a())
					  .b(startupSubscriber);
	}

	@Override
	public void showPerson(Person person) {
		// ActionReg or Planning wins over Lock. Example: Planning with RegisterRfid but not
		// Performer opens the person page; Planning with neither role does nothing; Lock alone
		// opens the lock screen once location is enabled, or shows an airplane-mode dialog
		// instead.
		String guid = person.getID();
		if (permissions.hasModule(Module.ActionReg) || permissions.hasModule(Module.Planning)) {
			if (permissions.hasRole(Role.Performer)) {
				lockActions.openVisit(guid, false, false, null);
			} else if (permissions.hasRole(Role.RegisterRfid)) {
				navigator.openPerson(guid);
			}
		} else if (permissions.hasModule(Module.Lock)) {
			if (locationHandler.isAirplaneModeOn()) {
				locationHandler.showAirplaneModeDialog();
			} else {
				locationHandler.requestSetting(RequestCode.LOCATION, (enabled) -> {
					if (enabled)
						navigator.openLockActivity(guid);
				});
			}
		} else {
			navigator.openPerson(guid);
		}
	}

	@Override
	public void onStop() {
		batterySubscription.b();
		personListSubscription.b();
		allLocksSubscription.b();
		// Only showEmpty sets startupSubscriber and only detachView sets loadSubscriber, hence
		// these null checks.
		if (loadSubscriber != null)
			g.a.z.a.b_2.a(loadSubscriber.e_3);
		if (startupSubscriber != null)
			g.a.z.a.b_2.a(startupSubscriber.e_3);
	}

	@Override
	public void attachView(PersonSelectView view) {
		this.view = (PersonSelectView) view;
		this.view.showLoading();
		// attached stays true until a ResultSubscriber completes or fails. While it is true,
		// onNext shows no refresh message and an error shows the department error instead of the
		// refresh error.
		attached = true;

        // Only Lock users get the filter menu; reloadPersonList shows it again with fresh counts
        // on each list update.
        if (permissions.hasModule(Module.Lock)) {
            this.view.showFilterButton(createFilterItems());
        }
        if (permissions.hasModule(Module.ActionReg) && permissions.hasRole(Role.Performer)) {
            this.view.allowGroupedVisit();
        }
	}

    /**
     * Builds the filter menu with ALL first, having no icon and count -1. NO_LOCK is added only
     * for users who have LockInstall or are not limited to the Lock module, the same users whose
     * ALL filter uses getPersonList. Example: a Lock-only user without LockInstall gets ALL,
     * CRITICAL and GATE; anyone else gets four items.
     */
    public final List<LockFilter> createFilterItems() {
        LinkedList<LockFilter> items = new LinkedList<>();
        items.add(new LockFilter(LockFilterType.ALL, -1, R.string.item_all, -1L));

		if (permissions.hasRole(Role.LockInstall) || !permissions.hasOnlyModule(Module.Lock)) {
			long personsWithoutLocksCount = dataManager.getPersonsWithoutLocksCount();
			LockFilter filter = new LockFilter(LockFilterType.NO_LOCK, R.drawable.ic_dropmenu_block, R.string.item_no_lock, personsWithoutLocksCount);
			items.add(filter);
		}

		long personsWithBatteryWarningLocksCount = dataManager.getPersonsWithBatteryWarningLocksCount();
        LockFilter filter = new LockFilter(LockFilterType.CRITICAL, R.drawable.ic_dropdown_warning, R.string.item_battery_warning, personsWithBatteryWarningLocksCount);
        items.add(filter);

		long personsWithGateCount = dataManager.getPersonsWithGateCount();
        LockFilter filter2 = new LockFilter(LockFilterType.GATE, R.drawable.ic_dropdown_gate, R.string.item_gate_lock, personsWithGateCount);
        items.add(filter2);

        return items;
    }

	/**
	 * Starts the screen's live work: a department load that reuses loader.pending when set, a
	 * battery-warning stream, the person list and an all-locks stream. Each field is cleared of
	 * its old subscription first, so a repeat call replaces rather than adds.
	 */
	@Override
	public void detachView() {
		if (loadSubscriber != null)
			g.a.z.a.b_2.a(loadSubscriber.e_3);
		loadSubscriber = new ResultSubscriber();
		DepartmentLoader loader = lockRepository;
		String guid = session.getDepartmentGuid();
		// reuse the pending department load if there is one
		n_2 observable = (loader.pending != null) ? loader.pending : loader.loadDepartmentById(guid);
		observable.v(g.a.w.a.a.a()).b(loadSubscriber);

		if (batterySubscription != null)
			batterySubscription.b();
        batterySubscription = dataManager.getPersonsWithBatteryWarningLocks().h()
				.i(z2::b)
				.s((locks) -> {
							if (locks.size() > 0) {
								this.view.showCriticalWarning();
							} else {
								this.view.hideCriticalWarning();
							}
						},
						g.a.z.b.a.e_3, g.a.z.b.a.c,
						g.a.z.e.b.n_2.INSTANCE
				);

        reloadPersonList();

		if (allLocksSubscription != null)
			allLocksSubscription.b();
		allLocksSubscription = dataManager.getAllLocks().h().n(g.a.w.a.a.a())
				.s((locks) -> this.view.notifyDataChanged(),
						g.a.z.b.a.e_3, g.a.z.b.a.c,
						g.a.z.e.b.n_2.INSTANCE
				);
	}

	/**
	 * Rebuilds the person-list subscription from the current filter and the
	 * OrderCustomersByLastName toggle, which is read once and passed to both the query and
	 * setPersons so ordering and display agree.
	 */
	public final void reloadPersonList() {
		if (personListSubscription != null)
			personListSubscription.b();
		boolean dm80Feature = toggles.isDm80FeatureEnabled(Dm80Feature.OrderCustomersByLastName);

		z2<Person> personsObservable = null;
		switch (filter) {
			case NO_LOCK:
				personsObservable = dataManager.getPersonsWithoutLocks(dm80Feature);
				break;
			case GATE:
				personsObservable = dataManager.getPersonsWithGate(dm80Feature);
				break;
			case CRITICAL:
				personsObservable = dataManager.getPersonsWithBatteryWarningLocks(dm80Feature);
				break;
			case ALL:
			default:
				if (permissions.hasOnlyModule(Module.Lock) && !permissions.hasRole(Role.LockInstall))
					personsObservable = dataManager.getPersonsWithLocks(dm80Feature);
				else
					personsObservable = dataManager.getPersonList(dm80Feature);
				break;
		}

		g_2<z2<Person>> otherPersonsObservable = dataManager.getInactives()
																	  .d()
																	  .j().h();

		// Pairs the filtered list with the inactive persons, which reach the view as the second
		// list; each emission refreshes the view and, for Lock users, the filter counts, since
		// they may have changed.
		personListSubscription = g_2.c(personsObservable.h(),
				otherPersonsObservable,
				Pair::new)
									.n(g.a.w.a.a.a())
									.s((persons) -> {
												view.setPersons(persons.first, persons.second, dm80Feature);
												if (permissions.hasModule(Module.Lock))
													view.showFilterButton(createFilterItems());
											},
											g.a.z.b.a.e_3, g.a.z.b.a.c,
											g.a.z.e.b.n_2.INSTANCE
									);

	}

	/**
	 * Receives a department load. A value shows refresh success only after attached has been
	 * cleared; completion and failure both end the loading and refresh indicators and clear
	 * attached. So the first load after attachView stays silent on success and reports a
	 * department error on failure, while later loads report refresh results.
	 */
	public class ResultSubscriber extends a {

		@Override
		public void a(Object o) {
			if (!attached)
				view.showRefreshSuccess();
		}

		@Override
		public void onComplete() {
			view.hideLoading();
			view.stopRefreshing();
			attached = false;
		}

		@Override
		public void onError(Throwable t) {
			Timber.d(t);
			if (view != null) {
				view.hideLoading();
				view.stopRefreshing();
				// If attached is still true the department error is shown, otherwise the refresh error.
				if (!attached)
					view.showRefreshError();
				else
					view.showDepartmentError();
			}
			attached = false;
		}
	}


}
