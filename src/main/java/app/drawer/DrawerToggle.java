package app.drawer;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Adds one step to the standard toggle: it tells the owner's activity each time the drawer opens.
 */
public class DrawerToggle extends ActionBarDrawerToggle {

    public final NavigationDrawer owner;

    public DrawerToggle(NavigationDrawer owner, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openRes, int closeRes) {
        super(activity, drawerLayout, toolbar, openRes, closeRes);

        this.owner = owner;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // The owner's activity is reached through the owner, so the owner must have its activity
        // set before the drawer first opens. Its options menu is prepared again for the open drawer.
        owner.activity.invalidateOptionsMenu();

        // call base implementation for drawer animation
        super.onDrawerOpened(drawerView);
    }
}
