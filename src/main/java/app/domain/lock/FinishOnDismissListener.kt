/*
 * Closes the given activity whenever the dialog this listener is attached to is dismissed,
 * whatever caused the dismissal.
 */
package app.domain.lock

import android.app.Activity
import android.content.DialogInterface

class FinishOnDismissListener(private val activity: Activity): DialogInterface.OnDismissListener {

  override fun onDismiss(p0: DialogInterface?) {
    activity.finish()
  }
}
