/*
 * Feeds the main timeline screen: loadTimeline subscribes a SigningSubscriber to the settings
 * stream, and reloadVisits builds one list from six data-manager queries and pushes it to the view
 * with an approval state. The SeparateDoneVisit toggle changes both the queries used and the
 * approval state shown. resumeSigning hides the loading indicator and picks the empty-list text by
 * module.
 */
package app.presenter.schedule;

import g.a.g_2;
import g.a.y.f_2;
import g.a.z.b.b_2;
import g.a.z.e.b.n_2;
import app.data.realm.z2;

import java.util.ArrayList;
import java.util.List;

import app.alarm.presenter.ItemListView;
import app.alarm.view.SettingsView;
import app.domain.lock.VisitStarter;
import app.data.StreamProvider;
import app.data.ModulePermissions;
import app.data.FeatureManager;
import ui.navigation.Navigator;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.domain.Dm80Feature;

public class TimelinePresenter extends BaseTimelinePresenter<SettingsView> implements ItemListView<SettingsView> {

    public TimelinePresenter(TimelineLoader loader,
                             VisitStarter session,
                             Navigator navigator,
							 ModulePermissions permissions,
                             StreamProvider streamProvider,
							 ApprovalManager signing,
							 FeatureManager settings) {
        super(loader, session, navigator, permissions, streamProvider, signing, settings);
    }

	@Override
	public void loadTimeline() {
        settings.getStream().d(g.a.w.a.a.a()).b(new SigningSubscriber());
	}

    @Override
    public void resumeSigning() {
		view.hideLoading();
		// Global Planning wins over ActionReg; with neither, the empty text is left as it was.
		if (permissions.hasGlobalModule(Module.Planning))
			view.setEmptyText(R.string.empty_timeline_planning);
		else if (permissions.hasModule(Module.ActionReg))
			view.setEmptyText(R.string.empty_timeline_actionreg);
    }

    @Override
    public void reloadVisits() {

		g_2 timelineItemList;
		// Read once per reload; a toggle change takes effect only on the next reloadVisits call.
		boolean separateDoneVisit = repository.isDm80FeatureEnabled(Dm80Feature.SeparateDoneVisit);

		TimelineLoader loader = this.loader;
		// An unusable data manager yields an empty list without touching any query.
		if (!loader.dataManager.isUsable()) {
			timelineItemList = g_2.l(new ArrayList<>());
		} else {
			g_2 visits;
			// With SeparateDoneVisit on, visits come from the without-done query through
			// loadVisitsUnsorted and activities from the null-stop-date query; otherwise the
			// dated-visit and dated-activity queries are used.
			if (separateDoneVisit) {
				visits = loader.dataManager.getVisitsWithStartDateWithoutDone().h().i(z2::b).m(items -> loader.loadVisitsUnsorted(items));
			} else {
				visits = loader.dataManager.getVisitsWithStartDate().h().i(z2::b).m(items -> loader.loadVisits(items));
			}
			g_2 activities;
			if (separateDoneVisit) {
				activities = loader.dataManager.getActivitiesWithNullStopDate().h().i(z2::b).m(TimelineLoader::loadActivityItems);
			} else {
				activities = loader.dataManager.getActivitiesWithStartDate().h().i(z2::b).m(TimelineLoader::loadActivities);
			}
			g_2 workshifts = loader.dataManager.getWorkshifts().i(z2::b).m(TimelineLoader::loadWorkShiftItems);
			g_2 scheduledVisits = loader.dataManager.getScheduledVisitsFilterStarted().h().i(z2::b).m(items -> loader.loadScheduleVisits(items));
			g_2 personnelActivities = loader.dataManager.getPersonnelActivitiesFilterStarted().h().i(z2::b).m(TimelineLoader::loadPersonnelActivities);
			g_2 personnelInfo = loader.dataManager.getPersonnelInfo().h().i(z2::b).m(TimelineLoader::loadScheduleItems);
			// mergeAllAndSort receives six lists in the order workshifts, visits, scheduled visits,
			// activities, personnel activities, personnel info.
			f_2 combiner = (f_2<List, List, List, List, List, List, List>) TimelineLoader::mergeAllAndSort;
			b_2.b(workshifts, "source1 is null");
			b_2.b(visits, "source2 is null");
			b_2.b(scheduledVisits, "source3 is null");
			b_2.b(activities, "source4 is null");
			b_2.b(personnelActivities, "source5 is null");
			b_2.b(personnelInfo, "source6 is null");
			b_2.b(combiner, "f is null");
			// Argument order here fixes which mergeAllAndSort parameter each list fills;
			// reordering would mix up the lists.
			timelineItemList = g_2.b(new g.a.z.b.a.d_2<>(combiner), workshifts, visits, scheduledVisits, activities, personnelActivities, personnelInfo);
		}

		// The result is stored in refreshSubscription; each emission replaces the view's items,
		// and with SeparateDoneVisit on the approval state is forced to NO_APPROVE instead of
		// asking the approval manager.
		refreshSubscription = timelineItemList.n(g.a.w.a.a.a())
				.s((visitList) -> {
					view.showVisits((List) visitList);
					if (separateDoneVisit)
						view.showApprovalState(ApprovalManager.ApprovalState.NO_APPROVE);
					else
						view.showApprovalState(signing.getState());
				},
                    g.a.z.b.a.e_3,
                    g.a.z.b.a.c,
                    n_2.INSTANCE
            );
    }

}
