/*
 * Shows the LSS shift history screen. setUpDependencies wires the list, its empty view and the
 * adapter. injectComponent fills the base-class fields and the presenter from the feature
 * component. The presenter then pushes shifts in through showShifts. Tapping a row hands that
 * shift back to the presenter, which opens it.
 */
package o.a.b.o.l.history;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import app.di.component.AppComponent;
import app.core2.Marker;
import app.alarm.presenter.ShiftListView;
import app.alarm.view.LssWorkShiftView;
import app.ui.base2.BasePresenterFragment;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.realm.LssWorkShift;

public class LssHistoryFragment extends BasePresenterFragment<ShiftListView, LssWorkShiftView> implements LssWorkShiftView {

    public LssHistoryAdapter historyAdapter;

    @Override
    public void setUpDependencies(View rootView, Bundle savedInstanceState) {
        ListView listView = rootView.findViewById(R.id.list);
        View emptyView = rootView.findViewById(R.id.empty);
        // With an empty view set, the list hides itself and shows the empty layout whenever the
        // adapter holds no items.
        listView.setEmptyView(emptyView);

        historyAdapter = new LssHistoryAdapter(getActivity());
        listView.setAdapter(historyAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The tapped position is used directly as the adapter index, so the clicked row maps
            // straight to its shift.
            LssWorkShift workShift = (LssWorkShift) historyAdapter.getItem(position);
            presenter.showShift(workShift);
        });
    }

    @Override
    public void injectComponent(Marker component) {
        AppComponent.SubComponent.FeatureComponent featureComponent = (AppComponent.SubComponent.FeatureComponent) component;
        navigator = featureComponent.subComponent.appComponent().preferences.get();
        messenger = featureComponent.subComponent.appComponent().toastHelperProvider.get();
        preferences = featureComponent.subComponent.appComponent().modulePermissions.get();
        screenTracker = featureComponent.subComponent.appComponent().analytics.get();
        presenter = featureComponent.personInfoPresenter.get();
    }

    @Override
    public void showShifts(List<LssWorkShift> shifts) {
        // Clearing before adding replaces the rows instead of appending, so calling this again
        // does not duplicate shifts.
        historyAdapter.clear();
        historyAdapter.addAll(shifts);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lss_history;
    }

    @Override
    public String getScreenName() {
        return "LssShift History";
    }
}
