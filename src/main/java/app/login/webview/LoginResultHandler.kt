/*
 * Maps the login JSON to a UI outcome by substring checks, tested in order. OK goes first, so a
 * text that contains both OK and UserNotFound counts as a success. Each branch casts the
 * controller's host to LoginFragment.LoginWebHost and does nothing while the host is null.
 */
package app.login.webview

import app.login.LoginFragment
import app.login.LoginPresenter
import com.google.gson.Gson
import se.dravavia.utforarapp.R
import se.dravavia.utforarapp.tesrest.error.ApiError
import se.dravavia.utforarapp.tesrest.model.actiondata.login.LoginError
import se.dravavia.utforarapp.tesrest.model.actiondata.login.LoginReceivedData
import se.dravavia.utforarapp.tesrest.tes.TesServiceHandler

class LoginResultHandler (
    private val controller: WebLoginController
): (String) -> Unit {
    override fun invoke(jsonResult: String) {
        if (jsonResult.contains("OK")) {
            // Success
            val loginData = Gson().fromJson(jsonResult, LoginReceivedData::class.java)
            controller.host?.let { host ->
                ((host as LoginFragment.LoginWebHost)
                    .getFragment().presenter as LoginPresenter).onLoginReceived(loginData)
            }
        } else if (jsonResult.contains("UserNotFound")) {
            controller.host?.let { host ->
                (host as LoginFragment.LoginWebHost).getFragment().showError(R.string.user_not_found)
            }
        } else if (jsonResult.contains("OutdatedVersion", true)) {
            // The same JSON is parsed twice: once as the ApiError itself, and once with
            // TesServiceHandler's Gson into LoginError for its details.
            val error = Gson().fromJson(jsonResult, ApiError::class.java)
            error.details = TesServiceHandler.getGson().fromJson(jsonResult, LoginError::class.java)
            controller.host?.let { host ->
                ((host as LoginFragment.LoginWebHost).getFragment().presenter as LoginPresenter).showError(error)
            }
        } else {
            // Any text matching none of the markers, including the empty string from
            // HtmlExtractorBridge, is shown as a connection failure.
            controller.host?.let { host ->
                (host as LoginFragment.LoginWebHost).getFragment().showError(R.string.lock_action_status_code_connection_failed)
            }
        }
    }
}
