/*
 * Carries out the web client's events on the login fragment reached through the controller's host.
 * It shows and hides the progress bar, and opens sveid2fa links in an external app when one can
 * handle them. Otherwise it shows a dialog. Every host-based callback silently does nothing while
 * the host is null.
 */
package app.login.webview

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.http.SslError
import android.view.View
import app.login.LoginFragment
import app.ui.dialog.DialogBuilder
import se.dravavia.utforarapp.R

class WebLoginCallbacks(
    private val owner: WebLoginController
): LoginWebViewClient.WebClientListener {
    override fun onExternalUri(uri: Uri) {
        owner.host?.let { host ->
            val f = (host as LoginFragment.LoginWebHost).getFragment()
            val intent = Intent(Intent.ACTION_VIEW, uri)

            // queryIntentActivities checks first that some activity accepts the ACTION_VIEW
            // intent, since startActivity with no match would throw.
            val validIntent = f.activity.packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY).size > 0

            if (validIntent) {
                // NEW_TASK runs the external app in its own task. SINGLE_TOP reuses an instance
                // already on top.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                f.startActivity(intent)
            } else {
                DialogBuilder(f.activity).apply {
                    setTitleResource(R.string.external_login)
                    setMessageResource(R.string.auth_app_is_missing)
                    setPrimaryButton(R.string.ok, { f.onCloseClicked(it) })
                    show()
                }
            }
        }
    }

    /**
     * GONE also frees the bar's layout space, unlike INVISIBLE.
     */
    override fun hideProgress() {
        owner.host?.let {
            (it as LoginFragment.LoginWebHost).getFragment().webViewProgressBar.visibility = View.GONE
        }
    }

    /**
     * The yes button reports true to onProceed and cancel reports false. The dialog uses the
     * controller's context, not the host, so it shows even without a host.
     */
    override fun onSslError(error: SslError, onProceed: (proceed: Boolean) -> Unit) {
        DialogBuilder(owner.context).apply {
            setTitleResource(R.string.external_login)
            setMessageResource(R.string.leaving_the_app)
            setPrimaryButton(R.string.yes) { onProceed(true) }
            setCancelButton(R.string.cancel, object : DialogBuilder.CancelCallback {
                override fun onCancel() {
                    onProceed(false)
                }
            })
            show()
        }
    }

    override fun showProgress() {
        owner.host?.let {
            (it as LoginFragment.LoginWebHost).getFragment().webViewProgressBar.visibility = View.VISIBLE
        }
    }

    override fun onLoginPageLoaded() {
        owner.host?.let {
            (it as LoginFragment.LoginWebHost).getFragment().actionBar.f()
        }
    }

}
