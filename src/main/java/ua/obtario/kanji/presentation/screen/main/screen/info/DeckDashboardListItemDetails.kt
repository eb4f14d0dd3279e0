/*
 * Shows one deck's progress for one study target as a row: the target title, the counts of new,
 * due and done items, and a Start button that hands the whole progress back to the caller.
 */
package ua.obtario.kanji.presentation.screen.main.screen.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ua.obtario.kanji.Res
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.dashboard_common.DeckStudyProgress
import ua.obtario.kanji.presentation.screen.main.screen.home.screen.dashboard_common.title
import ua.obtario.kanji.srs_status_done
import ua.obtario.kanji.srs_status_due
import ua.obtario.kanji.srs_status_new

@Composable
fun DeckDashboardListItemDetails(progress: DeckStudyProgress, onPracticeClick: (DeckStudyProgress) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(progress.target.title())
        Text("${stringResource(Res.string.srs_status_new)} ${progress.new.size}")
        Text("${stringResource(Res.string.srs_status_due)} ${progress.due.size}")
        Text("${stringResource(Res.string.srs_status_done)} ${progress.done.size}")
        // Disabled only when the progress is limited and nothing is new or due. Limited with new 0
        // and due 0 is disabled, while unlimited with the same counts stays enabled. In that case
        // the vocab dashboard's practiceWordIds falls back to every card.
        TextButton(onClick = { onPracticeClick(progress) }, enabled = !progress.limited || (progress.new + progress.due).isNotEmpty()) { Text("Start") }
    }
}
