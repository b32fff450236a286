/*
 * Adds nothing to BaseView; MainTabletFragment implements it and ElapsedTimePresenter casts to it.
 */
package app.ui.main;

import app.alarm.view.BaseView;

public interface MainTabletView extends BaseView {
}
