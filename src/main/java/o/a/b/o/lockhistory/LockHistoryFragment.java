/*
 * Shows lock history entries in a list with an empty placeholder. injectComponent takes the
 * presenter and the base class's dependencies from a feature component. setUpDependencies builds
 * the list and its LockHistoryAdapter, and showHistory swaps the adapter's contents for each new
 * list.
 */
package o.a.b.o.lockhistory;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import app.di.component.AppComponent;
import app.core2.Marker;
import app.mobile.client.mvp.presenter.LockHistoryContract;
import app.alarm.view.LockHistoryView;
import app.ui.base2.BasePresenterFragment;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.LockHistory;

public class LockHistoryFragment extends BasePresenterFragment<LockHistoryContract, LockHistoryView> implements LockHistoryView {

    public LockHistoryAdapter adapter;
    /**
     * Read only in setUpDependencies, so it must be set before that runs for the title bar to be
     * hidden.
     */
    public boolean hideTitleBar;

    @Override
    public void setUpDependencies(View view, Bundle savedInstanceState) {
        ListView listView = view.findViewById(R.id.list);
        listView.setEmptyView(view.findViewById(R.id.empty));
        // The adapter is created here, so showHistory must not be called before setUpDependencies.
        listView.setAdapter(adapter = new LockHistoryAdapter(getActivity()));
        if (hideTitleBar) {
            view.findViewById(R.id.titlebar).setVisibility(View.GONE);
        }
    }

    @Override
    public void injectComponent(Marker object) {
        // The cast requires the passed Marker to be a FeatureComponent.
        AppComponent.SubComponent.FeatureComponent component = (AppComponent.SubComponent.FeatureComponent) object;
        super.navigator = component.subComponent.appComponent().preferences.get();
        super.messenger = component.subComponent.appComponent().toastHelperProvider.get();
        super.preferences = component.subComponent.appComponent().modulePermissions.get();
        super.screenTracker = component.subComponent.appComponent().analytics.get();
        super.presenter = (LockHistoryContract) component.lockInfoPresenter.get();
    }

    @Override
    public void showHistory(List<LockHistory> history) {
        // Clearing first makes each call replace the shown rows rather than append to them.
        adapter.clear();
        adapter.addAll(history);
    }

    @Override
    public String getScreenName() {
        return "Lock History";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lock_history;
    }
}
