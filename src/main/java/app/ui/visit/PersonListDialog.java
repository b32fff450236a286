/*
 * Adapter subclass rather than a dialog: it hands the persons and suggested persons straight to
 * PersonAdapter with three boolean options all false, and supplies ic_list_info_light_alt as its
 * icon resource.
 */
package app.ui.visit;

import android.content.Context;

import java.util.List;

import app.data.realm.z2;

import app.ui.adapter.PersonAdapter;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.Person;

public class PersonListDialog extends PersonAdapter {
    public PersonListDialog(Context context, z2<Person> persons, List<Person> suggestedPersons) {
        super(context, persons, suggestedPersons, false, false, false);
    }

    @Override
    public int getIconResource() {
        return R.drawable.ic_list_info_light_alt;
    }
}
