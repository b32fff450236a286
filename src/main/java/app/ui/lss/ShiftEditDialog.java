/*
 * Builds a dialog for editing one shift's type and its start and end, and reports the result
 * through EditListener. Two Calendars copied from the shift hold the edited instants: each day
 * spinner writes the date part through applyDate, each TimePickerDialog writes hour and minute,
 * and a parameter dialog replaces the type. Save rejects an end earlier than the start and
 * otherwise passes type id, type name and both Dates to the listener and dismisses; Remove passes
 * the original shift to the listener.
 */
package app.ui.lss;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.ui.dialog.DialogBuilder;
import app.ui.dialog.ToastHelper;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.LssShift;
import se.dravavia.utforarapp.data.models.Parameter;
import se.dravavia.utforarapp.data.realm.LssWorkShift;

public class ShiftEditDialog extends DialogBuilder {

    /**
     * Static and reassigned by every constructor, so DateItem labels in any open dialog use the
     * locale of the most recently built one.
     */
    public static SimpleDateFormat dateFormat;

    public final LssWorkShift workShift;
    public final TextView fromTimeView;
    public final Spinner fromDaySpinner;
    public final TextView toTimeView;
    public final Spinner toDaySpinner;
    public final TextView typeView;
    public final Context context;

    /**
     * Shared with the time-picker lambdas and the spinner listeners, which mutate them in place;
     * onSave reads whatever they hold.
     */
    public Calendar fromCalendar;
    public Calendar toCalendar;
    /**
     * selectedParameter is read only when typeChanged is set.
     */
    public boolean typeChanged;
    public Parameter selectedParameter;

    public EditListener listener;

    public ShiftEditDialog(Context context, LssWorkShift workShift,
                           ToastHelper messenger, LssShift shift,
                           final List<Parameter> types, EditListener listener) {
        super(context);
        this.context = context;

        this.listener = listener;
        this.workShift = workShift;

        android.content.res.Configuration config = context.getResources().getConfiguration();
        Locale userLocale = config.locale;

        dateFormat = new SimpleDateFormat("EEE (dd/MM)", userLocale);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_lss_shift, this.contentView, false);

        typeView = (TextView) contentView.findViewById(R.id.lss_shift_type);
        toTimeView = (TextView) contentView.findViewById(R.id.to_time);
        fromTimeView = (TextView) contentView.findViewById(R.id.from_time);
        // A null date yields today at 00:00 (see createCalendar).
        fromCalendar = createCalendar(shift.getFrom());
        toCalendar = createCalendar(shift.getTo());

        fromDaySpinner = (Spinner) contentView.findViewById(R.id.from_day);
        toDaySpinner = (Spinner) contentView.findViewById(R.id.to_day);
        // Each call also applies the selected day to its calendar immediately.
        setupDaySpinner(fromDaySpinner, fromCalendar);
        setupDaySpinner(toDaySpinner, toCalendar);

        Calendar from = fromCalendar;
        // The 24-hour picker opens at the calendar's current time; setting hour and minute leaves
        // the chosen date alone.
        fromTimeView.setOnClickListener(view -> new TimePickerDialog(context, (v, hourOfDay, minute) -> {
            from.set(Calendar.HOUR_OF_DAY, hourOfDay);
            from.set(Calendar.MINUTE, minute);
            showTime(fromTimeView, from);
        }, from.get(Calendar.HOUR_OF_DAY), from.get(Calendar.MINUTE), true).show());
        showTime(fromTimeView, from);

        Calendar to = toCalendar;
        toTimeView.setOnClickListener(view -> new TimePickerDialog(context, (v, hourOfDay, minute) -> {
            to.set(Calendar.HOUR_OF_DAY, hourOfDay);
            to.set(Calendar.MINUTE, minute);
            showTime(toTimeView, to);
        }, to.get(Calendar.HOUR_OF_DAY), to.get(Calendar.MINUTE), true).show());
        showTime(toTimeView, to);

        typeView.setText(shift.getType());

        typeView.setOnClickListener(view -> {
            AppUtils.showParameterDialog(context, R.string.choose_work_type, types, p -> {
                typeChanged = true;
                selectedParameter = p;

                typeView.setText(p.getText());
            });
        });

        setTitleResource(R.string.lss_edit_shift);
        this.contentView.addView(contentView);
        showCancelButton();
        // Remove hands the listener the unmodified shift; the edited times are not passed.
        setSecondaryButton(R.string.remove, onClick -> this.listener.onRemove(shift));

