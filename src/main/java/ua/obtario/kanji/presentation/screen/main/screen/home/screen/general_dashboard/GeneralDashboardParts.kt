/*
 * Small pieces of the general dashboard: a row of chips for choosing a study target, and a button
 * shown when there are no decks. The selector holds no state of its own. The caller passes the
 * current target and updates it in onSelected.
 */
package ua.obtario.kanji.presentation.screen.main.screen.home.screen.general_dashboard

import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ua.obtario.kanji.Res
import ua.obtario.kanji.general_dashboard_study_target_no_decks
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.dashboard_common.StudyTarget
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.dashboard_common.title

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PracticeTypeSelector(selected: StudyTarget, onSelected: (StudyTarget) -> Unit) {
    // FlowRow wraps the five chips onto further lines when they don't fit the width. Only the chip
    // equal to selected is drawn as selected.
    FlowRow {
        StudyTarget.entries.forEach { target ->
            FilterChip(selected = target == selected, onClick = { onSelected(target) }, label = { Text(target.title()) })
        }
    }
}

@Composable
fun GeneralDashboardNoDecksButton(onClick: () -> Unit, modifier: Modifier) {
    Button(onClick = onClick, modifier = modifier) {
        Text(stringResource(Res.string.general_dashboard_study_target_no_decks))
    }
}
