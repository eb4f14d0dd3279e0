/*
 * Shows review statistics. A toolbar with a back action sits above either a spinner or a list. The
 * list holds totals for today, the last seven days and all time, the number of new items in the
 * last seven days, and one row per key with its review and mistake counts. The state is passed
 * down as a MutableState, so the list redraws whenever the view model replaces it. The file
 * annotations put these functions into the InfoScreenKt class on the JVM.
 */
@file:JvmMultifileClass
@file:JvmName("InfoScreenKt")

package ua.obtario.kanji.presentation.screen.main.screen.info

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ua.obtario.kanji.core.userdata.db.GetReviewHistoryTotals
import ua.obtario.kanji.presentation.common.RestartGroup
import ua.obtario.kanji.presentation.screen.main.MainNavigationState
import ua.obtario.kanji.presentation.screen.main.features.MigrationDialogLambda0
import ua.obtario.kanji.presentation.getMultiplatformViewModel

@Composable
fun StatsScreen(state: MainNavigationState) {
    // Obtained without a key or arguments, unlike the info screens that key theirs by item.
    val viewModel = getMultiplatformViewModel<StatsViewModel>()
    Column(Modifier.fillMaxSize()) {
        InfoToolbar("Stats") { state.navigateBack() }
        StatsScreenUI(viewModel.state)
    }
}

/**
 * Loading shows a spinner. Loaded shows a lazy list in which four fixed summary rows come before
 * one row per keyStats entry.
 */
@Composable
@NonRestartableComposable
fun StatsScreenUI(state: MutableState<StatsScreenState>) = RestartGroup(-2015633071, MigrationDialogLambda0(state, 0, 4)) {
    when (val value = state.value) {
        StatsScreenState.Loading -> CircularProgressIndicator(Modifier.padding(16.dp))
        is StatsScreenState.Loaded -> LazyColumn(Modifier.fillMaxWidth()) {
            item { TotalsLine("Today", value.today) }
            item { TotalsLine("Last 7 days", value.week) }
            item { TotalsLine("All time", value.total) }
            item { Text("New in the last 7 days: ${value.newThisWeek}", Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) }
            // The key takes the remaining width, which pushes its counts to the row's end.
            items(value.keyStats) { stats ->
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
                    Text(stats.key, Modifier.weight(1f))
                    Text("${stats.reviews} reviews, ${stats.mistakes} mistakes")
                }
            }
        }
    }
}

/**
 * The value is divided by 60_000 and labelled min, so duration is read as milliseconds. With a
 * whole-number duration the division truncates, so 150000 shows 2 min.
 */
@Composable
private fun TotalsLine(title: String, totals: GetReviewHistoryTotals) {
    Text(
        "$title: ${totals.reviews} (${totals.duration / 60_000} min, ${totals.mistakes} mistakes)",
        Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
    )
}
