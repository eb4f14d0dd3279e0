/*
 * Looks up app-data vocabulary and turns the words it finds into unsaved deck-editing cards. Each
 * card has a null card id and carries the word's first meaning.
 */
package ua.obtario.kanji.presentation.screen.main.screen.deck_edit

import ua.obtario.kanji.core.appdata.db.VocabQueries
import ua.obtario.kanji.core.appdata.db.Word

class DeckEditWordSearch(private val vocabQueries: VocabQueries) {

    /**
     * Text matches come first. distinctBy keeps the first copy, so a word found both ways stays at
     * its text-match position.
     */
    fun search(text: String): List<VocabDeckEditingCard> =
        (vocabQueries.getWordsWithText(text).executeAsList() + vocabQueries.searchWordsByMeaning(text, 0, 50).executeAsList())
            .distinctBy { it.id }.map { it.toCard() }

    /** The cards of the built-in [decks]. */
    fun cards(decks: List<String>): List<VocabDeckEditingCard> = decks.flatMap { vocabQueries.getVocabDeckCards(it).executeAsList() }
        .map { VocabDeckEditingCard(null, it.word_id, it.kanji, it.kana, it.meaning) }

    /**
     * Null when the word is missing or has no meanings.
     */
    fun meaning(wordId: Long): String? = vocabQueries.getWord(wordId).executeAsOneOrNull()?.meanings?.firstOrNull()

    private fun Word.toCard() = VocabDeckEditingCard(null, id, kanji, kana, meanings.firstOrNull())
}
