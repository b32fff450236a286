/*
 * Screen for choosing the people attached to a visit. Once the view exists it asks the presenter,
 * through showError, to load the visit named by the "visit_id" argument. The presenter answers
 * with showPersons, which seeds the selection, builds the adapter and enables search. Tapping a
 * row toggles that person in selectedPersons, which the adapter shares, and refreshes the list and
 * the count in the title. Done passes the selection to presenter.showPeople, and cancel calls
 * presenter.showEmpty.
 */
package app.visit.edit;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import app.alarm.presenter.PeopleListView;
import app.alarm.view.PersonGroupView;
import app.core2.Marker;
import app.di.component.AppComponent;
import app.ui.base2.BasePresenterFragment;

import app.data.realm.z2;

import java.util.LinkedList;
import java.util.List;

import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.views.TitleBar;
import se.dravavia.utforarapp.views.widgets.SearchEditText;

public class PersonSelectionFragment extends BasePresenterFragment<PeopleListView, PersonGroupView> implements PersonGroupView {
    public TitleBar titleBar;
    public PersonListAdapter adapter;
    public ListView listView;
    public SearchEditText searchEdit;
    /**
     * The same list object is given to the adapter, so toggles here change what the adapter
     * checks.
     */
    public List<Person> selectedPersons = new LinkedList<>();

    @Override
    public void setUpDependencies(View view, Bundle savedInstanceState) {
        titleBar = view.findViewById(R.id.titlebar);

        listView = view.findViewById(R.id.list);
        // Uses the adapter, which exists only after showPersons has run.
        listView.setOnItemClickListener((parent, view1, position, id) -> {
            Person person = adapter.getItem(position);
            // remove returns false when the person was not selected, so one tap adds and the next
            // removes. For example, a person selected once, tapped again, is removed.
            if (!selectedPersons.remove(person)) {
                selectedPersons.add(person);
            }
            adapter.notifyDataSetChanged();
            updateTitle();
        });

        Button cancelBtn = view.findViewById(R.id.cancel);
        cancelBtn.setOnClickListener(view12 -> presenter.showEmpty());

        Button doneBtn = view.findViewById(R.id.done);
        doneBtn.setOnClickListener(view13 -> presenter.showPeople(selectedPersons));

        // Called before any data is loaded, so the title first shows a count of zero.
        updateTitle();

        searchEdit = view.findViewById(R.id.search);
        // Kept disabled until showPersons creates the adapter, because each text change calls
        // adapter.search.
        searchEdit.setEnabled(false);
        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                adapter.search(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public PersonSelectionFragment() {
    }

    @Override
    public void injectComponent(Marker component) {
        // Fills the base-class fields from providers on the feature component. The presenter comes
        // from its visitHistoryPresenter provider.
        AppComponent.SubComponent.FeatureComponent fragmentComponent =
                (AppComponent.SubComponent.FeatureComponent) component;
        screenTracker = fragmentComponent.subComponent.appComponent().analytics.get();
        navigator = fragmentComponent.subComponent.appComponent().preferences.get();
        preferences = fragmentComponent.subComponent.appComponent().modulePermissions.get();
        messenger = fragmentComponent.subComponent.appComponent().toastHelperProvider.get();
        presenter = fragmentComponent.visitHistoryPresenter.get();
    }

    public final void updateTitle() {
        // Fills the count into the localized format string. For example, three selected people put
        // 3 into nbr_selected_persons.
        titleBar.setTitle(String.format(getString(R.string.nbr_selected_persons), selectedPersons.size()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_selection;
    }

    @Override
    public boolean isToolbarVisible() {
        return true;
    }

    @Override
    public String getScreenName() {
        return "Person Selection";
    }

    @Override
    public void showPersons(z2<Person> persons, List<Person> selectedPersons, List<Person> excludedPersons) {
        // Appends rather than replaces, so the visit's people are added to whatever the list
        // already holds.
        this.selectedPersons.addAll(selectedPersons);
        // Sorting by first name is chosen by whether the preferences report the CameraViewer role.
        adapter = new PersonListAdapter(getActivity(), persons, this.selectedPersons, excludedPersons, preferences.hasRole(Role.CameraViewer));
        listView.setAdapter(adapter);
        updateTitle();
        searchEdit.setEnabled(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs an arguments bundle carrying "visit_id" and an attached presenter. The reply
        // arrives through showPersons.
        presenter.showError(getArguments().getString("visit_id"));
    }

}
