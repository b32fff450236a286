/*
 * An empty view contract; it adds no methods to BaseView.
 */
package app.alarm.view;

public interface MarkerView extends BaseView
{

}
