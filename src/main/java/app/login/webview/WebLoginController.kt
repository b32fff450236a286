/*
 * Holds the login WebView, its host and a lazily built client whose callbacks point back here.
 * Callers read webViewClient.value.
 */
package app.login.webview

import android.content.Context
import android.webkit.WebView

class WebLoginController(
    val context: Context,
    @JvmField val webView: WebView
) {
    interface WebLoginHost {

    }

    @JvmField var host: WebLoginHost? = null
    @JvmField val webViewClient = lazy {
        LoginWebViewClient().apply {
            listener = WebLoginCallbacks(this@WebLoginController)
        }
    }
}
