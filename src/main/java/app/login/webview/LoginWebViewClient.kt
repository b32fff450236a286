/*
 * Watches the login WebView's page loads and reports progress and state to a WebClientListener.
 * When a finished URL marks completed login, it injects JavaScript that sends the page HTML back
 * to the app. Any other finished page counts as the login form being ready. Links with a custom
 * authentication scheme are handed to the listener instead of loaded.
 */
package app.login.webview

import android.annotation.TargetApi
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A [WebViewClient] which will intercept the URL used when login is
 * completed successfully.
 */
class LoginWebViewClient : WebViewClient() {
    var listener: WebClientListener? = null

    override fun onPageFinished(view: WebView?, url: String?) {
        url?.let {
            // The script calls getHtml on the object exposed to JavaScript as HtmlViewer, wrapping
            // innerHTML in html tags. Progress stays visible until the result is handled.
            if (url.contains("/samlok")) {
                listener?.showProgress()
                view?.loadUrl(
                        "javascript:HtmlViewer.getHtml" + "('<html>'" + "+document.getElementsByTagName" +
                                "('html')[0].innerHTML+'</html>');"
                )
            } else {
                listener?.hideProgress()
                listener?.onLoginPageLoaded()
            }
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        super.onReceivedSslError(view, handler, error)
    }

    /**
     * This overload with WebResourceRequest exists only from API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url

        // Returning true stops the WebView from loading a sveid2fa link itself after the listener
        // gets it.
        if (uri?.scheme?.startsWith("sveid2fa")!!) {
            listener?.onExternalUri(uri!!)
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    interface WebClientListener {
        fun onExternalUri(uri: Uri)
        fun hideProgress()
        fun onSslError(error: SslError, onProceed: (proceed: Boolean) -> Unit)
        fun showProgress()
        fun onLoginPageLoaded()
    }
}
