/*
 * Loads one patient's schedule with a single server request and shows the mapped items on the
 * view. setSoundName must come first, because loadTimeline returns early until patient is set.
 * attachView also shows the loading state and triggers a load. Responses pass through
 * PatientScheduleMapper before reaching showVisits.
 */
package app.presenter.schedule

import app.alarm.presenter.AlarmSoundPresenter
import app.alarm.view.AlarmSoundView2
import app.alarm.view.BaseView
import app.data.FeatureManager
import app.data.ModulePermissions
import app.data.StreamProvider
import app.domain.lock.VisitStarter
import app.model.lockitem.ScheduleItem
import ui.navigation.Navigator
import e.e.a.c.e.n.s
import g.a.z.e.e.u
import app.util.m_2
import java.util.Date
import se.dravavia.utforarapp.R
import se.dravavia.utforarapp.data.models.Person
import se.dravavia.utforarapp.tesrest.actionhandler.actions.GetPatientScheduleAction

class PatientPresenter(
    loader: TimelineLoader, starter: VisitStarter, navigator: Navigator,
    permissions: ModulePermissions, stream: StreamProvider,
    approval: ApprovalManager, features: FeatureManager
) : BaseTimelinePresenter<AlarmSoundView2>(loader, starter, navigator, permissions, stream, approval, features), AlarmSoundPresenter {
    /**
     * These offsets are applied to the current time to bound the request window: -8 on the start
     * side and 12 on the end side. The window is therefore not symmetric, unlike the colleague
     * timeline's -12 and 12.
     */
    val daysBefore = -8
    val daysAfter = 12
    var patient: Person? = null

    override fun setSoundName(id: String) {
        patient = loader.dataManager.getPerson(id)
        // The ?. call lets this run before a view is attached, and a null patient gives a null
        // title.
        view?.setTitleText(patient?.name)
        loadTimeline()
    }

    override fun attachView(baseView: AlarmSoundView2) {
        view = baseView as AlarmSoundView2
        view.showLoading()
        pendingRefresh = true
        loadTimeline()
    }

    override fun loadTimeline() {
        if (patient == null) return
        val id: String = patient!!.id
        val now: Date = Date()
        val startDate: Date = m_2.b(now, daysBefore)
        val endDate: Date = m_2.b(now, daysAfter)
        val dataSource = settings.dataConnection
        val action = GetPatientScheduleAction(id, startDate, endDate)
        u(
            dataSource.serverHandler.addAction(action, dataSource.userSession.departmentGuid)
                .t(PatientScheduleMapper).v(g.a.w.a.a.a())
                .i(
                    { list -> view.showVisits(list as List<ScheduleItem>) },
                    g.a.z.b.a.d,
                    g.a.z.b.a.c,
                    g.a.z.b.a.c
                )
        ).b(SigningSubscriber())
    }

    override fun isItemSelectable(item: ScheduleItem): Boolean = false

    /**
     * Besides hiding the loading indicator, this sets the empty-state text to the planning string.
     */
    override fun resumeSigning() {
        view.hideLoading()
        view.setEmptyText(R.string.empty_timeline_planning)
    }

    override fun reloadVisits() {
        refreshSubscription = s.V(g.a.z.b.a.b)
    }
}
