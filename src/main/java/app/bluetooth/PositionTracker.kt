/*
 * Contract for a position source that can be started, stopped and refreshed.
 */
package app.bluetooth

interface PositionTracker {
    fun start()
    fun stop()
    fun refresh()
}
