/*
 * Lets the user choose which departments with the Alarm module to include, then moves on to the
 * next screen. The constructor filters the departments down to those with the Alarm module and
 * puts the current department at the head. DepartmentSelectionAdapter locks that head entry as
 * checked. OK reports the adapter's checked departments, while the secondary button reports only
 * the current department. Either path then calls applySelection, which opens the password-expiry
 * screen or the main activity.
 */
package app.login;

import android.content.Context;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import app.session.SessionUserPrefs;
import app.ui.dialog.DialogBuilder;
import ui.navigation.Navigator;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.Department;

public class AlarmDepartmentDialog extends DialogBuilder {

	public final Navigator navigator;
	public final Department department;
	public final List<Department> departments;
	public final AlarmSelectionListener listener;

	public interface AlarmSelectionListener {
		void onSelected(Department department, List<Department> departments);
	}

	public AlarmDepartmentDialog(Context context,
                                 Department department,
								 List<Department> departments,
								 Navigator navigator,
								 SessionUserPrefs userPrefs,
								 boolean isSessionState,
                                 AlarmSelectionListener listener,
								 boolean anyActiveAlarm) {
		super(context);
		this.department = department;
		this.departments = departments;
		this.listener = listener;
		this.navigator = navigator;

		// The fallback selection used by the secondary button: just the current department.
		final List<Department> selected = new ArrayList<>();
		selected.add(department);

		// Departments with the alarm module, the current department first
		ArrayDeque<Department> filteredList = new ArrayDeque<>();
		// A null list gives an empty filtered list, not an error.
		if (this.departments != null) {
			for (Department dept : this.departments) {
				if (dept.hasModule(Module.Alarm)) {
					// Matched by id, and moved to the head so it lands at adapter position 0, the
					// row the adapter keeps checked. For example, [B, A, C] with current A and all
					// having Alarm gives [A, B, C]. If the current department lacks the module,
					// whichever department ends up first is locked instead.
					if (dept.getId().equals(this.department.getId())) {
						filteredList.addFirst(dept);
					} else {
						filteredList.add(dept);
					}
				}
			}
		}


		DepartmentSelectionAdapter adapter = new DepartmentSelectionAdapter(context, new ArrayList<>(filteredList));


		setTitle(R.string.alarm_department_selection);
		setListItems(adapter, -1, null);
		// OK reports the adapter's live selection, then navigates and dismisses.
		setButton(primaryButton, R.string.ok, view -> onOk(department, adapter, userPrefs, isSessionState, anyActiveAlarm, view), false);
		setSecondaryButton(R.string.cancel, view -> {
			listener.onSelected(department, selected);
			applySelection(userPrefs, isSessionState, anyActiveAlarm);
		});
	}

	public void onOk(Department department, DepartmentSelectionAdapter adapter, SessionUserPrefs userPrefs, boolean isSessionState, boolean anyActiveAlarm, View view) {
		listener.onSelected(department, adapter.selectedDepartments);
		applySelection(userPrefs, isSessionState, anyActiveAlarm);
		dialog.dismiss();
	}

	public final void applySelection(SessionUserPrefs userPrefs, boolean isSessionState, boolean anyActiveAlarm) {
		// A non-negative day count only leads to the expiry screen when isSessionState is true.
		// For example, 3 days in session state calls showPasswordExpiry(3, ...), while -1 or no
		// session state opens the main activity.
		int daysLeft = userPrefs.getRemainingPasswordDays();
		if (daysLeft >= 0 && isSessionState) {
			navigator.showPasswordExpiry(daysLeft, anyActiveAlarm);
		} else {
			navigator.openMainActivity();
		}
	}
}
