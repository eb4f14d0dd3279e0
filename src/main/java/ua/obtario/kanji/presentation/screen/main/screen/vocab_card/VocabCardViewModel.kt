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
        val card = destination.cardId?.let { userDataQueries.getVocabDeckCard(it).executeAsOne() }
        val wordId = card?.word_id ?: destination.wordId!!
        val word = vocabQueries.getWord(wordId).executeAsOneOrNull()
        val dictionaryMeaning = word?.meanings.orEmpty().joinToString("; ")
        state.value = ScreenState.Loaded(
            deckId = card?.deck_id ?: destination.deckId,
            cardId = mutableStateOf(card?.id),
            wordId = wordId,
            dictionaryMeaning = dictionaryMeaning,
            kanji = mutableStateOf(card?.kanji_reading ?: word?.kanji.orEmpty()),
            kana = mutableStateOf(card?.kana_reading ?: word?.kana.orEmpty()),
            meaning = mutableStateOf(card?.meaning ?: dictionaryMeaning),
            editing = mutableStateOf(card == null),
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
        if (errors.isNotEmpty()) return
        val kanji = loaded.kanji.value.trim().ifEmpty { null }
        val kana = loaded.kana.value.trim()
        // A meaning left as the dictionary's is not stored, so the card keeps following the dictionary
        val meaning = loaded.meaning.value.trim().takeIf { it != loaded.dictionaryMeaning }
        val cardId = loaded.cardId.value
        if (cardId == null) {
            loaded.cardId.value = userDataQueries.insertVocabDeckCard(loaded.deckId!!, kanji, kana, loaded.wordId, meaning)
        } else {
            userDataQueries.updateVocabDeckCard(cardId, kanji, kana, meaning)
        }
        loaded.editing.value = false
    }
}
