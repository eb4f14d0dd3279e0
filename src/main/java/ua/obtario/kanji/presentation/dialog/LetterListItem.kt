/*
 * Draws one letter row of the deck details list: the character as headline, its SRS status label
 * beneath it, a selection checkbox in front and a forward arrow at the end. Selection is read from
 * a shared State holding the selected keys. Toggling the checkbox only notifies onSelectClick, so
 * the checkmark changes only when the caller replaces that set. The arrow's graphics layer is set
 * up from the letter deck configuration.
 */
@file:JvmMultifileClass
@file:JvmName("VersionChangeDialogKt")

package ua.obtario.kanji.presentation.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import ua.obtario.kanji.presentation.common.AppListItem
import ua.obtario.kanji.presentation.common.`AppListItemKt$$ExternalSyntheticLambda1`
import ua.obtario.kanji.presentation.common.RestartGroup
import ua.obtario.kanji.presentation.screen.main.screen.deck_details.data.DeckDetailsConfiguration
import ua.obtario.kanji.presentation.screen.main.screen.deck_details.data.DeckDetailsListItem
import ua.obtario.kanji.presentation.screen.main.screen.feedback.FeedbackScreenLambda1

/**
 * The body runs through RestartGroup with a fixed key and a lambda capturing all five parameters.
 */
@Suppress("UNCHECKED_CAST")
@Composable
@NonRestartableComposable
fun LetterListItem(
    letter: DeckDetailsListItem.Letter,
    selected: State<Set<String>>,
    configuration: DeckDetailsConfiguration.LetterDeckConfiguration,
    onClick: (DeckDetailsListItem.Letter) -> Unit,
    onSelectClick: (DeckDetailsListItem) -> Unit,
) = RestartGroup(
    -1313064006,
    `AppListItemKt$$ExternalSyntheticLambda1`(letter as Any, selected as Any, configuration as Any, onClick as Any, onSelectClick, 0, 2)
) {
    // The checkbox tests letter.key against selected.value and ignores the new checked value it is
    // given; it passes the whole item to onSelectClick. The arrow icon has no content description,
    // so the row's click carries its meaning.
    AppListItem(
        headlineContent = { Text(letter.character, style = MaterialTheme.typography.headlineSmall) },
        supportingContent = { Text(srsStatus(letter.status)) },
        leadingContent = { Checkbox(checked = letter.key in selected.value, onCheckedChange = { onSelectClick(letter) }) },
        trailingContent = {
            Icon(
                Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null,
                modifier = Modifier.graphicsLayer(FeedbackScreenLambda1(2, configuration) as GraphicsLayerScope.() -> Unit),
            )
        },
        onClick = { onClick(letter) },
    )
}
