/*
 * Holds the composables for the configuring and summary states and a height effect for the writing
 * review. The configuring form writes options straight into the MutableState fields of
 * ScreenState.Configuring, which `startPractice` later reads. The summary lists totals and
 * per-character counts. The effect resizes the writing layout's bottom sheet whenever writing
 * completes or a new item starts.
 */
package ua.obtario.kanji.presentation.screen.main.screen.practice_letter.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ua.obtario.kanji.Res
import ua.obtario.kanji.core.srs.LetterPracticeType
import ua.obtario.kanji.practice_new_cards_config_subtitle
import ua.obtario.kanji.practice_new_cards_config_title
import ua.obtario.kanji.practice_summary_empty
import ua.obtario.kanji.practice_summary_header_reviews
import ua.obtario.kanji.practice_summary_item_insights
import ua.obtario.kanji.practice_type_writing
import ua.obtario.kanji.presentation.dialog.PracticeConfigurationEnumSelector
import ua.obtario.kanji.presentation.screen.main.screen.feedback.FeedbackScreenLambda1
import ua.obtario.kanji.presentation.screen.main.screen.info.SummaryButtons
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.NewCardsOrder
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.LetterPracticeScreenContract.ScreenState
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.data.LetterPracticeLayoutConfiguration
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.data.LetterPracticeReviewState
import ua.obtario.kanji.presentation.screen.main.screen.sync.SyncScreenLambda2

/**
 * Writing uses a string resource, while Reading uses a fixed English label.
 */
@Composable
fun letterPracticeTypeTitle(type: LetterPracticeType): String = when (type) {
    LetterPracticeType.Writing -> stringResource(Res.string.practice_type_writing)
    LetterPracticeType.Reading -> "Reading"
}

@Composable
fun ConfiguringState(state: ScreenState.Configuring, onStart: () -> Unit) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // Menu visibility is local UI state and is not part of the screen state. It survives
        // recomposition but not leaving the composition.
        var expanded by remember { mutableStateOf(false) }
        Box {
            SyncScreenLambda2(letterPracticeTypeTitle(state.practiceType.value), { expanded = true }, 0, 16)()
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                // Entries are listed in enum declaration order. Choosing one writes the practice
                // type and closes the menu.
                LetterPracticeType.entries.forEach {
                    DropdownMenuItem(
                        text = { Text(letterPracticeTypeTitle(it)) },
                        onClick = {
                            state.practiceType.value = it
                            expanded = false
                        }
                    )
                }
            }
        }
        PracticeConfigurationEnumSelector(
            stringResource(Res.string.practice_new_cards_config_title),
            stringResource(Res.string.practice_new_cards_config_subtitle),
            NewCardsOrder.entries,
            state.newCardsOrder.value
        ) { state.newCardsOrder.value = it }
        // Only the switch for the selected type is shown. Both option holders stay in the state,
        // so switching types keeps each type's setting.
        when (state.practiceType.value) {
            LetterPracticeType.Writing -> SwitchRow("Multiple stroke input", state.writing.multipleStrokeInput.value) {
                state.writing.multipleStrokeInput.value = it
            }

            LetterPracticeType.Reading -> {
                // Remembered per `state.reading` instance, so a new Configuring state produces a
                // new handler.
                val romajiSwitch = remember(state.reading) { FeedbackScreenLambda1(11, state.reading) }
                SwitchRow("Romaji for kana words", state.reading.useRomajiForKanaWords.value) { romajiSwitch(it) }
            }
        }
        // Disabled when there are no characters, so `startPractice` is not reached with an empty
        // character list from this button.
        Button(onClick = onStart, enabled = state.characters.isNotEmpty(), modifier = Modifier.fillMaxWidth()) {
            Text("Start")
        }
    }
}

@Composable
private fun SwitchRow(text: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(text, Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

@Composable
fun SummaryState(state: ScreenState.Summary, onFinish: () -> Unit) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // An empty item list shows a message instead of a zero total header.
        if (state.items.isEmpty()) {
            Text(stringResource(Res.string.practice_summary_empty))
        } else {
            Text(stringResource(Res.string.practice_summary_header_reviews) + " ${state.reviews}")
            state.items.forEach {
                // Each line shows the character followed by the reviews and mistake counts
                // formatted into the resource string.
                Text("${it.character}  " + stringResource(Res.string.practice_summary_item_insights, it.reviews, it.wrong))
            }
        }
        // `rememberUpdatedState` lets the buttons call the latest `onFinish` even if a
        // recomposition passes a new lambda.
        SummaryButtons(rememberUpdatedState(onFinish))
    }
}

@Composable
fun UpdateBottomSheetHeightLaunchedEffect(
    layout: LetterPracticeLayoutConfiguration.WritingLayoutConfiguration,
    state: LetterPracticeReviewState.Writing
) {
    // Reading `isCompleted` here makes this composable recompose and restart the effect when the
    // value changes.
    val completed = state.writerState.isCompleted.value
    // Keyed on the review state and completion. A new item restarts the effect with `completed`
    // false, which sets the height back to 96.dp.
    LaunchedEffect(state, completed) {
        layout.bottomSheetHeight.value = if (completed) 320.dp else 96.dp
    }
}
