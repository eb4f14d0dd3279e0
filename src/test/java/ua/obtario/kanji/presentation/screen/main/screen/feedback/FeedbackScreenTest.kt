/*
 * Sends feedback through the app to LocalServices running on a free local port and checks what the
 * service received. moveServices stores that address in the preferences and starts the services,
 * and is called before the driver is built. awaitShown polls driver frames because replies arrive
 * on other threads.
 */
package ua.obtario.kanji.presentation.screen.main.screen.feedback

import java.net.ServerSocket
import kotlinx.serialization.builtins.serializer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import ua.obtario.kanji.MainActivityDriver
import ua.obtario.kanji.core.network.ServiceClient
import ua.obtario.kanji.core.preferences.PreferencesStore
import ua.obtario.kanji.stubs.LocalServices

/** Runs [driver] frames until [done] holds (the services answer on other threads). */
fun awaitShown(driver: MainActivityDriver, done: () -> Boolean) {
    // Up to 100 frames, each about 80 ms of sleep, before it fails listing what is shown.
    repeat(100) { if (done()) return; driver.idle() }
    throw AssertionError("Not shown; shown: ${driver.texts()}")
}

/** Points the app's services at a free port (so parallel runs don't meet) and runs the local services there. */
fun moveServices() {
    // Port 0 asks the OS for a free port; the socket is closed and only the number is kept.
    val address = "http://127.0.0.1:" + ServerSocket(0).use { it.localPort }
    GlobalContext.get().get<PreferencesStore>().set(ServiceClient.SERVICE_ADDRESS, String.serializer(), address)
    LocalServices.start(address)
}

@RunWith(RobolectricTestRunner::class)
class FeedbackScreenTest {

    @Test
    fun feedbackReachesTheLocalServiceAndTheFormIsEmptyOnTheNextVisit() {
        moveServices()
        MainActivityDriver().use { driver ->
            driver.click("Settings")
            driver.click("Feedback")
            driver.type("Lovely kana charts")
            driver.click("Send")
            awaitShown(driver) { driver.shows("Feedback sent") }
            // The received body must hold the default topic "General" and the typed text.
            assertTrue(LocalServices.receivedFeedback.any { "\"topic\":\"General\"" in it && "Lovely kana charts" in it })
            driver.back()
            driver.click("Feedback")
            // Coming back to the form must show neither the sent message nor the confirmation.
            assertTrue(!driver.shows("Feedback sent") && !driver.shows("Lovely kana charts"))
        }
    }
}
