/*
 * Hosts a two-tab pager: tab 0 is a fresh PersonListFragment and tab 1 is the timeline when
 * hasPlanningAccess holds, otherwise the lock history. onCreate builds the tabs adapter and both
 * tab-1 fragments, and setUpDependencies then attaches the adapter, a page-change listener, the
 * sliding tabs and the ongoing banners. As the ScheduleView, it lets the presenter toggle the
 * alarm banner and the ongoing-shift view, and onResume tracks the current tab's screen and calls
 * presenter.showSyncing.
 */
package app.ui.overview;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import d.h.e.a;

import java.util.ArrayList;

import app.alarm.presenter.SyncView;
import app.presenter.schedule.TimelinePresenter;
import app.alarm.view.ScheduleView;
import app.di.component.AppComponent;
import app.person.list.PersonListFragment;
import app.presenter.schedule.TimelineFragment;
import app.presenter.schedule.TimelineTabFragment;
import app.ui.base2.BaseDialogFragment;
import app.ui.base2.BasePresenterFragment;
import o.a.b.o.lockhistory.LockHistoryFragment;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.views.widgets.SlidingTabLayout;

public class TabbedFragment extends BasePresenterFragment<SyncView, ScheduleView> implements ScheduleView {

    public TimelineFragment timelineFragment;
    public ViewPager viewPager;

    public TextView alarmsText;
    public View ongoingLayout;
    public TextView presencesText;

