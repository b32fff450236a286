/*
 * Composes a screen from two child fragments, placed during setup: a ColleaguesFragment in the
 * left container and an AlarmListFragment in the right. injectComponent takes the shared services
 * and an ElapsedTimePresenter from the FeatureComponent passed in as the marker.
 */
package app.ui.main;

import android.os.Bundle;
import android.view.View;

import app.alarms.presenter.AlarmListFragment;
import app.core2.Marker;
import app.di.component.AppComponent.SubComponent.FeatureComponent;
import app.ui.base2.BasePresenterFragment;
import o.a.b.o.colleagues.ColleaguesFragment;

import se.dravavia.utforarapp.R;

public class MainTabletFragment extends BasePresenterFragment<app.alarm.presenter.BaseView<MainTabletView>, MainTabletView> implements MainTabletView {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_tablet;
    }

    @Override
    public void setUpDependencies(final View view, final Bundle savedInstanceState) {
        ColleaguesFragment left = new ColleaguesFragment();
        AlarmListFragment right = new AlarmListFragment();

        // Each side is its own committed transaction using replace, so running setup again swaps
        // the fragment in each container rather than stacking another one on top.
        getChildFragmentManager().beginTransaction().replace(R.id.tablet_left_container, left).commit();
        getChildFragmentManager().beginTransaction().replace(R.id.tablet_right_container, right).commit();
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void injectComponent(final Marker marker) {
        // The marker must be a FeatureComponent; anything else fails this cast with
        // ClassCastException.
        final FeatureComponent featureComponent = (FeatureComponent) marker;
        screenTracker = featureComponent.subComponent.appComponent().analytics.get();
        messenger = featureComponent.subComponent.appComponent().toastHelperProvider.get();
        navigator = featureComponent.subComponent.appComponent().preferences.get();
        preferences = featureComponent.subComponent.appComponent().modulePermissions.get();
        presenter = featureComponent.elapsedTimePresenter.get();
    }
}
