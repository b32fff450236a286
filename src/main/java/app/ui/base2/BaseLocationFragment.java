/*
 * Fragment base for person screens that may need location turned on. onLocationRequired hides the
 * toolbar and records this fragment as the ThemedActivity's toolbar owner. requestLocation asks
 * for the location setting and tells the presenter to show content once it is granted.
 * onDestroyView gives the toolbar back only if this fragment still owns it.
 */
package app.ui.base2;

import app.ui.base.ThemedActivity;
import app.data.LocationSettingsHelper;
import app.data.RequestCode;
import app.alarm.presenter.PagedView;
import app.alarm.view.ErrorView;

import se.dravavia.utforarapp.R;

public abstract class BaseLocationFragment<T extends PagedView<V>, V extends ErrorView> extends BasePresenterFragment<T, V> implements ErrorView, LocationRequester {
    public LocationSettingsHelper locationChecker;
    public boolean toolbarVisible = true;

    public abstract void setTitle(String str);

    @Override
    public void onLocationRequired() {
        this.toolbarVisible = false;
        ThemedActivity themedActivity = (ThemedActivity) getActivity();
        themedActivity.toolbarVisible = false;
        themedActivity.toolbarOwner = this;
        themedActivity.overrideToolbar = true;
        themedActivity.updateToolbar();
    }

    @Override
    public final void requestLocation() {
        if (this.locationChecker.isAirplaneModeOn()) {
            this.locationChecker.showAirplaneModeDialog();
        } else {
            // A denied request leaves the screen unchanged; only a grant reaches showContent.
            this.locationChecker.requestSetting(RequestCode.LOCATION, granted -> {
                if (granted) {
                    ((PagedView) this.presenter).showContent();
                }
            });
        }
    }

    @Override
    public final void setPersonTitle(String str, boolean inactive) {
        if (inactive) {
            // Inactive persons get the localized inactive label in parentheses, so a name N is
            // shown as "N (label)".
            setTitle(String.format("%s (%s)", new Object[]{str, getString(R.string.person_inactive)}));
        } else {
            setTitle(str);
        }
    }

    @Override
    public boolean isToolbarVisible() {
        return this.toolbarVisible;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ThemedActivity themedActivity = (ThemedActivity) getActivity();
        // Checking ownership keeps a fragment that has lost the toolbar from undoing another
        // owner's override.
        if (themedActivity.toolbarOwner == this) {
            themedActivity.overrideToolbar = false;
            themedActivity.updateToolbar();
            themedActivity.toolbarOwner = themedActivity;
        }
    }
}