    public TabsAdapter tabsAdapter;
    public LockHistoryFragment historyFragment;
    public SlidingTabLayout slidingTabs;
    public View ongoingShiftView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_view_pager;
    }

    @Override
    public void setUpDependencies(View rootView, Bundle savedInstanceState) {
        viewPager = rootView.findViewById(R.id.view_pager);

        // Relies on tabsAdapter having been created in onCreate.
        viewPager.setAdapter(tabsAdapter);
        ViewPager.h_2 pageChangeListener = new ViewPager.h_2() {
            @Override public void a(int i, float v, int i2) { }
            @Override public void b(int i) { }
            // On each page change the shown tab's screen name is tracked; tab 1 also pushes the
            // timeline's visits to its presenter, but only with planning access, when the timeline
            // asks for it and once its presenter exists.
            @Override public void c(int position) {
                // For position 0, f returns a new PersonListFragment, used here only for its
                // screen name.
                BaseDialogFragment frag = (BaseDialogFragment) tabsAdapter.f(position);
                screenTracker.trackScreen(frag.getScreenName());
                if(position == 1 && hasPlanningAccess() && timelineFragment.shouldPushVisits() && timelineFragment.presenter !=null) {
                    ((TimelinePresenter) timelineFragment.presenter).showItems(timelineFragment.visits);
                }
                listener.release();
            }
        };
        // Register the listener directly on the pager's listener list
        if (viewPager.V == null) {
            viewPager.V = new ArrayList<>();
        }
        viewPager.V.add(pageChangeListener);

        ongoingShiftView = rootView.findViewById(R.id.ongoing_lss_shift);
        // Tapping the shift view calls showSynced, and tapping the alarm banner calls
        // showSyncError.
        ongoingShiftView.setOnClickListener(v -> presenter.showSynced());

        ongoingLayout = rootView.findViewById(R.id.layout_ongoing);
        alarmsText = rootView.findViewById(R.id.alarms);
        presencesText = rootView.findViewById(R.id.presences);
        // Hidden at setup; nothing in this fragment makes it visible again.
        presencesText.setVisibility(View.GONE);

        ongoingLayout.setOnClickListener(view -> presenter.showSyncError());

        // Checks only the module, so a user with Planning but neither the Performer nor the
        // RegisterRfid role still opens on tab 1, which then shows the lock history.
        if (preferences.hasModule(Module.Planning)) {
            viewPager.setCurrentItem(1);
        }

        slidingTabs = rootView.findViewById(R.id.sliding_tab);
        slidingTabs.setSelectedIndicatorColors(a.c(getActivity(), R.color.action_bar_blue));
        slidingTabs.setFittingChildren(true);
        slidingTabs.setViewPager(viewPager);

    }

    @Override
    public void setOngoingShiftVisible(boolean visible) {
        ongoingShiftView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getScreenName() {
        return "View Pager";
    }

    @Override
    public boolean shouldTrackScreen() {
        return false;
    }

    @Override
    public void injectComponent(app.core2.Marker component) {
        AppComponent.SubComponent.FeatureComponent featureComponent = (AppComponent.SubComponent.FeatureComponent) component;
        dataManager = featureComponent.subComponent.appComponent().dataManager.get();
        navigator = featureComponent.subComponent.appComponent().preferences.get();
        preferences = featureComponent.subComponent.appComponent().modulePermissions.get();
        screenTracker = featureComponent.subComponent.appComponent().analytics.get();
        presenter = featureComponent.plannedVisitPresenter.get();
    }

    /**
     * Needs both conditions: ActionReg with RegisterRfid gives true, while Planning without either
     * role gives false.
     */
    public final boolean hasPlanningAccess() {
        return (preferences.hasModule(Module.Planning) ||
                preferences.hasModule(Module.ActionReg)) &&
                (preferences.hasRole(Role.Performer) ||
                        preferences.hasRole(Role.RegisterRfid));
    }

    @Override public void showOngoingCount(int alarmCount) {
        ongoingLayout.setVisibility(View.VISIBLE);
        // The noun follows the count: 1 uses the alarm string and 2 uses the alarms string.
        alarmsText.setText(getString(R.string.ongoing_with_count, alarmCount, alarmCount == 1 ? getString(R.string.alarm) : getString(R.string.alarms)));
    }

    public void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        // Uses the child fragment manager, so the tab fragments live inside this fragment.
        tabsAdapter = new TabsAdapter(getChildFragmentManager());
        TimelineTabFragment timeline = new TimelineTabFragment();
        Bundle arguments = new Bundle();
        // The timeline opens outside approve mode, and both tab-1 fragments hide their own title
        // bars.
        arguments.putBoolean("approve_mode", false);
        timeline.setArguments(arguments);
        timelineFragment = timeline;
        timeline.hideTitleBar = true;
        historyFragment = new LockHistoryFragment();
        historyFragment.hideTitleBar = true;
    }

    @Override public void onResume()
    {
        super.onResume();
        // The current tab is tracked on resume because the page-change listener fires only when
        // the page changes.
        int activePageIdx = viewPager.getCurrentItem();
        BaseDialogFragment frag = (BaseDialogFragment) tabsAdapter.f(activePageIdx);
        screenTracker.trackScreen(frag.getScreenName());
        presenter.showSyncing();
    }

    @Override public void hideOngoing() {
        ongoingLayout.setVisibility(View.GONE);
    }

    public class TabsAdapter extends d.n.a.a
    {
        public TabsAdapter(FragmentManager paramFragmentManager) {
            super(paramFragmentManager);
        }

        @Override
        public CharSequence d(int paramInt)
        {
            // Holds the resolved title text; positions other than 0 and 1 return it empty.
            String stringResId = "";

            switch (paramInt) {
                case 1:
                    // Uses the same hasPlanningAccess check as f, so the tab title matches the
                    // fragment shown.
                    BasePresenterFragment frag = hasPlanningAccess() ? timelineFragment : historyFragment;
                    stringResId = frag == timelineFragment ? getString(R.string.tab_timeline) : getString(R.string.lock_history);
                    break;
                case 0:
                    stringResId = getString(R.string.tab_person);
                    break;
            }

            return stringResId;
        }

        @Override
        public Fragment f(int position) {
            BaseDialogFragment fragment = null;
            switch (position) {
                case 1:
                    BaseDialogFragment frag = hasPlanningAccess() ? timelineFragment : historyFragment;
                    fragment = frag;
                    break;

                case 0:
                    // Each call builds a new list fragment rather than reusing one.
                    fragment = new PersonListFragment();
                    break;

                // Other positions yield null; c reports two pages, so only 0 and 1 are requested.
                default:
                    break;
            }

            return fragment;
        }

        @Override public int c()
        {
            return 2;
        }
    }
}
