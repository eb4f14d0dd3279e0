/*
 * Settings entry that shows a picker titled "Default tab" over every DisplayableDefaultHomeTab
 * entry, with the current configuration value preselected. The selection callback is a
 * FeedbackScreenLambda1 built from this item.
 */
package ua.obtario.kanji.presentation.screen.main.screen.home.screen.settings.items

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ua.obtario.kanji.presentation.screen.main.MainNavigationState
import ua.obtario.kanji.presentation.screen.main.SettingsPickerListItem
import ua.obtario.kanji.presentation.screen.main.screen.feedback.FeedbackScreenLambda1
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.settings.SettingsScreenContract

class DefaultHomeTabSettingItem(
    val configuration: MutableState<DisplayableDefaultHomeTab>
) : SettingsScreenContract.ListItem {

    /**
     * The cast is unchecked, so a mismatched parameter type would only fail when the picker
     * invokes the callback.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun content(state: MainNavigationState) = SettingsPickerListItem(
        "Default tab",
        DisplayableDefaultHomeTab.entries,
        configuration.value,
        FeedbackScreenLambda1(8, this) as (DisplayableDefaultHomeTab) -> Unit
    )
}
