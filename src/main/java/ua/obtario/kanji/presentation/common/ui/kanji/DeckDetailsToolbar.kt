/*
 * Top app bar for the deck details screen. The title and the three actions appear only once the
 * state holds a Loaded screen state; before that the title is empty and no actions are shown. The
 * actions report a sort-order toggle, sharing and editing back through the callbacks.
 */
@file:JvmMultifileClass
@file:JvmName("KanjiKt")

package ua.obtario.kanji.presentation.common.ui.kanji

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import org.jetbrains.compose.resources.stringResource
import ua.obtario.kanji.Res
import ua.obtario.kanji.common_dashboard_deck_edit
import ua.obtario.kanji.presentation.common.`AppListItemKt$$ExternalSyntheticLambda1`
import ua.obtario.kanji.presentation.common.RestartGroup
import ua.obtario.kanji.presentation.common.ui.UpButton
import ua.obtario.kanji.presentation.screen.main.screen.deck_details.DeckDetailsScreenContract
import ua.obtario.kanji.presentation.screen.main.screen.deck_details.data.DeckDetailsConfiguration

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@NonRestartableComposable
fun DeckDetailsToolbar(
    state: MutableState<*>,
    onUpClick: () -> Unit,
    onConfigurationChange: (DeckDetailsConfiguration) -> Unit,
    onShareClick: () -> Unit,
    onEditClick: () -> Unit,
) = RestartGroup(-411229178, `AppListItemKt$$ExternalSyntheticLambda1`(state, onConfigurationChange, onUpClick, onShareClick, onEditClick, 0, 3)) {
    // Safe cast: a null state, or any other state type, yields null instead of throwing.
    val loaded = state.value as? DeckDetailsScreenContract.ScreenState.Loaded
    TopAppBar(
        title = { Text(loaded?.title.orEmpty()) },
        navigationIcon = { UpButton(onUpClick) },
        actions = {
            if (loaded != null) {
                // Read during composition, so a click toggles the configuration as last shown.
                // Reading .value also recomposes the bar when the configuration changes.
                val configuration = loaded.configuration.value
                // The label names the current order: isDescending true reads "Newest first".
                TextButton(onClick = { onConfigurationChange(configuration.toggled()) }) { Text(if (configuration.isDescending) "Newest first" else "Oldest first") }
                TextButton(onClick = onShareClick) { Text("Share") }
                TextButton(onClick = onEditClick) { Text(stringResource(Res.string.common_dashboard_deck_edit)) }
            }
        },
    )
}
