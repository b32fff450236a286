/*
 * Supplies the combining step that ColleaguePresenter uses to join its schedule and history lists
 * of ScheduleItem.
 */
package app.presenter.schedule

import g.a.y.c_2
import java.util.ArrayList
import java.util.Collections

// Joins two item lists into one sorted list
class ColleagueListMerger : c_2<Any, Any, Any> {
    /**
     * Elements of a come before those of b, and the stable sort keeps that order among equal
     * items; lists of zero or one element skip sorting.
     */
    override fun a(a: Any, b: Any): Any {
        val schedule = a as List<Comparable<Any>>
        val longPress = b as List<Comparable<Any>>
        val visits = ArrayList<Comparable<Any>>()
        visits.addAll(schedule)
        visits.addAll(longPress)
        if (visits.size > 1) {
            Collections.sort(visits)
        }
        return visits
    }
}
