package app.alarm.view;

import java.util.Date;

/**
 * Contract for the date filter screen. The show methods take dates already formatted as text,
 * while the set methods take Date values. setDateRange sets both ends in one call, and clearDates
 * empties both.
 */
public interface DateFilterView extends BaseView
{

    /**
     * Show start date
     * @param date in string representation
     */
    void showStartDate(String date);

    /**
     * Show end date
     * @param date in string representation
     */
    void showEndDate(String date);

    /**
     * Set start date
     * @param date
     */
    void setStartDate(Date date);

    /**
     * Set end date
     * @param date
     */
    void setEndDate(Date date);

    /**
     * Set start and end date
     * @param startDate
     * @param endDate
     */
    void setDateRange(Date startDate, Date endDate);

    /**
     * Clear start and end date
     */
    void clearDates();

    /**
     * Show date picker
     */
    void showDatePicker();

    /**
     * Close date filter
     */
    void dismiss();

    /**
     * Apply the current filter
     */
    void applyFilter();

    /**
     * Clear the current filter
     */
    void clearFilter();

    /**
     * Reset filter to default one
     */
    void resetFilter();

    /**
     * Show validation error
     */
    void showValidationError();

    /**
     * Show loading dialog
     */
     void showLoading();

    /**
     * Hide loading dialog
     */
     void hideLoading();

}
