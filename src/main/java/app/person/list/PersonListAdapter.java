/*
 * Specializes PersonAdapter for the person list with a right-arrow row icon; both constructors
 * pass null for two base arguments and true for the fourth, and the one-flag form always shows
 * locks.
 */
package app.person.list;

import android.content.Context;

import app.ui.adapter.PersonAdapter;

import se.dravavia.utforarapp.R;

public class PersonListAdapter extends PersonAdapter {

    public PersonListAdapter(Context context, boolean showCameras) {
        super(context, null, null, true, true, showCameras);
    }

    public PersonListAdapter(Context context, boolean showLocks, boolean showCameras) {
        super(context, null, null, true, showLocks, showCameras);
    }

    @Override public int getIconResource() {
        return R.drawable.ic_list_arrow_right;
    }
}
