/*
 * Opens the sponsor screen from settings after moveServices and waits until two donor messages are
 * shown. It then checks that "Become a sponsor" starts a view intent for the sponsor page.
 */
package ua.obtario.kanji.presentation.screen.main.screen.sponsor

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.obtario.kanji.MainActivityDriver
import ua.obtario.kanji.presentation.screen.main.screen.feedback.awaitShown
import ua.obtario.kanji.presentation.screen.main.screen.feedback.moveServices

@RunWith(RobolectricTestRunner::class)
class SponsorScreenTest {

    @Test
    fun recentDonationsAreTheServicesDonorsWithTheBundledMessages() {
        moveServices()
        MainActivityDriver().use { driver ->
            driver.click("Settings")
            driver.click("Sponsor")
            // The wait ends only once both messages are on screen together.
            awaitShown(driver) { driver.shows("Aiko: Keep up the good work!") && driver.shows("A learner: For the kanji writing practice.") }
            driver.click("Become a sponsor")
            val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to "https://buymeacoffee.com/exampleuser", opened.action to opened.dataString)
        }
    }
}
