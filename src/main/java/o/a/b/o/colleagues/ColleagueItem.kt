/*
 * Pairs a colleague with a flag marking buildItems' extra leading entry.
 */
package o.a.b.o.colleagues

import se.dravavia.utforarapp.data.models.ColleagueInfo

class ColleagueItem(@JvmField val isFirst: Boolean, @JvmField val colleague: ColleagueInfo) {
}
