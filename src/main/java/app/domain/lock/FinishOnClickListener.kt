/*
 * Closes the given activity whenever a view this listener is attached to is clicked.
 */
package app.domain.lock

import android.app.Activity
import android.view.View

class FinishOnClickListener(private val activity: Activity): View.OnClickListener {

  override fun onClick(p0: View?) {
    activity.finish()
  }
}
