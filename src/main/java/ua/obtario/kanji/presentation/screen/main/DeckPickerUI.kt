/*
 * Builds the deck picker screen. ScreenContainer supplies the frame with the caller's title and up
 * action. Its content casts the shared state to Loaded and lists a "New empty deck" entry followed
 * by one row per deck. Choosing a deck or the create entry is reported through callbacks.
 */
@file:JvmMultifileClass
@file:JvmName("MainScreenKt")

package ua.obtario.kanji.presentation.screen.main

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import ua.obtario.kanji.presentation.common.AppListItem
import ua.obtario.kanji.presentation.common.`AppListItemKt$$ExternalSyntheticLambda1`
import ua.obtario.kanji.presentation.common.RestartGroup
import ua.obtario.kanji.presentation.common.asType
import ua.obtario.kanji.presentation.common.restartGroup
import ua.obtario.kanji.presentation.common.ui.FilledTextFieldLambda2
import ua.obtario.kanji.presentation.common.ui.ScreenContainer
import ua.obtario.kanji.presentation.screen.main.screen.deck_picker.DeckPickerDeck
import ua.obtario.kanji.presentation.screen.main.screen.deck_picker.DeckPickerScreenContract

/**
 * Takes an explicit Composer and change mask. The two empty lambdas leave those ScreenContainer
 * slots blank. state must hold Loaded whenever the content is composed, or the cast throws.
 */
fun DeckPickerScreenUI(
    state: MutableState<*>,
    onUpClick: () -> Unit,
    onCreateClick: () -> Unit,
    title: @Composable () -> Unit,
    createIcon: @Composable () -> Unit,
    onDeckClick: (DeckPickerDeck) -> Unit,
    composer: Composer,
    changed: Int,
) = composer.restartGroup(
    -1750424405,
    FilledTextFieldLambda2(state, onUpClick, onCreateClick, title.asType<Function2<*, *, *>>(), createIcon.asType(), onDeckClick, changed)
) {
    ScreenContainer(state, onUpClick, title, {}, {}, {
        // The create entry's title is fixed to "New empty deck" here, while its icon comes from
        // the caller.
        LoadedState(state.value as DeckPickerScreenContract.ScreenState.Loaded, onCreateClick, { Text("New empty deck") }, createIcon, onDeckClick)
    }, currentComposer, 0)
}

@Composable
@NonRestartableComposable
fun LoadedState(
    state: DeckPickerScreenContract.ScreenState.Loaded,
    onCreateClick: () -> Unit,
    createTitle: @Composable () -> Unit,
    createIcon: @Composable () -> Unit,
    onDeckClick: (DeckPickerDeck) -> Unit,
) = RestartGroup(
    893615540,
    `AppListItemKt$$ExternalSyntheticLambda1`(state as Any, onCreateClick as Any, createTitle as Any, createIcon as Any, onDeckClick, 0, 7)
) {
    // The create entry always comes first, even when decks is empty. Deck rows show their count as
    // trailing text and are not keyed.
    LazyColumn(Modifier.fillMaxSize()) {
        item {
            AppListItem(headlineContent = createTitle, leadingContent = createIcon, onClick = onCreateClick)
        }
        items(state.decks) { deck ->
            AppListItem(headlineContent = { Text(deck.title) }, trailingContent = { Text(deck.count.toString()) }, onClick = { onDeckClick(deck) })
        }
    }
}
