/*
 * Decides what happens when a person is chosen on the LSS start screen and keeps the department's
 * person list loaded. attachView starts the first department load, reusing the loader's pending
 * request if there is one. showLoading starts a swipe refresh. Both loads feed a
 * StartPersonsSubscriber, which updates the view when the load ends. The refreshing flag is set by
 * attachView and cleared when a load ends, and it selects which success and error messages appear.
 * startShiftFor is the one path shared by list taps, scans and the ongoing-shift view.
 */
package o.a.b.o.l.start;

import g.a.a0.a;
import g.a.n_2;

import ui.navigation.Navigator;
import app.session.SessionUserPrefs;
import app.data.DepartmentLoader;
import app.data.ModulePermissions;
import app.data.WorkShiftManager;
import app.alarm.presenter.PersonDetailView;
import app.alarm.view.PersonView;

import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.data.realm.LssWorkShift;
import timber.log.Timber;

public class LssStartPresenter implements PersonDetailView {

    public final DataManager dataManager;
    public final DepartmentLoader personsRepository;
    public final Navigator shiftController;
    public final WorkShiftManager shiftCreator;
    public final SessionUserPrefs departmentProvider;
    public final ModulePermissions rolePermissions;

    public PersonView view;
    public boolean refreshing;

    public a shiftSubscription;
    public a refreshSubscription;

    public LssStartPresenter(DataManager dataManagerProvider,
                             DepartmentLoader personsRepository,
                             Navigator shiftControllerProvider,
                             WorkShiftManager shiftCreatorProvider,
                             SessionUserPrefs departmentProvider,
                             ModulePermissions rolePermissionsProvider) {

        dataManager = dataManagerProvider;
        this.personsRepository = personsRepository;
        shiftController = shiftControllerProvider;
        shiftCreator = shiftCreatorProvider;
        this.departmentProvider = departmentProvider;
        rolePermissions = rolePermissionsProvider;
    }

    @Override  public void onStart() {
        view = null;
    }

    @Override public void showLoading() {
        refreshSubscription = new StartPersonsSubscriber();
        personsRepository.loadDepartmentById(departmentProvider.getDepartmentGuid())
                .v(g.a.w.a.a.a())
                .b(refreshSubscription);
    }

    @Override public void showPerson(Person person) {
        startShiftFor(person, false);
    }

    public class StartPersonsSubscriber extends a {

        @Override
        public void a(Object department) {
            // During the first load refreshing is still true, so no success message appears. Only
            // a later swipe refresh, with the flag already false, shows one.
            if (!refreshing) view.showRefreshSuccess();
        }

        @Override
        public void onError(Throwable e) {
            view.hideRefreshing();
            view.showContent();
            // If the first load fails, refreshing is true and showDepartmentFetchFailed appears.
            // If a later swipe refresh fails, refreshing is false and showRefreshFailed appears.
            if (!refreshing) view.showRefreshFailed();
            else view.showDepartmentFetchFailed();
            refreshing = false;
        }

        @Override
        public void onComplete() {
            view.hideRefreshing();
            view.showContent();
            refreshing = false;
            // The list is read from DataManager after the load completes, not from the value the
            // load emitted.
            view.showPersons(dataManager.getPersonList(), dataManager.getInactives());
        }
    }

    @Override public void onStop() {
        if (shiftSubscription != null) g.a.z.a.b_2.a(shiftSubscription.e_3);
        if (refreshSubscription != null) g.a.z.a.b_2.a(refreshSubscription.e_3);
    }

    @Override public void showMessage(String rfid) {
        Person person = dataManager.getPersonByRfidInDepartment(rfid);
        // A null result means no person in the current department carries this RFID.
        if (person == null) {
            view.showNoPersonFound();
        } else {
            startShiftFor(person, true);
        }
    }

    @Override public void showEdit() {
        LssWorkShift shift = dataManager.getOngoingLssWorkShift();
        startShiftFor(shift.getPerson(), false);
    }

    @Override public void showDeleted() {
        LssWorkShift unstartedShift = dataManager.getUnstartedLssWorkShift();
        // Only a shift whose start is still null is removed, so a started shift is never deleted
        // here.
        if (unstartedShift != null && unstartedShift.getStart() == null) {
            Timber.w("Removed unstarted lss work shift");
            dataManager.removeLssWorkShift(unstartedShift);
        }
    }

    @Override public void showNoPerson() {
        view.setOngoingShiftVisible(dataManager.getOngoingLssWorkShift() != null);
    }

    public final void startShiftFor(Person person, boolean usingRfid) {
        // LSSPerformer is checked first, so a user holding both roles always takes the shift path.
        // A user holding neither role gets no reaction.
        if (rolePermissions.hasRole(Role.LSSPerformer)) {
            LssWorkShift ongoingShift = dataManager.getOngoingLssWorkShift();
            // A shift may start when none is ongoing or when the chosen person owns the ongoing
            // one. For example, while A has an ongoing shift, tapping B shows
            // showCannotStartNewShift and scanning B's card shows showRfidNotMatchOngoing.
            if (ongoingShift == null || ongoingShift.getPerson().equals(person)) {
                LssWorkShift newShift = shiftCreator.startNewShift(person.getID());
                shiftController.openOngoingLss(newShift.getId(), usingRfid);
            } else {
                if (usingRfid) {
                    view.showRfidNotMatchOngoing();
                } else {
                    view.showCannotStartNewShift();
                }
            }
        } else if (rolePermissions.hasRole(Role.RegisterRfid)) {
            shiftController.openPerson(person.getID());
        }
    }

    @Override public void detachView() { }

    @Override public void attachView(PersonView view) {
        this.view = (PersonView) view;
        // The view enters its loading layout and refreshing is set before the load starts, so the
        // subscriber later sees the first-load state.
        this.view.showLoading();
        refreshing = true;
        if (shiftSubscription != null) g.a.z.a.b_2.a(shiftSubscription.e_3);
        shiftSubscription = new StartPersonsSubscriber();
        String departmentGuid = departmentProvider.getDepartmentGuid();
        // Use the loader's stored request, if any, instead of starting a new one
        n_2 ongoingRequest = personsRepository.pending;
        (ongoingRequest == null ? personsRepository.loadDepartmentById(departmentGuid) : ongoingRequest)
                .v(g.a.w.a.a.a())
                .b(shiftSubscription);
    }
}
