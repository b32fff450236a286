package app.presenter.schedule;

import app.alarm.view.SettingsView;
import app.core2.Marker;
import app.di.component.AppComponent;

/**
 * The overview's timeline tab: the signed-in user's own day through TimelinePresenter, read from the
 * component the way the patient and colleague timelines read theirs.
 */
public class TimelineTabFragment extends TimelineFragment<TimelinePresenter, SettingsView> implements SettingsView {

    @Override
    public void injectComponent(Marker component) {
        AppComponent.SubComponent.FeatureComponent feature = (AppComponent.SubComponent.FeatureComponent) component;
        navigator = feature.subComponent.appComponent().preferences.get();
        messenger = feature.subComponent.appComponent().toastHelperProvider.get();
        preferences = feature.subComponent.appComponent().modulePermissions.get();
        screenTracker = feature.subComponent.appComponent().analytics.get();
        presenter = (TimelinePresenter) feature.timelinePresenter.get();
    }

    /** The own day can be pulled to refresh (a sync). */
    @Override
    public void onViewBound() {
        super.onViewBound();
        enableRefresh();
    }
}
