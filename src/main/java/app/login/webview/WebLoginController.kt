package app.login.webview

import android.content.Context
import android.webkit.WebView

class WebLoginController(
    val context: Context,
    val webView: WebView
) {
    interface WebLoginHost {

    }

    var host: WebLoginHost? = null
    /**
     * Built on first access, so the listener is created and attached once and then reused.
     */
    val lazyClient by lazy {
        LoginWebViewClient().apply {
            listener = WebLoginCallbacks(this@WebLoginController)
        }
    }
}
