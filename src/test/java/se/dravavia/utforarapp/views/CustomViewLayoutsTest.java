package se.dravavia.utforarapp.views;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.views.widgets.SearchEditText;
import se.dravavia.utforarapp.views.widgets.SlidingTabLayout;

/**
 * The layouts that hold the app's own views inflate, each view under the id the screens look up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomViewLayoutsTest {

    @Test
    public void layoutsWithOwnViewsInflate() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        int[] titleBarLayouts = {R.layout.fragment_lss_workshift, R.layout.fragment_personnel_activity, R.layout.fragment_lock_installer,
                R.layout.fragment_person_selection, R.layout.fragment_lock_settings, R.layout.fragment_timeline, R.layout.fragment_lock,
                R.layout.fragment_person_list, R.layout.fragment_lock_history, R.layout.fragment_visit, R.layout.fragment_service_list,
                R.layout.edit_fragment_visit};
        for (int layout : titleBarLayouts) {
            assertTrue(inflater.inflate(layout, null).findViewById(R.id.titlebar) instanceof TitleBar);
        }
        assertTrue(inflater.inflate(R.layout.fragment_chat_list, null).findViewById(R.id.titlebar_chat) instanceof TitleBar);
        for (int layout : new int[]{R.layout.fragment_person_selection, R.layout.fragment_lss_start, R.layout.fragment_person_list}) {
            assertTrue(inflater.inflate(layout, null).findViewById(R.id.search) instanceof SearchEditText);
        }
        for (int layout : new int[]{R.layout.fragment_view_pager, R.layout.fragment_alarm_view_pager}) {
            assertTrue(inflater.inflate(layout, null).findViewById(R.id.sliding_tab) instanceof SlidingTabLayout);
        }
        View serviceList = inflater.inflate(R.layout.fragment_service_list, null);
        assertTrue(serviceList instanceof KeyboardAwareLinearLayout);
        assertTrue(serviceList.findViewById(R.id.service_selection) instanceof ServiceSelectionView);
        assertTrue(inflater.inflate(R.layout.dialog_service_list, null) instanceof ServiceSelectionView);
        assertTrue(inflater.inflate(R.layout.fragment_login, null) instanceof KeyboardAwareLinearLayout);
        assertTrue(inflater.inflate(R.layout.fragment_lss_start, null) instanceof KeyboardAwareLinearLayout);
    }
}
