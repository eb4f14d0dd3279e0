/*
 * Opens one of five fixed web pages in the browser through UrlHandler, choosing the page by
 * classId. The instance is itself a no-argument function, so it can be passed wherever a () ->
 * Unit is expected.
 */
package ua.obtario.kanji.presentation.screen.main.screen.sync

import ua.obtario.kanji.presentation.common.UrlHandler

class SyncScreenLambda1(private val urlHandler: UrlHandler, private val classId: Int) : () -> Unit {
    override fun invoke() {
        // Any classId outside 0..4, including negatives, opens the same page as 0.
        when (classId) {
            0 -> urlHandler.openInBrowser("https://discord.gg/exampleinvite")
            1 -> urlHandler.openInBrowser("https://buymeacoffee.com/exampleuser")
            2 -> urlHandler.openInBrowser("https://app.example/account?deepLinkAuth=true")
            3 -> urlHandler.openInBrowser("https://app.example/")
            4 -> urlHandler.openInBrowser("https://youtube.com/@examplechannel")
            else -> urlHandler.openInBrowser("https://discord.gg/exampleinvite")
        }
    }
}
