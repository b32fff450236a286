/*
 * Shows the person list with a pinned grouped-visit header row, a search field and a lock-filter
 * popup, acting as the PersonSelectView its presenter drives. setUpDependencies builds the header,
 * adapter and listeners; the presenter then calls setPersons, which enables search, plus
 * allowGroupedVisit, showFilterButton and the loading and refresh methods. Whether the header
 * shows depends on three things: listFilterApplied, set by allowGroupedVisit; lockFilterActive,
 * set from the filter popup; and whether the search text is empty. onPause detaches the adapter
 * and onResume reattaches it.
 */
package app.person.list;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.realm.z2;

import java.util.List;

import app.alarm.presenter.ProfileView;
import app.alarm.view.PersonSelectView;
import app.di.component.AppComponent;
import app.ui.base2.BasePresenterFragment;
import app.model.lockitem.LockFilter;

import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.views.widgets.SearchEditText;

public class PersonListFragment extends BasePresenterFragment<ProfileView, PersonSelectView> implements PersonSelectView {

    public Dialog filterDialog;
    public SearchEditText searchField;
    public View groupedVisitView;

    public ListView listView;

    public PersonListAdapter adapter;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Gates showGroupedVisit, so the header stays hidden until allowGroupedVisit sets this to
     * true.
     */
    public boolean listFilterApplied;

    /**
     * True while the last filter picked is not ALL; it stops an emptied search from bringing the
     * header back.
     */
    private boolean lockFilterActive;

    @Override
    public String getScreenName() {
        return "Person List";
    }

