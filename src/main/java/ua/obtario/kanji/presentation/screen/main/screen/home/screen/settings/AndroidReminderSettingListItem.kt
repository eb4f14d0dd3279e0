/*
 * Settings list entry for the reminder notification. It holds the reminder configuration as
 * mutable state and renders it by invoking SyncScreenLambda2 with the current value and a
 * FeedbackScreenLambda1 built from this item.
 */
package ua.obtario.kanji.presentation.screen.main.screen.home.screen.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ua.obtario.kanji.core.notification.ReminderNotificationConfiguration
import ua.obtario.kanji.presentation.screen.main.MainNavigationState
import ua.obtario.kanji.presentation.screen.main.screen.feedback.FeedbackScreenLambda1
import ua.obtario.kanji.presentation.screen.main.screen.sync.SyncScreenLambda2

class AndroidReminderSettingListItem(
    val configuration: MutableState<ReminderNotificationConfiguration>
) : SettingsScreenContract.ListItem {

    @Composable
    override fun content(state: MainNavigationState) {
        // Reading configuration.value here makes the entry recompose whenever the configuration is
        // replaced.
        SyncScreenLambda2(configuration.value, FeedbackScreenLambda1(6, this), 0, 9)()
    }
}
