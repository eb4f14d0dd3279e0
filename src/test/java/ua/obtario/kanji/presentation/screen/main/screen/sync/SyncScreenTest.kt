/*
 * Signs in and out from the account screen after moveServices and checks what is kept and what is
 * wiped. Sign-in stores a refresh token and an id token in the preferences under
 * SyncScreenViewModel.ACCOUNT. The website button opens the app's page, and sign-out removes the
 * letter decks from the user data.
 */
package ua.obtario.kanji.presentation.screen.main.screen.sync

import androidx.compose.ui.semantics.getAllSemanticsNodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.obtario.kanji.MainActivityDriver
import ua.obtario.kanji.core.preferences.PreferencesStore
import ua.obtario.kanji.core.userdata.db.UserDataQueries
import ua.obtario.kanji.presentation.screen.main.screen.account.AccountScreenContract
import ua.obtario.kanji.presentation.screen.main.screen.feedback.awaitShown
import ua.obtario.kanji.presentation.screen.main.screen.feedback.moveServices

@RunWith(RobolectricTestRunner::class)
class SyncScreenTest {

    @Test
    fun signInKeepsTheTokensAndSignOutWipesTheUserData() {
        moveServices()
        val koin = GlobalContext.get()
        val queries = koin.get<UserDataQueries>()
        // A deck inserted before sign-in gives sign-out something to wipe.
        queries.insertLetterDeck("Kana")
        MainActivityDriver().use { driver ->
            driver.click("Settings")
            driver.click("Account")
            driver.click("Sign in")
            awaitShown(driver) { driver.shows("Sign out") }
            assertTrue(driver.shows("Account: signed in"))
            val tokens = koin.get<PreferencesStore>().get(SyncScreenViewModel.ACCOUNT, AccountScreenContract.ScreenData.serializer())
            assertEquals(AccountScreenContract.ScreenData("local-refresh-token", "local-id-token"), tokens)

            val button = driver.node("Open website").boundsInRoot
            // The label is the last unmerged semantics node whose config mentions the button text.
            // Its left edge must sit more than half the button's height inside the button; for
            // example, a 48 px high button needs the label more than 24 px from its left edge.
            val label = driver.host.semanticsOwners.first().getAllSemanticsNodes(false).last { "Open website" in "${it.config}" }
            assertTrue(label.boundsInRoot.left - button.left > button.height / 2)
            driver.click("Open website")
            assertEquals("https://app.example/", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)

            driver.click("Sign out")
            awaitShown(driver) { driver.shows("Sign in") && queries.getLetterDecks().executeAsList().isEmpty() }
        }
    }
}
