/*
 * Lays out the practice screen: a toolbar on top and a padded box filling the remaining height.
 * The box shows exactly one of the configuring, review or summary slots, chosen by the current
 * ScreenState type. Reading `state.value` inside the layout makes the slot switch when the view
 * model replaces the state.
 */
@file:JvmMultifileClass
@file:JvmName("LetterPracticeScreenUIKt")

package ua.obtario.kanji.presentation.screen.main.screen.practice_letter.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ua.obtario.kanji.presentation.common.RestartGroup
import ua.obtario.kanji.presentation.common.asType
import ua.obtario.kanji.presentation.common.`AppListItemKt$$ExternalSyntheticLambda1`
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.LetterPracticeScreenContract.ScreenState

@Composable
@NonRestartableComposable
fun ScreenLayout(
    state: State<ScreenState>,
    toolbar: @Composable () -> Unit,
    configuring: @Composable () -> Unit,
    review: @Composable () -> Unit,
    summary: @Composable () -> Unit
) = RestartGroup(
    1838244734,
    `AppListItemKt$$ExternalSyntheticLambda1`(
        state,
        toolbar.asType(),
        configuring.asType(),
        review.asType(),
        summary.asType(),
        0
    )
) {
    Column(Modifier.fillMaxSize()) {
        toolbar()
        // `weight(1f)` gives the box all height the toolbar leaves free.
        Box(Modifier.fillMaxWidth().weight(1f).padding(horizontal = 16.dp)) {
            // This `when` covers every ScreenState subtype, so adding a new subtype requires a
            // branch here.
            when (state.value) {
                is ScreenState.Configuring -> configuring()
                is ScreenState.Review -> review()
                is ScreenState.Summary -> summary()
            }
        }
    }
}
