/*
 * Renders a title, a subtitle and one filter chip per enum entry, highlighting the chip equal to
 * the selected value. A click reports that entry through onSelected, while the current selection
 * stays owned by the caller.
 */
@file:JvmMultifileClass
@file:JvmName("VersionChangeDialogKt")

package ua.obtario.kanji.presentation.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import org.jetbrains.compose.resources.stringResource
import ua.obtario.kanji.presentation.common.RestartGroup
import ua.obtario.kanji.presentation.common.`AppListItemKt$$ExternalSyntheticLambda1`
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.DisplayableEnum
import kotlin.enums.EnumEntries

/**
 * Works for any enum type. Exactly one chip is highlighted when selected is one of entries, and
 * none otherwise.
 */
@Composable
@NonRestartableComposable
fun <E : Enum<E>> PracticeConfigurationEnumSelector(
    title: String,
    subtitle: String,
    entries: EnumEntries<E>,
    selected: E,
    onSelected: (E) -> Unit
) = RestartGroup(
    -245393542,
    `AppListItemKt$$ExternalSyntheticLambda1`(title, subtitle, entries, selected, onSelected, 0, 13)
) {
    Column {
        Text(title)
        Text(subtitle)
        Row {
            // A chip shows its localized title when the entry implements DisplayableEnum, and the
            // constant's name otherwise.
            entries.forEach {
                FilterChip(
                    selected = it == selected,
                    onClick = { onSelected(it) },
                    label = { Text((it as? DisplayableEnum)?.let { option -> stringResource(option.titleResource) } ?: it.name) }
                )
            }
        }
    }
}
