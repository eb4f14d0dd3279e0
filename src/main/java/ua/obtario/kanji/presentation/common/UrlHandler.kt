/*
 * Opens a URL by handing the system an ACTION_VIEW intent through the given Context.
 */
package ua.obtario.kanji.presentation.common

import android.content.Context
import android.content.Intent
import android.net.Uri

interface UrlHandler {
    fun openInBrowser(url: String)
}

class AndroidUrlHandler(private val context: Context) : UrlHandler {
    override fun openInBrowser(url: String) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity Context start the activity.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
