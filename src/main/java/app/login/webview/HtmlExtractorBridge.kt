/*
 * Pulls the JSON object out of HTML sent from JavaScript and passes it to the callback.
 */
package app.login.webview

import android.webkit.JavascriptInterface

class HtmlExtractorBridge(
    private val callback: (html: String) -> Unit
) {

    @JavascriptInterface
    fun getHtml(html: String) {
        try {
            // For '<pre>{"a":1}</pre>' this gives '{"a":1}'. Without a '>{' marker, indexing
            // throws and the callback gets an empty string.
            val htmlContent = "{" + html.split(">{")[1].split("}<")[0] + "}"
            callback(htmlContent)

        } catch (e: Exception) {
            e.printStackTrace()
            callback("")
        }
    }
}
