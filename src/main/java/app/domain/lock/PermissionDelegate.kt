package app.domain.lock

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ui.base.BaseActivity
import app.ui.dialog.DialogBuilder
import se.dravavia.utforarapp.R
import timber.log.Timber

/**
 * A small helper object for checking and asking for permissions.
 */
object PermissionDelegate {

  /**
   * Holds the permissions of a pending request, the action to perform once they are granted, and
   * whether the user should be informed if they are not.
   */
  class PostPermissionRequestAction(
    val permission: List<String>,
    val toDo: PostAction,
    val informUserUponMissingPermissions: Boolean
  )

  /**
   * Request codes grow by one per request and are never reused, so each pending action gets its
   * own key.
   */
  private var nextRequestCode = 1024

  /**
   * The pending requests for permissions, ellaborating the post-permission action to take
   * after the permission request has been completed.
   *
   * The requestCode serves as the key for the post-permission action.
   */
  private val pendingRequests = hashMapOf<Int, PostPermissionRequestAction>()

  /**
   * Returns true if the given permission has been granted.
   */
  fun hasPermission(context: Context, permission: String) =
      ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

  /**
   * Runs [postAction] right away if the permission is granted, otherwise asks for it first.
   *
   * [activity] used to ask for permission and to display result dialogs
   * [explainingMessage] is shown in the first dialog
   * [postAction] is the action to run once the permission has been granted
   */
  @JvmStatic fun requestPermissionThen(
    activity: Activity,
    @StringRes explainingMessage: Int,
    permission: String,
    postAction: PostAction
  ) {

    val permissions = listOf(permission)
    if (permissions.all { hasPermission(activity, it) }) {
      postAction.run()
    } else {
      val requestCode = nextRequestCode++
      buildRequestDialog(activity, explainingMessage, requestCode, permissions, false, postAction).show()
    }
  }

  @JvmStatic fun requestPermissions(
    activity: Activity,
    @StringRes explainingMessage: Int,
    vararg permissions: String
  ) {
    // Only asks when at least one of the permissions has not been granted
    val hasMissingPermissions = permissions.any { !hasPermission(activity, it) }
    if (hasMissingPermissions) {
      // No post action is registered here, so the result handler finds no entry and only logs.
      // informUserUponMissingPermissions only matters in the permanently-denied dialog.
      buildRequestDialog(
          activity,
          explainingMessage,
          nextRequestCode++,
          listOf(*permissions),
          true,
          null
      ).show()
    }
  }

  private fun buildRequestDialog(
    activity: Activity,
    @StringRes explainingMessage: Int,
    requestCode: Int,
    permissions: List<String>,
    informUserUponMissingPermissions: Boolean,
    postAction: PostAction?
  ): Dialog {
    // Records which permissions were ever asked for. shouldShowRequestPermissionRationale is false
    // both before the first request and after a permanent denial, so it cannot tell the two apart
    // on its own.
    val mPreferences = activity.getSharedPreferences("se.dravavia.tesapp.permissions", Context.MODE_PRIVATE)

    // Whether every permission has been asked for before
    val hasAllBeenAsked = permissions.all { mPreferences.getBoolean("hasAsked_$it", false) }
    val canAllBeAsked = permissions.all { activity.shouldShowRequestPermissionRationale(it) }

    // If we have asked for all the permissions before, but we are still missing one. And the
    // user may no longer be asked for the permission (either by choosing "never ask" or if some
    // policy has denied the app the given permission) Then we must send the user to the settings
    // screen to enable the permission.
    if (hasAllBeenAsked && !canAllBeAsked) {

      return AlertDialog
          .Builder(activity)
          .setMessage(R.string.explain_permanently_denied_permission)
          .setPositiveButton(R.string.proceed) { _: DialogInterface, _: Int ->
            val settingsIntent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.packageName, null)
            )
            activity.startActivity(settingsIntent)
          }
          .setOnDismissListener {
            // If the permissions are crucial, finish the activity which requires them.
            if (informUserUponMissingPermissions) activity.finish()
          }
          .create()
    }

    // If we have a post-permission action for the missing permissions, register it. It will be
    // removed once the user has answered the request, and executed if the permissions were granted.
    if (postAction != null) {
      if (activity !is BaseActivity) {
        Timber.w(
            "The activity given to PermissionDelegate does not extend BaseActivity, and may not inform PermissionDelegate about permission results."
        )
      }
      if (pendingRequests.containsKey(requestCode)) {
        Timber.w("Overriding existing post action registered for ID $requestCode")
      }
      Timber.d("Registering permission action for ID $requestCode")
      pendingRequests[requestCode] =
          PostPermissionRequestAction(permissions, postAction, informUserUponMissingPermissions)
    }

    val builder = AlertDialog.Builder(activity)

    // Inform the user about why the missing permission is important
    val edit = mPreferences.edit()
    // Marked as asked before the dialog is shown, so a later call after a permanent denial leads
    // to the settings dialog.
    permissions.forEach { edit.putBoolean("hasAsked_$it", true) }
    edit.apply()
    // The request is made on any dismissal, including back or an outside tap, not only on the
    // positive button.
    builder
        .setMessage(explainingMessage)
        .setPositiveButton(R.string.proceed, NoOpClickListener)
        .setOnDismissListener {
          // After the dialog has been closed, ask for the missing permission
          ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), requestCode)
        }
    return builder.create()
  }

  /**
   * Proceed does nothing itself, because closing the dialog already triggers the request.
   */
  object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, p1: Int) {

    }
  }

  @JvmStatic fun onRequestPermissionsResult(
    activity: Activity,
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {

    // Results for codes without a registered action, such as those from requestPermissions, end
    // here.
    val requestData = pendingRequests[requestCode]
    if (requestData == null) {
      Timber.d("Received permission result for code $requestCode, which did not have any post-permission action to perform.")
      return
    }
    val remainingPermissions = hashSetOf<String>()

    // grantResults is indexed in step with permissions.
    permissions.forEachIndexed { index, permission ->
      if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
        remainingPermissions += permission
      }
    }
    // An interrupted request delivers empty arrays, so nothing was granted.
    if (grantResults.isEmpty()) {
      remainingPermissions += requestData.permission
    }

    // The action runs only when every answered permission was granted.
    if (remainingPermissions.isEmpty()) {
      Timber.i("Performing post permission action for code $requestCode")
      requestData.toDo.run()
    } else {
      Timber.e(
          "Not all permissions granted for request code $requestCode. Asked for ${requestData.permission}. Missing permissions: $remainingPermissions."
      )
      // For crucial permissions, the activity is finished when the dialog is either clicked or
      // dismissed.
      if (requestData.informUserUponMissingPermissions) {
        DialogBuilder(activity)
            .setTitle(R.string.permissions_denied)
            .setMessage(activity.getString(R.string.missing_important_permissions))
            .setPrimaryButton(R.string.exit, FinishOnClickListener(activity))
            .setDismissListener(FinishOnDismissListener(activity))
            .show()
      }
    }

    // The entry is removed in both outcomes, so a registered action runs at most once.
    pendingRequests.remove(requestCode)
  }

}