        View.OnClickListener saveListener = onClick -> onSave(shift, messenger, onClick);
        setButton(primaryButton, R.string.save, saveListener, false);
    }

    /**
     * Type id and name default to the shift's existing ones unless a new parameter was picked.
     * Calendars compare as instants, so an equal start and end is accepted. Picking Monday 22:00
     * to Monday 06:00 shows an error, while choosing Tuesday in the end spinner makes it valid.
     */
    public void onSave(LssShift shift, ToastHelper messenger, View view) {
        String type = shift.getTypeId();
        String typeName = shift.getType();

        if (typeChanged) {
            type = selectedParameter.getId();
            typeName = selectedParameter.getText();
        }

        if (fromCalendar.compareTo(toCalendar) > 0) {
            messenger.showError(R.string.lss_end_must_be_after_start);
        } else {
            listener.onSave(shift, type, typeName, fromCalendar.getTime(), toCalendar.getTime());
            dialog.dismiss();
        }
    }

    public final void setupDaySpinner(Spinner daySpinner, Calendar date) {
        ArrayAdapter<DateItem> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Offer the days from two days before the work shift start until two days after its stop
        ArrayList<DateItem> dates = new ArrayList<>();
        // Both bounds keep the time of day of the work shift's start and stop. For a start and
        // stop of Monday 08:00 and 16:00, the loop offers Saturday through Wednesday 08:00 (five
        // days), since Wednesday 08:00 is still before Wednesday 16:00.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(workShift.getStart());
        calendar.add(Calendar.DATE, -2);
        Calendar until = Calendar.getInstance();
        until.setTime(workShift.getStop());
        until.add(Calendar.DATE, 2);

        while (calendar.compareTo(until) < 0) {
            dates.add(new DateItem(calendar.getTime()));
            calendar.add(Calendar.DATE, 1);
        }

        adapter.addAll(dates);

        daySpinner.setAdapter(adapter);
        // Found through DateItem.equals, i.e. by day. A shift's date outside the offered days is
        // added to the list so that it can still be selected.
        DateItem current = new DateItem(date.getTime());
        int selectedDate = adapter.getPosition(current);
        if (selectedDate < 0) {
            // An unmatched date goes first if earlier than the first offered day, otherwise last.
            boolean first = adapter.getCount() > 0 && current.date.before(adapter.getItem(0).date);
            adapter.insert(current, first ? 0 : adapter.getCount());
            selectedDate = adapter.getPosition(current);
        }
        daySpinner.setSelection(selectedDate);
        // Each selection copies the chosen item's day, month and year into the same calendar
        // passed in.
        daySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DateItem fromDate = adapter.getItem(position);
                applyDate(fromDate, date);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Applied directly so the calendar matches the selection even if no selection event
        // follows.
        applyDate(adapter.getItem(selectedDate), date);
    }

    // Copies the day, month and year of the chosen item, keeping the time of day
    public final void applyDate(DateItem fromDate, Calendar toDate) {
        Calendar newFrom = Calendar.getInstance();
        newFrom.setTime(fromDate.date);
        toDate.set(Calendar.DATE, newFrom.get(Calendar.DATE));
        toDate.set(Calendar.MONTH, newFrom.get(Calendar.MONTH));
        toDate.set(Calendar.YEAR, newFrom.get(Calendar.YEAR));
    }

    public final void showTime(TextView timeView, Calendar time) {
        // Zero-padded, so hour 7 and minute 5 show as "07:05".
        timeView.setText(String.format("%02d:%02d", time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE)));
    }

    /**
     * Without a date, the result is today at 00:00 with seconds cleared; with a date, every field
     * comes from that date.
     */
    public final Calendar createCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);

        if (date != null) {
            calendar.setTime(date);
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
        }

        return calendar;
    }

    public interface EditListener {

        /**
         * Receives the shift, chosen type id, type name, new start and new end.
         */
        void onSave(LssShift shift, String id, String s, Date fromCalendar, Date getTime);

        void onRemove(LssShift shift);
    }

    /**
     * Spinner entry whose equality is by calendar day, which is what lets getPosition find a
     * shift's day in the list.
     */
    public class DateItem {

        public final Date date;

        public DateItem(Date date) {
            this.date = date;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof DateItem && AppUtils.isSameDay(date, ((DateItem) obj).date);
        }

        @Override
        public int hashCode() {
            return date.hashCode() + 32;
        }

        @Override
        public String toString() {
            // ArrayAdapter's default item views display this text, e.g. the weekday and day/month.
            return dateFormat.format(date);
        }
    }
}
