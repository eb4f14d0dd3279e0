/*
 * Defines the vocab card screen state and the rules that check an edited card. The Loaded state
 * holds each editable field as MutableState so the screen can edit it in place.
 */
package ua.obtario.kanji.presentation.screen.main.screen.vocab_card

import androidx.compose.runtime.MutableState

object VocabCardScreenContract {

    sealed interface ScreenState {
        data object Loading : ScreenState

        data class Loaded(
            val cardId: Long,
            val dictionaryMeaning: String,
            val kanji: MutableState<String>,
            val kana: MutableState<String>,
            val meaning: MutableState<String>,
            val editing: MutableState<Boolean>,
            val errors: MutableState<Set<VocabCardError>>
        ) : ScreenState
    }
}

enum class VocabCardError { InvalidKanji, InvalidKana, EmptyMeaning }

/**
 * Covers the hiragana and katakana Unicode blocks.
 */
private fun Char.isKana() = this in '\u3040'..'\u30FF'

private fun Char.isKanji() = this in '\u4E00'..'\u9FFF' || this in '\u3400'..'\u4DBF' || this == '\u3005'

/**
 * Kanji may be blank, but if given it needs at least one kanji or kana character. Kana must be
 * non-blank and consist only of kana. For example, kanji "abc", kana "かな" and a blank meaning give
 * InvalidKanji and EmptyMeaning.
 */
fun validateVocabCard(kanji: String, kana: String, meaning: String): Set<VocabCardError> = buildSet {
    if (kanji.isNotBlank() && kanji.none { it.isKanji() || it.isKana() }) add(VocabCardError.InvalidKanji)
    if (kana.isBlank() || !kana.all { it.isKana() }) add(VocabCardError.InvalidKana)
    if (meaning.isBlank()) add(VocabCardError.EmptyMeaning)
}