    @Override
    public boolean shouldTrackScreen() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_list;
    }

    public View rootView;
    public ProgressBar progressBar;

    @Override
    public void setUpDependencies(View rootView, Bundle savedInstanceState) {
        this.rootView = rootView;

        progressBar = rootView.findViewById(R.id.loading);

        listView = rootView.findViewById(R.id.list);

        // Passing the list as parent with attachToRoot false gives the header proper layout params
        // without attaching it yet.
        View groupedVisitLayout = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_person_list_header, listView, false);

        ((TextView) groupedVisitLayout.findViewById(R.id.section_letter)).setText("*");
        groupedVisitLayout.findViewById(R.id.section_letter).setVisibility(View.VISIBLE);
        ((TextView) groupedVisitLayout.findViewById(R.id.title)).setText(R.string.grouped_visit);
        groupedVisitLayout.findViewById(R.id.subtitle).setVisibility(View.GONE);

        listView.addHeaderView(groupedVisitLayout);
        // Looked up only after addHeaderView; it starts GONE and appears only after
        // allowGroupedVisit.
        groupedVisitView = listView.findViewById(R.id.grouped_visit);

        groupedVisitView.setVisibility(View.GONE);

        // Cameras are shown only for users with the CameraViewer role; this constructor always
        // shows locks.
        adapter = new PersonListAdapter(getActivity(), preferences.hasRole(Role.CameraViewer));

        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The header sits at position 0, so rows shift by one: position 3 maps to adapter
            // index 2, and position 0 gives -1, which opens the profile.
            int index = position - 1;
            if (index < 0) {
                //We clicked on the grouped visit view.
                presenter.showProfile();
            } else {
                Person person = adapter.getItem(index);
                presenter.showPerson(person);
            }
        });

        searchField = rootView.findViewById(R.id.search);

        // Stays disabled until setPersons delivers data, so no search runs against an empty
        // adapter.
        searchField.setEnabled(false);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty query hides the grouped visit row. Clearing it brings the row back,
                // but only if allowGroupedVisit has been called and no non-ALL lock filter is active.
                adapter.search(s.toString());
                if (s.length() > 0) {
                    hideGroupedVisit();
                } else if (!lockFilterActive) {
                    showGroupedVisit();
                }
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void afterTextChanged(Editable s) {

            }
        });

        refreshLayout = rootView.findViewById(R.id.swipe_container);
        // A pull calls presenter.showEmpty; the spinner stops only when stopRefreshing is called.
        refreshLayout.setOnRefreshListener(presenter::showEmpty);

        Bundle bundle = getArguments();
        // The title bar appears only when the arguments carry show_title set to true; with no
        // arguments it stays hidden.
        if (bundle != null && bundle.getBoolean("show_title", false)) {
            rootView.findViewById(R.id.titlebar).setVisibility(View.VISIBLE);
        }
    }

    @Override public void injectComponent(app.core2.Marker component) {
        AppComponent.SubComponent.FeatureComponent featureComponent = (AppComponent.SubComponent.FeatureComponent) component;
        // Fills the base fragment's fields from the feature component; the presenter comes from
        // scheduleOverviewPresenter.
        dataManager = featureComponent.subComponent.appComponent().dataManager.get();
        navigator = featureComponent.subComponent.appComponent().preferences.get();
        preferences = featureComponent.subComponent.appComponent().modulePermissions.get();
        screenTracker = featureComponent.subComponent.appComponent().analytics.get();
        presenter = featureComponent.scheduleOverviewPresenter.get();
    }

    public final void hideGroupedVisit() {
        groupedVisitView.setVisibility(View.GONE);
    }

    @Override public void showFilterButton(List<LockFilter> filterList) {

        View v = rootView.findViewById(R.id.widget_filter_lock);
        v.setVisibility(View.VISIBLE);

        // The click listener captures this filterList, so a later call replaces it with the newer
        // list.
        v.setOnClickListener(v1 -> showFilterPopup(v, filterList));
    }

    @Override public void hideCriticalWarning() {
        rootView.findViewById(R.id.critical_warning).setVisibility(View.GONE);
    }

    public final void showFilterPopup(View parentView, List<LockFilter> filterList) {

        // Inflated against the fragment root only for layout params; it becomes the dialog's
        // content instead.
        ViewGroup menuLayout = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.widget_filter_list, (ViewGroup) getView(), false);
        menuLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView listView = menuLayout.findViewById(R.id.list);

        FilterListAdapter adapter = new FilterListAdapter(getActivity(), filterList);
        listView.setAdapter(adapter);

        // The dialog is dismissed first, then the header state is updated, and only then is the
        // chosen type passed to the presenter.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            filterDialog.dismiss();
            LockFilter lockFilter = (LockFilter) adapter.getItem(position);

            // Any pick other than ALL hides the header and keeps it hidden while searches are
            // cleared.
            lockFilterActive = lockFilter.lockFilterType != LockFilter.LockFilterType.ALL;
            if (lockFilter.lockFilterType != LockFilter.LockFilterType.ALL) {
                hideGroupedVisit();
            } else {
                showGroupedVisit();
            }
            presenter.handleAction(lockFilter.lockFilterType);
        });

        // A new Dialog is built on every call, and filterDialog always refers to the latest one.
        filterDialog = new Dialog(getActivity());
        filterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        filterDialog.setContentView(menuLayout);

        Window dialogWindow = filterDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Measuring with UNSPECIFIED gives the popup's natural size, which the offsets below need
        // before it is shown.
        menuLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = menuLayout.getMeasuredWidth();
        int height = menuLayout.getMeasuredHeight();
        Rect anchorRect = i.i.i.m_2.H(parentView);
        // Centers the popup on the anchor: left 100, right 300 and width 120 give 100 + 100 - 60 =
        // 140.
        int offsetX = anchorRect.left + ((anchorRect.right - anchorRect.left) / 2) - (width / 2);
        // Works out to anchor bottom minus popup height: top 500, bottom 560 and height 200 give
        // 500 + 60 - 200 = 360, so the popup's bottom edge meets the anchor's bottom.
        int offsetY = anchorRect.top - ((anchorRect.top - anchorRect.bottom)) - height;
        int[] location = { offsetX, offsetY };
        // With TOP and LEFT gravity, x and y count from the window's top-left corner.
        dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);
        lp.x = location[0];
        lp.y = location[1];

        filterDialog.setCanceledOnTouchOutside(true);
        filterDialog.show();
    }

    public final void showGroupedVisit() {
        // Does nothing before allowGroupedVisit, whatever the search or filter state.
        if (listFilterApplied) {
            groupedVisitView.setVisibility(View.VISIBLE);
        }
    }

    @Override public void showRefreshError() {
        showError(R.string.person_refresh_failed);
    }

    @Override public void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override public void showRefreshSuccess() {
        showSuccess(R.string.person_refresh_success);
    }

    @Override public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override public void allowGroupedVisit() {
        listFilterApplied = true;
        showGroupedVisit();
    }

    @Override public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override public void showCriticalWarning() {
        rootView.findViewById(R.id.critical_warning).setVisibility(View.VISIBLE);
    }

    @Override public void onPause() {
        super.onPause();
        // The adapter is detached while paused and reattached in onResume.
        listView.setAdapter(null);
    }

    @Override public void onResume() {
        super.onResume();
        // Search text kept across a pause would otherwise leave the header showing next to
        // filtered results.
        if(!(TextUtils.isEmpty(searchField.getText().toString()))) {
            hideGroupedVisit();
        }

        listView.setAdapter(adapter);
    }

    @Override public void showDepartmentError() {
        showError(R.string.failed_fetching_department_data);
    }

    @Override public void setPersons(z2<Person> locks, List<Person> nonLocks, boolean sortNames) {
        // The first delivery of data is what enables the search field.
        searchField.setEnabled(true);
        // The sort flag is assigned before updatePersons so it is already in place when the update
        // runs.
        adapter.sortByLastName = sortNames;
        adapter.updatePersons(locks, nonLocks);
    }

    @Override public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }
}
