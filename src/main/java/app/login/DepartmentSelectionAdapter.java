/*
 * Shows departments as checkbox rows and records the checked ones in selectedDepartments, which
 * AlarmDepartmentDialog reads when OK is pressed. The department at position 0 is always shown
 * checked and disabled, and is added to the selection once when its row is drawn. Other rows add
 * or remove their department as the user toggles them.
 */
package app.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.Department;

public class DepartmentSelectionAdapter extends ArrayAdapter<Department> {

	/**
	 * Shared with the dialog; it holds only departments whose rows have been drawn or toggled, and
	 * it is filled in the order those events happen.
	 */
	public final List<Department> selectedDepartments = new ArrayList<>();

	public DepartmentSelectionAdapter(@NonNull Context context, @NonNull List<Department> objects) {
		super(context, -1, objects);
	}

	public final CheckBox findCheckBox(View row) {
		return (CheckBox) row.findViewById(R.id.cb_department_selection);
	}

	@NonNull
	@Override
	public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A fresh row is inflated on every call and convertView is ignored, so each checkbox gets
		// exactly one listener and no stale state.
		View row = inflater.inflate(R.layout.list_alarm_department_selection, parent, false);
		final Department department = getItem(position);

		// The first department is always selected and cannot be unchecked
		if (getPosition(department) == 0) {
			findCheckBox(row).setChecked(true);
			findCheckBox(row).setEnabled(false);
			if (!selectedDepartments.contains(department)) {
				selectedDepartments.add(department);
			}
		}

		TextView tv = (TextView) row.findViewById(R.id.tv_department_selection);
		// The checked state is set before the listener is attached, so restoring it on redraw does
		// not trigger a duplicate add or remove.
		findCheckBox(row).setChecked(selectedDepartments.contains(department));
		findCheckBox(row).setOnCheckedChangeListener((buttonView, isChecked) -> {

			if (isChecked) {
				selectedDepartments.add(department);
			} else {
				selectedDepartments.remove(department);
			}
		});

		// A null item shows an empty label rather than throwing.
		tv.setText(department != null ? department.getName() : null);
		return row;
	}
}
