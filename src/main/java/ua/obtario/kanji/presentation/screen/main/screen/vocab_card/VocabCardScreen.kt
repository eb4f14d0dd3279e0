/*
 * Shows one vocab deck card, either as read-only fields or as editable text fields with validation
 * messages. VocabCardViewModel owns all the state. The screen reads its Loaded state and switches
 * between edit and save through the toolbar action, which calls the view model. While the state is
 * still loading, nothing is drawn in the body or the action area.
 */
package ua.obtario.kanji.presentation.screen.main.screen.vocab_card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import ua.obtario.kanji.Res
import ua.obtario.kanji.presentation.common.ui.ScreenContainer
import ua.obtario.kanji.presentation.getMultiplatformViewModel
import ua.obtario.kanji.presentation.screen.main.MainDestination
import ua.obtario.kanji.presentation.screen.main.MainNavigationState
import ua.obtario.kanji.presentation.screen.main.screen.vocab_card.VocabCardScreenContract.ScreenState
import ua.obtario.kanji.vocab_card_action_edit
import ua.obtario.kanji.vocab_card_action_save
import ua.obtario.kanji.vocab_card_dictionary_meaning
import ua.obtario.kanji.vocab_card_invalid_kana
import ua.obtario.kanji.vocab_card_invalid_kanji
import ua.obtario.kanji.vocab_card_invalid_meaning
import ua.obtario.kanji.vocab_card_kana
import ua.obtario.kanji.vocab_card_kanji
import ua.obtario.kanji.vocab_card_meaning
import ua.obtario.kanji.vocab_card_missing_meaning
import ua.obtario.kanji.vocab_card_title

@Composable
fun VocabCardScreen(destination: MainDestination.VocabCard, state: MainNavigationState) {
    // The key uses the identity hash of the destination object, so a different destination
    // instance, even for the same card, gets a separate key.
    val viewModel = getMultiplatformViewModel<VocabCardViewModel>("VocabCard@${System.identityHashCode(destination)}", destination)
    val screenState = viewModel.state
    ScreenContainer(
        screenState,
        { state.navigateBack() },
        { Text(stringResource(Res.string.vocab_card_title)) },
        {
            val loaded = screenState.value as? ScreenState.Loaded
            when {
                loaded == null -> {}
                // The action shows Edit while viewing and Save while editing. When validation
                // fails, save leaves editing on, so the button stays Save.
                !loaded.editing.value -> TextButton(onClick = viewModel::edit) { Text(stringResource(Res.string.vocab_card_action_edit)) }
                else -> TextButton(onClick = viewModel::save) { Text(stringResource(Res.string.vocab_card_action_save)) }
            }
        },
        {},
        {
            val loaded = screenState.value as? ScreenState.Loaded
            if (loaded != null) VocabCard(loaded)
        },
        currentComposer,
        0
    )
}

@Composable
private fun VocabCard(card: ScreenState.Loaded) {
    val errors = card.errors.value
    Column(Modifier.padding(16.dp)) {
        // Editing shows inputs bound directly to the card's MutableStates, so typing updates the
        // view model's values without a callback. Each field shows its error text only when
        // validation flagged it.
        if (card.editing.value) {
            CardTextField(card.kanji, Res.string.vocab_card_kanji, Res.string.vocab_card_invalid_kanji.takeIf { VocabCardError.InvalidKanji in errors })
            CardTextField(card.kana, Res.string.vocab_card_kana, Res.string.vocab_card_invalid_kana.takeIf { VocabCardError.InvalidKana in errors })
            CardTextField(card.meaning, Res.string.vocab_card_meaning, Res.string.vocab_card_invalid_meaning.takeIf { VocabCardError.EmptyMeaning in errors })
        } else {
            CardField(Res.string.vocab_card_kanji, card.kanji.value)
            CardField(Res.string.vocab_card_kana, card.kana.value)
            // The label marks the meaning as the dictionary's only when it is non-empty and equals
            // the dictionary text. An empty meaning shows a missing-meaning placeholder instead.
            val fromDictionary = card.meaning.value.isNotEmpty() && card.meaning.value == card.dictionaryMeaning
            CardField(
                if (fromDictionary) Res.string.vocab_card_dictionary_meaning else Res.string.vocab_card_meaning,
                card.meaning.value.ifEmpty { stringResource(Res.string.vocab_card_missing_meaning) }
            )
        }
    }
}

/**
 * A label above its value, as two plain texts.
 */
@Composable
private fun CardField(label: StringResource, value: String) {
    Text(stringResource(label))
    Text(value)
}

/**
 * A null error leaves the field in its normal state with no supporting text; a non-null error
 * marks the field and shows that message below it.
 */
@Composable
private fun CardTextField(value: MutableState<String>, label: StringResource, error: StringResource?) {
    TextField(
        value = value.value,
        onValueChange = { value.value = it },
        label = { Text(stringResource(label)) },
        isError = error != null,
        supportingText = error?.let { { Text(stringResource(it)) } }
    )
}
