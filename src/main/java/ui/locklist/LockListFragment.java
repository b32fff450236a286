/*
 * Lists a person's locks with lock and unlock buttons. onViewCreated passes "person_id" to the
 * injected LockListPresenter. The presenter shows the locks and starts a scan whose updates reach
 * updateLocks, which enables the rows of nearby locks. On each resume the presenter may close the
 * screen if the person has no locks of that kind. Bottom actions appear only when the presenter
 * finds the LockInstall role.
 */
package ui.locklist;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import app.alarm.presenter.LockDetailView;
import app.alarm.view.LockListView;
import app.core2.Marker;
import app.di.component.AppComponent;
import app.ui.base2.BaseLocationFragment;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.LockInfo;
import se.dravavia.utforarapp.views.TitleBar;

public class LockListFragment extends BaseLocationFragment<LockDetailView, LockListView> implements LockListView {

    public LockListAdapter adapter;

    public TitleBar titleBar;
    public View settingsView;
    public View bottomActionBar;

    @Override
    public boolean isToolbarVisible() {
        return true;
    }

    @Override
    public String getScreenName() {
        return "Lock List";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lock;
    }

    @Override
    public void injectComponent(Marker injector) {
        // The injector must be a FeatureComponent, and the presenter comes from its
        // lockListPresenter provider.
        AppComponent.SubComponent.FeatureComponent component = (AppComponent.SubComponent.FeatureComponent) injector;

        this.navigator = component.subComponent.appComponent().preferences.get();
        this.messenger = component.subComponent.appComponent().toastHelperProvider.get();
        this.preferences = component.subComponent.appComponent().modulePermissions.get();
        this.screenTracker = component.subComponent.appComponent().analytics.get();
        this.presenter = component.lockListPresenter.get();
        this.locationChecker = component.subComponent.locationSettingsHelper.get();
    }

    @Override
    public void setUpDependencies(View rootView, Bundle savedInstanceState) {
        // Settings resets the lock connector and opens lock settings. The same view is also stored
        // below so that showBottomActions can show it.
        rootView.findViewById(R.id.settings).setOnClickListener((view) -> presenter.showKeyIssued());
        ListView listView = (ListView) rootView.findViewById(R.id.list);
        adapter = new LockListAdapter(getActivity(), presenter);
        listView.setAdapter(adapter);
        settingsView = rootView.findViewById(R.id.settings);
        titleBar = (TitleBar) rootView.findViewById(R.id.titlebar);
        titleBar.setOnClickListener((view) -> presenter.showEmptyState());
        bottomActionBar = rootView.findViewById(R.id.bottom_actionbar);
    }

    @Override
    public void onResume() {
        super.onResume();

        // In the fragment lifecycle onViewCreated runs before onResume, so the presenter has its
        // person here. It finishes the screen if the person has no locks left.
        presenter.showKeyReturned();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.showError(getArguments().getString("person_id"));
    }

    @Override
    public void setTitle(String title) {
        titleBar.setTitle(title);
    }

    @Override
    public void showBottomActions() {
        // Called only when the person has the LockInstall role.
        bottomActionBar.setVisibility(View.VISIBLE);
        settingsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLocks(List<LockInfo> lockInfos) {
        // Replaces the listed rows. Which rows are enabled is decided separately, through
        // updateLocks.
        adapter.clear();
        adapter.addAll(lockInfos);
    }

    @Override
    public void updateLocks(List<LockInfo> lockInfos) {
        // Stores the presenter's list of nearby locks itself, then redraws so that every row
        // re-checks whether its lock is nearby.
        adapter.lockInfos = lockInfos;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void closeScreen() {
        // Finishes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void showOutOfRange() {
        // Called when a tapped lock has no device found by the connector.
        showInfo(R.string.lock_out_of_range);
    }
}
