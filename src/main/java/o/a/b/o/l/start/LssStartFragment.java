/*
 * Drives the LSS start screen, where a person is picked from a searchable list or found from a
 * scanned value to begin or resume a shift. The fragment only renders and forwards input. List
 * taps, the ongoing-shift view, swipe refresh and scanned values all go to the presenter. The
 * presenter calls back through the PersonView methods to switch between loading and content, fill
 * the list and report errors. isLoading is shared between showLoading, showContent and the
 * keyboard listener.
 */
package o.a.b.o.l.start;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.realm.z2;

import app.di.component.AppComponent;
import app.core2.Marker;
import app.alarm.presenter.PersonDetailView;
import app.alarm.view.PersonView;
import app.ui.base2.BasePresenterFragment;
import app.ui.base2.ValueListener;
import app.person.list.PersonListAdapter;
import app.ui.keyboard.KeyboardToggler;

import java.util.List;

import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.views.widgets.SearchEditText;

public class LssStartFragment extends BasePresenterFragment<PersonDetailView, PersonView> implements PersonView, ValueListener {

    public TextView ongoingShiftView;
    public SearchEditText searchEditText;
    public PersonListAdapter adapter;
    public View scanHintView;
    public View loadingView;
    public ListView listView;
    public SwipeRefreshLayout swipeRefreshLayout;

    public boolean isLoading;

    @Override
    public void setUpDependencies(View rootView, Bundle savedInstanceState) {
        // The layout's root view must implement KeyboardToggler, otherwise this cast throws during
        // setup.
        KeyboardToggler keyboardToggler = (KeyboardToggler) rootView;
        keyboardToggler.setKeyboardToggleListener(new KeyboardToggler.KeyboardToggleListener() {
            @Override
            public void onKeyboardShown() {
                scanHintView.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHidden() {
                // The hint comes back only when the search field is empty and no load is running,
                // so it never covers typed results or the loading view.
                if (searchEditText.getText().length() == 0 && !isLoading) {
                    scanHintView.setVisibility(View.VISIBLE);
                }
            }
        });

        scanHintView = rootView.findViewById(R.id.scan_hint);
        loadingView = rootView.findViewById(R.id.loading);
        ongoingShiftView = rootView.findViewById(R.id.ongoing_lss_shift);
        listView = rootView.findViewById(R.id.list);
        // The third argument is true only when preferences report the CameraViewer role. It is
        // given once at construction and is not updated later.
        adapter = new PersonListAdapter(getActivity(), true, preferences.hasRole(Role.CameraViewer));

        listView.setOnItemClickListener((parent, view, position, id) -> {
            Person person = adapter.getItem(position);
            presenter.showPerson(person);
        });

        searchEditText = rootView.findViewById(R.id.search);
        // Search stays disabled until showPersons delivers the first person list, so no filtering
        // is typed against an empty adapter.
        searchEditText.setEnabled(false);

        ongoingShiftView.setOnClickListener(v -> {
            // This view is visible only while an ongoing shift exists, set through showNoPerson in
            // onResume. The presenter's showEdit relies on that to read the shift's person.
            presenter.showEdit();
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.search(s.toString());
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_container);
        // Swipe refresh calls the presenter's showLoading, which reloads the department without
        // switching this fragment to its loading layout. hideRefreshing stops the spinner when
        // that load ends.
        swipeRefreshLayout.setOnRefreshListener(presenter::showLoading);
    }

    @Override
    public void injectComponent(Marker component) {
        AppComponent.SubComponent.FeatureComponent featureComponent = (AppComponent.SubComponent.FeatureComponent) component;
        navigator = featureComponent.subComponent.appComponent().preferences.get();
        messenger = featureComponent.subComponent.appComponent().toastHelperProvider.get();
        preferences = featureComponent.subComponent.appComponent().modulePermissions.get();
        screenTracker = featureComponent.subComponent.appComponent().analytics.get();
        presenter = featureComponent.personDetailPresenter.get();
    }

    @Override
    public void setOngoingShiftVisible(boolean visible) {
        ongoingShiftView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRfidNotMatchOngoing() {
        showError(R.string.lss_rfid_not_match_ongoing);
    }

    @Override
    public void showCannotStartNewShift() {
        showError(R.string.lss_cannot_start_new_shift);
    }

    @Override
    public void showRefreshFailed() {
        showError(R.string.person_refresh_failed);
    }

    @Override
    public void hideRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showRefreshSuccess() {
        showSuccess(R.string.person_refresh_success);
    }

    @Override
    public void onValueChanged(String value) {
        // The presenter treats each scanned value as an RFID code and looks it up among the
        // persons of the current department.
        presenter.showMessage(value);
    }

    @Override
    public void onValueCleared(String value) {

    }

    @Override
    public void showPersons(z2<Person> persons, List<Person> inactives) {
        searchEditText.setEnabled(true);
        adapter.updatePersons(persons, inactives);
    }

    @Override
    public void showContent() {
        // isLoading is cleared so that the keyboard listener may show the scan hint again.
        isLoading = false;
        searchEditText.setVisibility(View.VISIBLE);
        scanHintView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // Setting isLoading stops onKeyboardHidden from bringing the scan hint back while the
        // loading view is shown.
        isLoading = true;
        scanHintView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        searchEditText.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listener.removeValueListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The adapter is detached while paused, and the same instance is reattached in onResume,
        // so its persons need not be reloaded.
        listView.setAdapter(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume the fragment registers for scanned values and updates the ongoing-shift
        // view. It also lets the presenter delete a shift that was created but never started, all
        // before the list gets its adapter back. The value listener is removed only in
        // onDestroyView.
        listener.addValueListener(this);
        presenter.showNoPerson();
        presenter.showDeleted();
        listView.setAdapter(adapter);
    }

    @Override
    public void showDepartmentFetchFailed() {
        showError(R.string.failed_fetching_department_data);
    }

    @Override
    public void showNoPersonFound() {
        showError(R.string.rfid_no_person_found);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lss_start;
    }

    @Override
    public String getScreenName() {
        return "LSS Start";
    }
}
