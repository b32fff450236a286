/*
 * Loads a colleague's timeline by sending two server requests over the same date range, one for
 * the planned schedule and one for visit history, and turns each response into a sorted
 * ScheduleItem list. Both streams are handed to n_2.G together with ColleagueListMerger, and the
 * combined list goes to the view's showVisits. loadTimeline does nothing while colleagueInfo is
 * null, so an attachView call before setTitle only shows the loading state, and the later setTitle
 * starts the fetch.
 */
package app.presenter.schedule

import app.alarm.presenter.AlarmPresenter
import app.alarm.view.AlarmView2
import app.alarm.view.BaseView
import app.data.FeatureManager
import app.data.ModulePermissions
import app.data.StreamProvider
import app.domain.lock.VisitStarter
import app.model.lockitem.ScheduleItem
import ui.navigation.Navigator
import e.e.a.c.e.n.s
import g.a.n_2
import g.a.y.g_2
import g.a.z.e.e.u
import app.data.realm.p2
import app.util.m_2
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import se.dravavia.utforarapp.data.models.Action
import se.dravavia.utforarapp.data.models.ColleagueInfo
import se.dravavia.utforarapp.data.models.Person
import se.dravavia.utforarapp.data.models.ScheduleVisit
import se.dravavia.utforarapp.data.models.Visit
import se.dravavia.utforarapp.tesrest.actionhandler.actions.GetColleagueScheduleAction
import se.dravavia.utforarapp.tesrest.actionhandler.actions.GetColleagueVisitHistory
import se.dravavia.utforarapp.tesrest.model.actiondata.gethistory.VisitReceivedData
import se.dravavia.utforarapp.tesrest.model.actiondata.personnelschedule.PersonnelSchedule

open class ColleaguePresenter(
    loader: TimelineLoader, starter: VisitStarter, navigator: Navigator,
    permissions: ModulePermissions, stream: StreamProvider,
    approval: ApprovalManager, features: FeatureManager
) : BaseTimelinePresenter<AlarmView2>(loader, starter, navigator, permissions, stream, approval, features), AlarmPresenter {
    var colleagueInfo: ColleagueInfo? = null

    override fun setTitle(colleagueId: String) {
        colleagueInfo = loader.dataManager.getColleagueInfo(colleagueId)
        loadTimeline()

        view.setTitleText(colleagueInfo?.name)
    }

    override fun attachView(baseView: AlarmView2) {
        view = baseView as AlarmView2
        view.showLoading()
        pendingRefresh = true
        loadTimeline()
    }

    override fun loadTimeline() {
        if (colleagueInfo == null) return
        // The personnel code, not the id passed to setTitle, identifies the colleague in both
        // requests.
        val colleagueId = colleagueInfo!!.personnelCode
        val now = Date()
        // Offsets -12 and 12 are applied to the same now value, so both requests share one window
        // bounded by those two results.
        val startDate = m_2.b(now, -12)
        val endDate = m_2.b(now, 12)
        // Both requests go through the same data connection and are scoped to the session's
        // department guid.
        val scheduleSource = settings.dataConnection
        val action = GetColleagueScheduleAction(colleagueId, startDate, endDate)
        val scheduleObservable = scheduleSource.serverHandler.addAction(
            action,
            scheduleSource.userSession.departmentGuid
        )
            .v(g.a.w.a.a.a())
            .t(g_2<Any, Any> { response ->
                val personnelSchedule = response as PersonnelSchedule
                val list = ArrayList<ScheduleItem>()
                for (visitDto in personnelSchedule.visits) {
                    // Planned visits are converted with m_2.C0 and wrapped with the loader's
                    // context and data manager, while activities use the single-argument
                    // ScheduleItem constructor.
                    val visit: ScheduleVisit = m_2.C0(visitDto)
                    list.add(ScheduleItem(visit, loader.context, loader.dataManager))
                }
                for (activityDto in personnelSchedule.activities) {
                    list.add(ScheduleItem(m_2.B0(activityDto)))
                }
                Collections.sort(list)
                return@g_2 list
            })
        val historySource = settings.dataConnection
        val history = GetColleagueVisitHistory(colleagueId, startDate, endDate)
        val longPressObservable =
            historySource.serverHandler.addAction(history, historySource.userSession.departmentGuid)
                .v(g.a.w.a.a.a())
                .t(g_2<Any, Any> { response ->
                    val list = ArrayList<ScheduleItem>()
                    // The history response is cast to a list of VisitReceivedData, so a response
                    // of any other shape fails inside the stream.
                    for (visitReceivedData in response as List<VisitReceivedData>) {
                        val actions: List<Action> = m_2.l(visitReceivedData.actions)
                        // Each history record becomes a Visit with the record's id, and its person
                        // list is replaced by a new one holding a single Person that carries only
                        // the record's person name.
                        val visit = Visit(visitReceivedData.id)
                        m_2.m(visitReceivedData, visit, actions)
                        visit.setPersons(p2<Person>())
                        val person = Person()
                        person.setName(visitReceivedData.personName)
                        visit.getPersons().add(person)
                        list.add(ScheduleItem(visit, loader.context, loader.dataManager))
                    }
                    Collections.sort(list)
                    return@g_2 list
                })

        // History and schedule are shown together as one timeline
        u(
            n_2.G(longPressObservable, scheduleObservable, ColleagueListMerger())
                .i(
                    { list -> view.showVisits(list as List<ScheduleItem>) },
                    g.a.z.b.a.d,
                    g.a.z.b.a.c,
                    g.a.z.b.a.c
                )
        ).b(SigningSubscriber())
    }

    /**
     * Items in a colleague's timeline can never be selected.
     */
    override fun isItemSelectable(item: ScheduleItem): Boolean = false

    /**
     * This only hides the loading indicator; unlike PatientPresenter, it sets no empty-state text.
     */
    override fun resumeSigning() {
        view.hideLoading()
    }

    override fun reloadVisits() {
        refreshSubscription = s.V(g.a.z.b.a.b)
    }
}
