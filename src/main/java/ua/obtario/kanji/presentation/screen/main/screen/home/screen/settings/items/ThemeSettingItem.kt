/*
 * Settings entry that shows a "Theme" picker over every AppTheme value and assigns the choice to
 * configuration. When that state is a SavedSettingState, the assignment also saves the choice.
 */
package ua.obtario.kanji.presentation.screen.main.screen.home.screen.settings.items

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ua.obtario.kanji.core.preferences.AppTheme
import ua.obtario.kanji.presentation.screen.main.MainNavigationState
import ua.obtario.kanji.presentation.screen.main.SettingsPickerListItem
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.settings.SettingsScreenContract

class ThemeSettingItem(
    val configuration: MutableState<AppTheme>
) : SettingsScreenContract.ListItem {

    /**
     * Reading configuration.value keeps the preselected value in step after each change.
     */
    @Composable
    override fun content(state: MainNavigationState) =
        SettingsPickerListItem("Theme", AppTheme.entries, configuration.value) { configuration.value = it }
}
