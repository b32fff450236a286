package app.presenter.schedule;

import g.a.g_2;
import g.a.z.e.b.n_2;
import app.data.realm.z2;

import java.util.ArrayList;

import app.alarm.presenter.ItemListView;
import app.data.FeatureManager;
import app.data.ModulePermissions;
import app.data.StreamProvider;
import app.domain.lock.VisitStarter;
import ui.navigation.Navigator;

import se.dravavia.utforarapp.R;

/**
 * Presents done visits and done activities merged into one history list.
 */
public class VisitHistoryPresenter extends BaseTimelinePresenter<Object> implements ItemListView {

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
        repository.loadHistory().d(g.a.w.a.a.a()).b(new SigningSubscriber());
    }

    @Override
    public void resumeSigning() {
		view.hideLoading();
		// The history screen shows the same empty message whatever the modules.
		view.showEmptyMessage(R.string.empty_visit_history);
    }

    @Override
    public void reloadVisits() {
        view.setTitle(R.string.visit_history);

		TimelineLoader loader = this.timelineLoader;
		// an unusable data manager yields an empty history
		refreshSubscription = (!loader.dataManager.isUsable() ? g_2.l(new ArrayList<>())
				: g_2.c(loader.dataManager.getDoneVisits().h().i(z2::b).m(visits -> loader.toDoneVisitItems(visits)),
						loader.dataManager.getDoneActivities().h().i(z2::b).m(TimelineLoader::toDoneActivityItems),
						TimelineLoader::mergeHistory))
										.n(g.a.w.a.a.a()).s((visitGroups) -> {
							// Reading the approval state here can also update the manager's state
							// before the visits are shown.
							view.setApprovalState(signing.getState());
							view.showVisits(visitGroups);
						},
						g.a.z.b.a.e_3,
						g.a.z.b.a.c,
						n_2.INSTANCE
				);
    }

}
