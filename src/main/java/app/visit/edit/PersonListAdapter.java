/*
 * Extends PersonAdapter to mark the selected people: rows whose person is in the shared selection
 * list show a check icon, and all other rows keep an invisible one.
 */
package app.visit.edit;

import android.app.Activity;
import android.view.View;

import app.ui.adapter.PersonAdapter;

import app.data.realm.z2;

import java.util.List;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.Person;

public class PersonListAdapter extends PersonAdapter {

    /**
     * Held by reference, so changes made by the owner appear after the adapter is told its data
     * changed.
     */
    public List<Person> selectedPersons;

    public PersonListAdapter(Activity activity, z2<Person> persons, List<Person> selectedPersons, List<Person> excludedPersons, boolean sortFirstname) {
        super(activity, persons, excludedPersons, true, true, sortFirstname);
        this.selectedPersons = selectedPersons;
    }

    @Override
    public void bindView(Person person, PersonViewHolder holder, int position) {
        super.bindView(person, holder, position);
        // Membership uses List.contains, so it relies on Person equality. INVISIBLE rather than
        // GONE keeps every row the same width.
        if (selectedPersons.contains(person)) {
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getIconResource() {
        return R.drawable.ic_list_check;
    }
}
