package app.alarm.presenter;

import java.util.Date;

import app.alarm.view.DateFilterView;

/**
 * Presenter contract attached to DateFilterView for setting or clearing the start and end dates
 * and reporting errors.
 */
public interface DateRangeView extends BaseView<DateFilterView> {

    void setStartDate(Date date);

    void setEndDate(Date date);

    void showError(String error);

    void clearDates();
}
