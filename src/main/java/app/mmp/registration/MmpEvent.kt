/*
 * Lists the events that can trigger a registration post to the server.
 */
package app.mmp.registration

enum class MmpEvent {
    REGISTERING,
    LOGIN,
    LOGOUT,
    NETWORK_CONNECTIVITY_CHANGE
}
