/*
 * Two-tab pager for alarm screens. onCreate makes the pager adapter. setUpDependencies attaches
 * that adapter to the ViewPager, registers a page listener, and links the sliding tab strip. Tab 0
 * holds an AlarmHistoryListFragment and tab 1 an AlarmLogFragment. Selecting a page calls release
 * on the inherited listener, and selecting tab 1 clears the log presenter's loading flag.
 */
package app.alarm.history;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.di.component.AppComponent;
import app.core2.Marker;
import app.client.main.mvp.presenter.BasePresenter;
import app.alarm.view.MarkerView;
import o.a.b.o.f.alarmlog.AlarmLogFragment;
import app.ui.base2.BasePresenterFragment;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.views.widgets.SlidingTabLayout;

public class AlarmHistoryPagerFragment extends BasePresenterFragment<BasePresenter<MarkerView>, MarkerView> implements MarkerView {
    public AlarmLogPagerAdapter pagerAdapter;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Holds whichever fragment f last created, not necessarily the one on screen. The page
     * listener therefore checks its type before casting.
     */
    public Fragment currentFragment;

    public class AlarmLogPagerAdapter extends d.n.a.a {
        public AlarmLogPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int c() {
            // Fixed at 2, matching the two positions handled in d and f below.
            return 2;
        }

        @Override
        public CharSequence d(int position) {
            if (position == 0) {
                return AlarmHistoryPagerFragment.this.getString(R.string.my_alarm);
            }
            if (position != 1) {
                // Positions other than 0 and 1 get an empty title.
                return "";
            }
            return AlarmHistoryPagerFragment.this.getString(R.string.alarm_log);
        }

        @Override
        public Fragment f(int position) {
            // Reset first so an unknown position returns null and leaves no earlier fragment in
            // currentFragment.
            AlarmHistoryPagerFragment.this.currentFragment = null;
            if (position == 0) {
                AlarmHistoryPagerFragment.this.currentFragment = new AlarmHistoryListFragment();
            } else if (position == 1) {
                AlarmHistoryPagerFragment.this.currentFragment = new AlarmLogFragment();
            }
            return AlarmHistoryPagerFragment.this.currentFragment;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_view_pager;
    }

    @Override
    public void setUpDependencies(View view, Bundle savedInstanceState) {
        this.viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        // Depends on onCreate having run first. Until then pagerAdapter is null and the pager
        // would get no adapter.
        this.viewPager.setAdapter(this.pagerAdapter);
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void b(int position) {
            }

            // Runs with the selected position. release is called on every page change, before the
            // tab check.
            @Override
            public void c(int position) {
                AlarmHistoryPagerFragment.this.listener.release();
                if (position == 1) {
                    Fragment fragment = AlarmHistoryPagerFragment.this.currentFragment;
                    // The type check keeps the cast from failing when the last fragment created
                    // was the history list rather than the log.
                    if (fragment != null && (fragment instanceof AlarmLogFragment)) {
                        ((AlarmLogFragment) fragment).presenter.setLoading(false);
                    }
                }
            }
        };
        // Registers the listener directly in the pager's listener list
        if (this.viewPager.V == null) {
            this.viewPager.V = new ArrayList<>();
        }
        this.viewPager.V.add(pageChangeListener);
        // Starts on tab 0 before the tab strip is linked, so the strip shows the history tab as
        // selected.
        this.viewPager.setCurrentItem(0);
        this.tabLayout = (SlidingTabLayout) view.findViewById(R.id.sliding_tab);
        this.tabLayout.setSelectedIndicatorColors(ContextCompat.getColor(getActivity(), R.color.action_bar_blue));
        this.tabLayout.setFittingChildren(true);
        this.tabLayout.setViewPager(this.viewPager);
    }

    @Override
    public void injectComponent(Marker component) {
        AppComponent.SubComponent.FeatureComponent featureComponent = (AppComponent.SubComponent.FeatureComponent) component;
        this.navigator = featureComponent.subComponent.appComponent().preferences.get();
        this.messenger = featureComponent.subComponent.appComponent().toastHelperProvider.get();
        this.preferences = featureComponent.subComponent.appComponent().modulePermissions.get();
        this.screenTracker = featureComponent.subComponent.appComponent().analytics.get();
        this.presenter = (BasePresenter) featureComponent.alarmLogInfoPresenterProvider.get();
    }

    @Override
    public String getScreenName() {
        return "AlarmLogInfoFragment";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the child fragment manager, so the tab fragments belong to this fragment rather
        // than to the activity.
        this.pagerAdapter = new AlarmLogPagerAdapter(getChildFragmentManager());
    }
}
