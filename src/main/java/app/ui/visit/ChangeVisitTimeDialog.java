/*
 * Edits a visit's start and end, each as a day picked from a spinner plus a time from a 24-hour
 * TimePickerDialog. The calendars fromTime and toTime hold the result: they start from the visit's
 * dates, spinner selections overwrite their day, month and year, and time picks overwrite their
 * hour and minute. Save passes both to the TimeChangeListener once the start is not after the end.
 * Each spinner lists days starting two days before the visit's start and stopping before the
 * instant two days after its end.
 */
package app.ui.visit;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import app.ui.dialog.DialogBuilder;
import app.ui.dialog.ToastHelper;
import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.Visit;

public class ChangeVisitTimeDialog extends DialogBuilder {
    public final Spinner toDateSpinner;
    public final Spinner fromDateSpinner;
    public Calendar fromTime;
    public Calendar toTime;
    public TimeChangeListener changeListener;

    public ChangeVisitTimeDialog(Context context, ToastHelper toastHelper, Visit visit, TimeChangeListener changeListener) {
        super(context);
        this.context = context;
        this.changeListener = changeListener;
        this.visit = visit;
        // Kept in a static field that DateItem.toString reads, so each new dialog sets the day
        // format for all DateItems: weekday abbreviation followed by day and month, in the locale
        // of the context's configuration.
        dateFormat = new SimpleDateFormat("EEE (dd/MM)", context.getResources().getConfiguration().locale);
        LayoutInflater inflater = LayoutInflater.from(context);
        View content = inflater.inflate(R.layout.dialog_change_visit_time, contentView, false);

        endTime = (TextView) content.findViewById(R.id.to_time);
        startTime = (TextView) content.findViewById(R.id.from_time);

        fromTime = toCalendar(visit.getStartDate());
        toTime = toCalendar(visit.getEndDate());

        fromDateSpinner = (Spinner) content.findViewById(R.id.from_day);
        toDateSpinner = (Spinner) content.findViewById(R.id.to_day);

        // Must run after fromTime and toTime are set, because each call also writes the initially
        // selected day back into the calendar it is given.
        setupDaySpinner(fromDateSpinner, fromTime);
        setupDaySpinner(toDateSpinner, toTime);

        // fromCal is the same object as fromTime, so a chosen time lands directly in the value
        // that onSaveClicked reads.
        Calendar fromCal = fromTime;
        startTime.setOnClickListener(view -> {
            // The picker opens on the calendar's current hour and minute, and the final true
            // selects 24-hour mode.
            new TimePickerDialog(context, (timePicker, hourOfDay, minute) -> {
                fromCal.set(Calendar.HOUR_OF_DAY, hourOfDay);
                fromCal.set(Calendar.MINUTE, minute);
                showTime(startTime, fromCal);
            }, fromCal.get(Calendar.HOUR_OF_DAY), fromCal.get(Calendar.MINUTE), true).show();
        });
        showTime(startTime, fromCal);

        Calendar toCal = toTime;
        endTime.setOnClickListener(view -> {
            new TimePickerDialog(context, (timePicker, hourOfDay, minute) -> {
                toCal.set(Calendar.HOUR_OF_DAY, hourOfDay);
                toCal.set(Calendar.MINUTE, minute);
                showTime(endTime, toCal);
            }, toCal.get(Calendar.HOUR_OF_DAY), toCal.get(Calendar.MINUTE), true).show();
        });
        showTime(endTime, toCal);

        setTitleResource(R.string.edit_visit_time);
        contentView.addView(content);

        showCancelButton();
        setButton(primaryButton, R.string.save, v -> {
            onSaveClicked(toastHelper, v);
        }, false);
    }

    public final Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        // setTime replaces every field, so the zeroed seconds remain only in the null branch,
        // where the result is today at 00:00:00.
        calendar.set(Calendar.SECOND, 0);
        if (date != null){
            calendar.setTime(date);
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
        }
        return calendar;
    }

    public final void showTime(TextView textView, Calendar calendar) {
        // Zero-padded 24-hour text: for example, 9:05 becomes 09:05.
        textView.setText(String.format("%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));
    }

    public void onSaveClicked(ToastHelper toastHelper, View view) {
        // Compares full instants, so an end equal to the start is accepted, while an end one
        // minute earlier shows the error and keeps the dialog open.
        if (fromTime.compareTo(toTime) > 0) {
            toastHelper.showError(R.string.lss_end_must_be_after_start);
            return;
        }

        changeListener.onTimeChanged(fromTime.getTime(), toTime.getTime());
        dialog.dismiss();
    }

    public interface TimeChangeListener {
        void onTimeChanged(Date fromTime, Date toTime);
    }

    public final Visit visit;
    public final TextView endTime;
    public final TextView startTime;

    /**
     * One spinner entry per day. Equality goes through AppUtils.isSameDate, and toString gives the
     * text the spinner shows.
     */
    public class DateItem {
        public final Date date;

        public DateItem(Date date) {
            this.date = date;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof DateItem) {
                return AppUtils.isSameDate(date, ((DateItem) o).date);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return 32 + date.hashCode();
        }

        @Override
        public String toString() {
            return dateFormat.format(date);
        }
    }

    /**
     * Copies only day, month and year from the chosen entry, so the hour and minute set by the
     * time picker are kept.
     */
    public final void setDateFrom(DateItem item, Calendar date) {
        Calendar selected = Calendar.getInstance();
        selected.setTime(item.date);
        date.set(Calendar.DAY_OF_MONTH, selected.get(Calendar.DAY_OF_MONTH));
        date.set(Calendar.MONTH, selected.get(Calendar.MONTH));
        date.set(Calendar.YEAR, selected.get(Calendar.YEAR));
    }

    public final Context context;
    public static SimpleDateFormat dateFormat;

    public final void setupDaySpinner(Spinner spinner, Calendar date) {
        final ArrayAdapter<DateItem> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayList<DateItem> items = new ArrayList<>();
        // Example: a visit from Monday 10:00 to Monday 12:00 starts the run at Saturday 10:00 and
        // stops before Wednesday 12:00, giving five entries, Saturday through Wednesday.
        Calendar run = Calendar.getInstance();
        run.setTime(visit.getStartDate());
        run.add(Calendar.DAY_OF_MONTH, -2);

        Calendar end = Calendar.getInstance();
        end.setTime(visit.getEndDate());
        end.add(Calendar.DAY_OF_MONTH, 2);

        while (run.compareTo(end) < 0) {
            items.add(new DateItem(run.getTime()));
            run.add(Calendar.DAY_OF_MONTH, 1);
        }

        adapter.addAll(items);
        spinner.setAdapter(adapter);
        // getPosition matches with DateItem.equals, so the entry found is the one
        // AppUtils.isSameDate accepts for the calendar's time, not an exact instant match.
        int selected = adapter.getPosition(new DateItem(date.getTime()));
        spinner.setSelection(selected);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                DateItem selected = adapter.getItem(position);
                // Each selection rewrites the date of the calendar bound to this spinner, either
                // fromTime or toTime.
                setDateFrom(selected, date);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Applies the initially selected day right away instead of waiting for the spinner's
        // selection callback.
        setDateFrom(adapter.getItem(selected), date);
    }

}
