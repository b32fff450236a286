/*
 * Maps a patient schedule response to ScheduleItem objects, one per PatientScheduleDto, as the
 * mapping step of PatientPresenter's request stream.
 */
package app.presenter.schedule

import app.model.lockitem.ScheduleItem
import e.e.a.c.e.n.s
import g.a.y.g_2
import i.h.a
import se.dravavia.utforarapp.tesrest.model.generaldata.PatientScheduleDto

// Turns the patient's schedule into sorted timeline items
object PatientScheduleMapper : g_2<Any, Any> {

    override fun apply(schedule: Any): Any {
        val patientSchedule = schedule as List<PatientScheduleDto>
        val items = ArrayList<ScheduleItem>(s.B(patientSchedule, 10))
        for (patientVisitDto in patientSchedule) {
            items.add(ScheduleItem(patientVisitDto))
        }
        // With two or more items, a new list sorted by natural order is returned; with zero or one
        // item, the list goes to a.c instead.
        return if (items.size > 1) items.toTypedArray().sorted() else a.c(
            items
        )
    }
}
