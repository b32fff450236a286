/*
 * Shows one colleague's schedule as a timeline. injectComponent fills the base fragment's fields
 * from the feature component's app component and takes the colleague schedule presenter.
 * onViewCreated then passes the colleague id from the arguments to the presenter's setTitle, which
 * loads the timeline and sets the title.
 */
package app.presenter.schedule

import android.os.Bundle
import android.view.View
import app.alarm.presenter.AlarmPresenter
import app.alarm.view.AlarmView2
import app.core2.Marker
import app.di.component.AppComponent

open class ColleagueFragment : TimelineFragment<AlarmPresenter, AlarmView2>(), AlarmView2 {

    override fun injectComponent(component: Marker) {
        component as AppComponent.SubComponent.FeatureComponent
        navigator = component.subComponent.appComponent().preferences.get()
        messenger = component.subComponent.appComponent().toastHelperProvider.get()
        preferences = component.subComponent.appComponent().modulePermissions.get()
        screenTracker = component.subComponent.appComponent().analytics.get()
        presenter = component.colleagueSchedulePresenter.get()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This throws if the fragment was created without arguments; if the id is missing, the
        // presenter is never called.
        val colleagueId = arguments!!.getString("ARG_COLLEAGUE_ID")
        colleagueId?.let {
            presenter.setTitle(colleagueId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
