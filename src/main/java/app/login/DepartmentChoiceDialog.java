/*
 * Shows a single-choice list of department names and reports the user's choice. A tap dismisses
 * the dialog and passes the department at the tapped position to onDepartmentChosen. The cancel
 * button calls onCancel.
 */
package app.login;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.List;

import app.ui.dialog.DialogBuilder;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.Department;

public class DepartmentChoiceDialog extends DialogBuilder {
	public final List<Department> departments;
	public final DepartmentChoiceListener listener;

	public DepartmentChoiceDialog(Context context, List<Department> departments, DepartmentChoiceListener listener) {
		super(context);
		this.departments = departments;
		this.listener = listener;
		// The names array runs parallel to the department list, so a tapped list position indexes
		// straight back into departments; an empty list gives an empty dialog.
		String[] names = new String[this.departments.size()];
		for (int i = 0; i < this.departments.size(); i++) {
			names[i] = this.departments.get(i).getName();
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names);
		setTitle(R.string.login_choose_department);
		setListItems(adapter, -1, this::onItemClick);
		setCancelButton(R.string.cancel, this.listener::onCancel);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The dialog is dismissed before the listener runs, so the listener can open another
		// dialog without this one still showing.
		dialog.dismiss();
		listener.onDepartmentChosen(departments.get(position));
	}

	public interface DepartmentChoiceListener {
		void onDepartmentChosen(Department department);

		void onCancel();
	}
}
