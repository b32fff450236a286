package app.alarm.view;

/**
 * Root interface for views. Every view in this package extends it, either directly or through
 * another view.
 */
public interface BaseView {

    /**
     * Used for things in a view that all views share
     */

}
