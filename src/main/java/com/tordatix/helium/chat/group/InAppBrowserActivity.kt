/*
 * Shows a web page under a toolbar, loading the URL from the "extra-input-url" intent extra with
 * JavaScript enabled. The toolbar's up arrow acts as back, and an inner client keeps followed
 * links inside the same WebView.
 */
package com.tordatix.helium.chat.group

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.databinding.ToolbarContainerBinding

class InAppBrowserActivity : AppCompatActivity() {

    var inputUrl: String? = null

    lateinit var binding: ToolbarContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ToolbarContainerBinding.inflate(
                layoutInflater
            )
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // Clearing the title leaves only the up arrow visible in the toolbar.
        supportActionBar?.title = null
        supportActionBar?.show()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayUseLogoEnabled(true)

        // Without this extra, inputUrl stays null and nothing is loaded.
        inputUrl = intent.extras?.getString("extra-input-url")

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = InAppWebViewClient()

        inputUrl?.let {
            binding.webView.loadUrl(it)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            android.R.id.home -> {
                // The up arrow is handled as a back press, not as navigation to a parent screen.
                super.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // Keeps every navigation inside this WebView instead of handing it to an external browser.
    inner class InAppWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(
            webView: WebView,
            url: String
        ): Boolean {
            // Returning true tells WebView the URL was handled here, so it loads in this view.
            webView.loadUrl(url)
            return true
        }
    }

}
