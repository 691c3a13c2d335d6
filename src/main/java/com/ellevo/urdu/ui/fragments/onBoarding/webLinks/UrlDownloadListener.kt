/*
 * Turns a WebView download request into an outside app's VIEW of the same address, so the page
 * itself saves nothing.
 */
package com.ellevo.urdu.ui.fragments.onBoarding.webLinks

import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener
import androidx.fragment.app.Fragment

/**
 * Hands a download started in the info page's WebView to an external app as a VIEW of its url.
 */
class UrlDownloadListener(private val fragment: Fragment) : DownloadListener {

    /**
     * Only url is used; user agent, content disposition, MIME type and length are ignored.
     */
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        fragment.startActivity(intent)
    }
}
