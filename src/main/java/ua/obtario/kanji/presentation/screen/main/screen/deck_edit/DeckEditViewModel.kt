/*
 * Holds an editable copy of a letter or vocab deck and writes it back to the user database. load
 * fills state with one of two mutable editing states, built either from a new-deck request or from
 * stored rows. The add and search methods change that state and expect the matching kind to be
 * loaded. save compares the edited list with the stored rows inside one transaction, deleting what
 * was removed and inserting what was added. Compose snapshot state is used throughout, so the
 * editor recomposes as the lists and text change.
 */
package ua.obtario.kanji.presentation.screen.main.screen.deck_edit

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import ua.obtario.kanji.core.userdata.db.UserDataQueries
import ua.obtario.kanji.presentation.screen.main.MainDestination

/**
 * deckId is null for a deck not yet stored. For such a deck, save inserts a new one and delete
 * does nothing.
 */
data class DeckEditScreenConfiguration(val letters: Boolean, val deckId: Long?) {
    constructor(destination: MainDestination.DeckEdit) : this(destination.letters, destination.deckId)
}

class MutableLetterDeckEditingState(title: String, characters: List<String>) {
    val title = mutableStateOf(title)
    val characters: SnapshotStateList<String> = mutableStateListOf(*characters.toTypedArray())
    val input = mutableStateOf("")
}

/**
 * A null cardId marks a card added in this session. save inserts only those cards and keeps stored
 * cards matched by their id.
 */
data class VocabDeckEditingCard(val cardId: Long?, val wordId: Long, val kanjiReading: String?, val kanaReading: String, val meaning: String?)

class MutableVocabDeckEditingState(title: String, cards: List<VocabDeckEditingCard>) {
    val title = mutableStateOf(title)
    val cards: SnapshotStateList<VocabDeckEditingCard> = mutableStateListOf(*cards.toTypedArray())
    val query = mutableStateOf("")
    val results: MutableState<List<VocabDeckEditingCard>> = mutableStateOf(emptyList())
}

class DeckEditViewModel(
    val viewModelScope: CoroutineScope,
    private val queries: UserDataQueries,
    private val wordSearch: DeckEditWordSearch,
) {
    /**
     * Null until load runs, then either a MutableLetterDeckEditingState or a
     * MutableVocabDeckEditingState. The casts in the methods below throw if the state holds
     * anything else.
     */
    val state = mutableStateOf<Any?>(null)

    fun load(destination: MainDestination.DeckEdit) {
        val id = destination.deckId
        state.value = if (destination.letters) {
            // For a new letter deck, the items are characters, and repeats are dropped. For a
            // stored deck, executeAsOne fails if no deck row has that id.
            if (id == null) MutableLetterDeckEditingState(destination.title.orEmpty(), destination.items.distinct())
            else MutableLetterDeckEditingState(
                queries.getLetterDeck(id).executeAsOne().title,
                queries.getLetterDeckEntries(id).executeAsList().map { it.character },
            )
        } else {
            // For a new vocab deck, the items are built-in deck names, which are expanded into
            // unsaved cards.
            if (id == null) MutableVocabDeckEditingState(destination.title.orEmpty(), wordSearch.cards(destination.items))
            else MutableVocabDeckEditingState(
                queries.getVocabDeck(id).executeAsOne().title,
                queries.getVocabDeckCards(id).executeAsList().map {
                    // A stored card may lack a meaning. In that case the word's first meaning from
                    // app data fills it, and that can still be null.
                    VocabDeckEditingCard(it.id, it.word_id, it.kanji_reading, it.kana_reading, it.meaning ?: wordSearch.meaning(it.word_id))
                },
            )
        }
    }

    fun addLetters(text: String) {
        val editing = state.value as MutableLetterDeckEditingState
        // Splitting by code point keeps characters outside the basic plane, which are stored as
        // surrogate pairs, in one piece. Example: "日 本日" gives 日, space, 本, 日. Dropping blanks and
        // repeats leaves 日 and 本, and any of these already in the deck are skipped.
        text.codePoints().toArray().map { String(Character.toChars(it)) }.filter { it.isNotBlank() }
            .distinct().filter { it !in editing.characters }.forEach { editing.characters.add(it) }
        editing.input.value = ""
    }

    fun searchWords(text: String) {
        val editing = state.value as MutableVocabDeckEditingState
        editing.query.value = text
        // The raw text is kept as the query, but only the trimmed text is searched. A blank query
        // clears the results without a lookup.
        editing.results.value = if (text.isBlank()) emptyList() else wordSearch.search(text.trim())
    }

    fun addCard(card: VocabDeckEditingCard) {
        val editing = state.value as MutableVocabDeckEditingState
        // One card per word: a word already in the deck, whether new or stored, is ignored.
        if (editing.cards.none { it.wordId == card.wordId }) editing.cards.add(card)
    }

    /**
     * Returns false before load, so the toolbar's save does nothing until a state exists.
     */
    fun canSave(): Boolean = when (val editing = state.value) {
        is MutableLetterDeckEditingState -> editing.title.value.isNotBlank()
        is MutableVocabDeckEditingState -> editing.title.value.isNotBlank()
        else -> false
    }

    /**
     * Returns the deck id, whether the deck is new or existing. Throws if nothing has been loaded.
     */
    fun save(configuration: DeckEditScreenConfiguration): Long = when (val editing = state.value) {
        is MutableLetterDeckEditingState -> queries.transactionWithResult {
            val title = editing.title.value.trim()
            // An existing deck is renamed in place. Otherwise a deck is inserted, and its new id
            // is used for every entry written below.
            val id = configuration.deckId?.also { queries.renameLetterDeck(it, title) } ?: queries.insertLetterDeck(title)
            val stored = queries.getLetterDeckEntries(id).executeAsList()
            // Entries are compared by character. Example: stored a, b and edited b, c delete a's
            // row and insert c, leaving b's row untouched. For a new deck nothing is stored yet,
            // so every character is inserted.
            val removed = stored.filter { it.character !in editing.characters }.map { it.id }
            if (removed.isNotEmpty()) queries.deleteLetterDeckEntries(id, removed)
            editing.characters.filter { letter -> stored.none { it.character == letter } }.forEach { queries.insertLetterDeckEntry(id, it) }
            id
        }

        is MutableVocabDeckEditingState -> queries.transactionWithResult {
            val title = editing.title.value.trim()
            val id = configuration.deckId?.also { queries.renameVocabDeck(it, title) } ?: queries.insertVocabDeck(title)
            val stored = queries.getVocabDeckCards(id).executeAsList()
            // Vocab rows are matched by card id. A stored card missing from the edited list is
            // deleted. Cards with a null cardId are inserted with no stored meaning.
            val removed = stored.filter { card -> editing.cards.none { it.cardId == card.id } }.map { it.id }
            if (removed.isNotEmpty()) queries.deleteVocabDeckCards(id, removed)
            editing.cards.filter { it.cardId == null }.forEach { queries.insertVocabDeckCard(id, it.kanjiReading, it.kanaReading, it.wordId, null) }
            id
        }

        else -> error("Nothing to save")
    }

    fun delete(configuration: DeckEditScreenConfiguration) {
        // An unsaved deck has nothing stored to delete.
        val id = configuration.deckId ?: return
        if (configuration.letters) queries.deleteLetterDeck(id) else queries.deleteVocabDeck(id)
    }
}
