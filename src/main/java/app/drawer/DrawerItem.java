/*
 * Describes one drawer menu entry by its icon and title resources plus one target: an Intent to
 * start, a Fragment class to instantiate with optional arguments, or a Runnable to run. Each
 * constructor sets only one target and leaves the others null, and NavigationDrawer.selectItem
 * checks them in the order intent, fragment, action.
 */
package app.drawer;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import timber.log.Timber;

public class DrawerItem {
    public int iconRes;
    public int titleRes;
    /**
     * Instantiated by reflection in createFragment, so the class needs a public no-argument
     * constructor.
     */
    public Class<? extends Fragment> fragmentClass;
    public Intent intent;
    public Bundle arguments;
    public Runnable action;

    public DrawerItem(int iconRes, int titleRes, Intent intent) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.intent = intent;
    }

    /**
     * Builds a new fragment on every call, or returns null when the item has no fragment class,
     * which is how selectItem tells fragment items from action items.
     */
    public Fragment createFragment() {
        if (fragmentClass == null) {
            return null;
        }

        Timber.i("Getting fragment from Drawer %s", fragmentClass.getName());
        try {
            Fragment fragment = fragmentClass.newInstance();

            // A null bundle leaves the fragment without arguments rather than passing null
            // through.
            if (arguments != null) {
                fragment.setArguments(arguments);
            }

            return fragment;

        } catch (java.lang.InstantiationException e) {
            Timber.wtf(e, "Someone trying to create me a fragment that doesn't exist? InstantiationException");
            throw new RuntimeException("Please don't let this be in production..");
        } catch (IllegalAccessException e) {
            Timber.wtf(e, "Someone trying to create me a fragment that doesn't exist? IllegalAccessException");
            throw new RuntimeException("Please don't let this be in production..");
        }
    }

    public DrawerItem(int iconRes, int titleRes, Class<? extends Fragment> fragmentClass) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.fragmentClass = fragmentClass;
    }

    public DrawerItem(int iconRes, int titleRes, Class<? extends Fragment> fragmentClass, Bundle arguments) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.fragmentClass = fragmentClass;
        this.arguments = arguments;
    }

    public DrawerItem(int iconRes, int titleRes, Runnable action) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.action = action;
    }

}
