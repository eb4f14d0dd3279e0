/*
 * Lays out the radical picker: a wrapping row of chips, one per radical, then a progress bar while
 * a lookup runs, then a wrapping row of matching letters. Selection, results and loading all
 * arrive as parameters, and clicks go straight to the caller's callbacks, so the caller owns every
 * piece of state.
 */
package ua.obtario.kanji.presentation.screen.main.screen.home.screen.search.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ua.obtario.kanji.presentation.common.RestartGroup
import ua.obtario.kanji.presentation.screen.main.features.MigrationDialogLambda0

/**
 * Shows a full-width bar only while loading holds exactly true. Any other value, including a
 * non-Boolean one, shows nothing.
 */
@Composable
@NonRestartableComposable
fun LoadingIndicator(loading: State<*>) = RestartGroup(1360521437, MigrationDialogLambda0(loading, 0, 3)) {
    if (loading.value == true) LinearProgressIndicator(Modifier.fillMaxWidth())
}

/**
 * A chip is shown as selected when its radical is in selected. Each letter has clickable applied
 * before padding, so the 8dp padding is part of the tap area.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RadicalSearch(
    radicals: List<String>,
    selected: Set<String>,
    letters: List<String>,
    loading: State<Boolean>,
    onRadicalClick: (String) -> Unit,
    onLetterClick: (String) -> Unit
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
        FlowRow {
            radicals.forEach { radical ->
                FilterChip(
                    selected = radical in selected,
                    onClick = { onRadicalClick(radical) },
                    label = { Text(radical) }
                )
            }
        }
        // Sits between the two rows, so the bar appears just above the letters being replaced.
        LoadingIndicator(loading)
        FlowRow {
            letters.forEach { letter ->
                Text(letter, Modifier.clickable { onLetterClick(letter) }.padding(8.dp))
            }
        }
    }
}
