/*
 * Drives the real main activity through the settings screen: it turns on the reminder switch,
 * chooses Words as the default tab and picks the dark theme. It then checks that one daily
 * repeating alarm was scheduled. Finally it checks that a second activity, started after the first
 * is destroyed, shows all three choices again.
 */
package ua.obtario.kanji.presentation.screen.main.screen.home.screen.settings

import android.app.AlarmManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.obtario.kanji.MainActivityDriver
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.search.tap

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @Test
    fun reminderDefaultTabAndThemeAreSetAndKeptAfterARestart() {
        val driver = MainActivityDriver()
        driver.click("Settings")
        // The switch has no text to click by, so it is found as the first semantics node that
        // carries a toggleable state, and its click action is invoked directly; idling afterwards
        // lets the toggle settle before the next clicks.
        val switch = driver.nodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        switch.config[SemanticsActions.OnClick].action!!()
        driver.idle()
        driver.click("Default tab")
        driver.tap("Words", true)
        driver.click("Theme")
        driver.click("Dark")
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java)).scheduledAlarms
        // Exactly one alarm must be scheduled, and it must repeat once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.single().intervalMs)
        // The first activity is taken through its whole lifecycle, so whatever the second driver
        // shows has to come from the kept settings.
        driver.controller.pause().stop().destroy()

        MainActivityDriver().use { restarted ->
            val selectedTab = restarted.nodes().first { it.config.getOrNull(SemanticsProperties.Selected) == true }
            assertEquals("Words", selectedTab.config[SemanticsProperties.Text].single().text)
            restarted.click("Settings")
            assertTrue(restarted.shows("Dark"))
            val switch = restarted.nodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            assertEquals(ToggleableState.On, switch.config[SemanticsProperties.ToggleableState])
        }
    }
}
