/*
 * Provides a generic settings row for choosing one value of an enum. The row shows the title and
 * the current value's label, and tapping it opens a dialog of radio rows. The open flag lives in
 * the row's own remembered state. The dialog reports a pick through onSelected and then closes
 * itself through the same dismiss callback, so the caller only has to store the new value.
 */
package ua.obtario.kanji.presentation.screen.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import kotlin.enums.EnumEntries
import org.jetbrains.compose.resources.stringResource
import ua.obtario.kanji.Res
import ua.obtario.kanji.dialog_cancel
import ua.obtario.kanji.presentation.common.`AppListItemKt$$ExternalSyntheticLambda1`
import ua.obtario.kanji.presentation.common.RestartGroup

/**
 * Labels come from Enum.label(), so DisplayableDefaultHomeTab values show their tab names and all
 * other enums their constant names.
 */
@Composable
fun <E : Enum<E>> SettingsPickerListItem(title: String, entries: EnumEntries<E>, selected: E, onSelected: (E) -> Unit) {
    // Plain remember, not rememberSaveable, so an open dialog does not survive the composition
    // being recreated.
    var showPicker by remember { mutableStateOf(false) }
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = { Text(selected.label()) },
        modifier = Modifier.clickable { showPicker = true }
    )
    // The dismiss lambda clears the flag; Cancel, an outside tap and a pick all end by calling it.
    if (showPicker) SettingsPreferencePickerDialog({ showPicker = false }, title, entries, selected, onSelected)
}

@Composable
@NonRestartableComposable
fun <E : Enum<E>> SettingsPreferencePickerDialog(
    onDismissRequest: () -> Unit,
    title: String,
    entries: EnumEntries<E>,
    selected: E,
    onSelected: (E) -> Unit
) = RestartGroup(-1209338581, `AppListItemKt$$ExternalSyntheticLambda1`(onDismissRequest, title, entries, selected, onSelected, 0)) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onClick = onDismissRequest) { Text(stringResource(Res.string.dialog_cancel)) } },
        title = { Text(title) },
        text = {
            Column {
                // choose reports the entry first and then dismisses; dismissing alone leaves the
                // value unchanged.
                entries.forEach { entry ->
                    val choose = {
                        onSelected(entry)
                        onDismissRequest()
                    }
                    // Both the row and its radio button run choose, so a tap anywhere on the row
                    // selects; picking the already selected entry still calls onSelected.
                    Row(Modifier.clickable(onClick = choose)) {
                        RadioButton(selected = entry == selected, onClick = choose)
                        Text(entry.label())
                    }
                }
            }
        }
    )
}
