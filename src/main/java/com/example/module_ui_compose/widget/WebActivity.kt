/*
 * Sets the title text, makes the back view close the screen, and loads the page in a WebView with
 * JavaScript on.
 */
package com.example.module_ui_compose.widget

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.module_ui_compose.R

/** Shows the page of extra "url" under the title of extra "name". */
class WebActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        findViewById<TextView>(R.id.title).text = intent.getStringExtra("name")
        findViewById<View>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<WebView>(R.id.web).apply {
            // A plain WebViewClient keeps links loading inside this WebView rather than handing
            // them to another app.
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            loadUrl(intent.getStringExtra("url").orEmpty())
        }
    }
}
