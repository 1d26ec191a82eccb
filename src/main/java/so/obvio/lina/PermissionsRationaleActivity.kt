/*
 * Shows a fixed web page full-screen in a WebView; the plain WebViewClient keeps link navigation
 * inside the view rather than opening a browser.
 */
package so.obvio.lina

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

class PermissionsRationaleActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.apply {
            webViewClient = WebViewClient()
            loadUrl("https://vendor.example/privacy-policy/")
        }
        setContentView(webView)
    }
}
