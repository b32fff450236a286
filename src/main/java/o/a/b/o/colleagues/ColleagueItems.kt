package o.a.b.o.colleagues

import se.dravavia.utforarapp.data.models.ColleagueInfo

// Inserts a [ColleagueItem] for all items in [colleagues] and adds a [ColleagueItem]
// for the first.
fun buildItems(colleagues: List<ColleagueInfo>?): ArrayList<ColleagueItem> {
    val items = ArrayList<ColleagueItem>()

    // Null or empty input gives an empty list. Otherwise the result has one more item than the
    // input, because the first colleague is added twice.
    if (colleagues != null && colleagues.isNotEmpty()) {
        // Add a special ColleagueItem for first item
        items.add(ColleagueItem(true, colleagues[0]))

        for (colleague in colleagues) {
            items.add(ColleagueItem(false, colleague))
        }
    }
    return items
}
