/*
 * Shows the settings list and the reminder setting row. SettingsScreen renders each item from the
 * view model through SyncScreenLambda2, with a number chosen by the item's type, then adds fixed
 * rows that navigate to the feedback, sponsor and account screens. SettingsReminderNotification
 * keeps no configuration of its own. The switch and the time dialog each pass a changed copy to
 * onChange, and the row only changes when the caller passes the new configuration back in.
 */
package ua.obtario.kanji.presentation.screen.main.screen.sync

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import kotlinx.datetime.LocalTime
import org.jetbrains.compose.resources.stringResource
import ua.obtario.kanji.Res
import ua.obtario.kanji.core.notification.ReminderNotificationConfiguration
import ua.obtario.kanji.dialog_apply
import ua.obtario.kanji.presentation.screen.main.MainDestination
import ua.obtario.kanji.presentation.screen.main.MainNavigationState
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.settings.AndroidReminderSettingListItem
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.settings.SettingsScreenViewModel
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.settings.items.DefaultHomeTabSettingItem

@Composable
fun SettingsScreen(state: MainNavigationState, viewModel: SettingsScreenViewModel) {
    Column {
        viewModel.items.forEach { item ->
            val classId = when (item) {
                is AndroidReminderSettingListItem -> 8
                is DefaultHomeTabSettingItem -> 11
                else -> 12
            }
            // key ties each item's composition state to the item itself, so that state follows the
            // item when the list changes.
            key(item) { SyncScreenLambda2(item, state, 0, classId)() }
        }
        // The Account row opens MainDestination.Sync.
        listOf("Feedback" to MainDestination.Feedback, "Sponsor" to MainDestination.Sponsor, "Account" to MainDestination.Sync)
            .forEach { (title, destination) ->
                ListItem(headlineContent = { Text(title) }, modifier = Modifier.clickable { state.navigate(destination) })
            }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsReminderNotification(
    configuration: ReminderNotificationConfiguration,
    onChange: (ReminderNotificationConfiguration) -> Unit
) {
    // Remembered only while this row stays in the composition.
    var showTimePicker by remember { mutableStateOf(false) }
    ListItem(
        headlineContent = { Text("Reminder") },
        supportingContent = { Text(configuration.time.toString()) },
        trailingContent = {
            Switch(checked = configuration.enabled, onCheckedChange = { onChange(configuration.copy(enabled = it)) })
        },
        modifier = Modifier.clickable { showTimePicker = true }
    )
    if (showTimePicker) {
        // Created only while the dialog is shown, so each opening starts from the currently
        // configured time; the picker uses 24-hour mode.
        val pickerState = rememberTimePickerState(configuration.time.hour, configuration.time.minute, true)
        // Dismissing closes the dialog without a change. Apply passes a copy with the picked hour
        // and minute, and zero seconds, to onChange, then closes the dialog.
        AlertDialog(
            onDismissRequest = { showTimePicker = false },
            confirmButton = {
                TextButton(onClick = {
                    onChange(configuration.copy(time = LocalTime(pickerState.hour, pickerState.minute)))
                    showTimePicker = false
                }) { Text(stringResource(Res.string.dialog_apply)) }
            },
            text = { TimePicker(pickerState) }
        )
    }
}
