/*
 * Loads one vocab deck card and its dictionary word when the view model is built, and exposes them
 * as an editable Loaded state. edit switches to editing; save validates the fields, writes the
 * card back and leaves editing mode.
 */
package ua.obtario.kanji.presentation.screen.main.screen.vocab_card

import androidx.compose.runtime.mutableStateOf
import ua.obtario.kanji.core.appdata.db.VocabQueries
import ua.obtario.kanji.core.userdata.db.UserDataQueries
import ua.obtario.kanji.presentation.screen.main.MainDestination
import ua.obtario.kanji.presentation.screen.main.screen.vocab_card.VocabCardScreenContract.ScreenState

class VocabCardViewModel(
    private val destination: MainDestination.VocabCard,
    private val userDataQueries: UserDataQueries,
    private val vocabQueries: VocabQueries
) {

    val state = mutableStateOf<ScreenState>(ScreenState.Loading)

    init {
        // executeAsOne requires the card to exist. The dictionary word may be missing, which
        // leaves an empty dictionary meaning.
        val card = userDataQueries.getVocabDeckCard(destination.cardId).executeAsOne()
        val word = vocabQueries.getWord(card.word_id).executeAsOneOrNull()
        val dictionaryMeaning = word?.meanings.orEmpty().joinToString("; ")
        // Card values take priority over the dictionary: a null kanji reading or meaning falls
        // back to the word's kanji or to the dictionary meanings joined with "; ".
        state.value = ScreenState.Loaded(
            cardId = card.id,
            dictionaryMeaning = dictionaryMeaning,
            kanji = mutableStateOf(card.kanji_reading ?: word?.kanji.orEmpty()),
            kana = mutableStateOf(card.kana_reading),
            meaning = mutableStateOf(card.meaning ?: dictionaryMeaning),
            editing = mutableStateOf(false),
            errors = mutableStateOf(emptySet())
        )
    }

    fun edit() {
        (state.value as ScreenState.Loaded).editing.value = true
    }

    fun save() {
        val loaded = state.value as ScreenState.Loaded
        val errors = validateVocabCard(loaded.kanji.value, loaded.kana.value, loaded.meaning.value)
        loaded.errors.value = errors
        // On errors the fields stay in editing mode, and the errors state tells the screen which
        // messages to show.
        if (errors.isNotEmpty()) return
        // A blank kanji field is stored as null.
        val kanji = loaded.kanji.value.trim().ifEmpty { null }
        val kana = loaded.kana.value.trim()
        // A meaning left as the dictionary's is not stored, so the card keeps following the dictionary
        val meaning = loaded.meaning.value.trim().takeIf { it != loaded.dictionaryMeaning }
        userDataQueries.updateVocabDeckCard(loaded.cardId, kanji, kana, meaning)
        loaded.editing.value = false
    }
}
