package app.domain.lock

/**
 * An action to be performed once the requested permissions have been granted.
 */
interface PostAction {
  /**
   * Performs the action once all of the requested permissions are granted.
   *
   * @see PermissionDelegate.requestPermissionThen
   */
  fun run()
}
