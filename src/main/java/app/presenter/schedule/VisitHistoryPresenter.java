/*
 * Feeds the visit-history screen: reloadVisits sets the title, combines done visits with done
 * activities through mergeAndSort and shows the result with the approval manager's current state,
 * while loadTimeline subscribes a SigningSubscriber as the timeline screen does.
 */
package app.presenter.schedule;

import g.a.g_2;
import g.a.z.e.b.n_2;
import app.data.realm.z2;

import java.util.ArrayList;
import java.util.List;

import app.alarm.presenter.ItemListView;
import app.alarm.view.SettingsView;
import app.data.FeatureManager;
import app.data.ModulePermissions;
import app.data.StreamProvider;
import app.domain.lock.VisitStarter;
import ui.navigation.Navigator;

import se.dravavia.utforarapp.R;

public class VisitHistoryPresenter extends BaseTimelinePresenter<SettingsView> implements ItemListView<SettingsView> {

    public VisitHistoryPresenter(TimelineLoader timelineLoader,
                                 VisitStarter session,
                                 Navigator navigator,
								 ModulePermissions permissions,
                                 StreamProvider streamProvider,
								 ApprovalManager signing,
								 FeatureManager settings) {
        super(timelineLoader, session, navigator, permissions, streamProvider, signing, settings);
    }

    @Override
    public void loadTimeline() {
        settings.getStream().d(g.a.w.a.a.a()).b(new SigningSubscriber());
    }

    @Override
    public void resumeSigning() {
		// Unlike the timeline screen, the empty text here does not depend on modules.
		view.hideLoading();
		view.setEmptyText(R.string.empty_visit_history);
    }

    @Override
    public void reloadVisits() {
        view.setTitleRes(R.string.visit_history);

		TimelineLoader loader = this.loader;
		// an unusable data manager yields an empty history
		refreshSubscription = (!loader.dataManager.isUsable() ? g_2.l(new ArrayList<>())
				: g_2.c(loader.dataManager.getDoneVisits().h().i(z2::b).m(visits -> loader.loadVisitsSorted(visits)),
						loader.dataManager.getDoneActivities().h().i(z2::b).m(TimelineLoader::loadActivityList),
						TimelineLoader::mergeAndSort))
										.n(g.a.w.a.a.a()).s((visitGroups) -> {
							// The approval state is read on every emission and shown before the
							// items, so it reflects approvals made since the last update.
							view.showApprovalState(signing.getState());
							view.showVisits((List) visitGroups);
						},
						g.a.z.b.a.e_3,
						g.a.z.b.a.c,
						n_2.INSTANCE
				);
    }

}
