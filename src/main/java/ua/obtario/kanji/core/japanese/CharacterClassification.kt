/*
 * Classifies one character by its Unicode block. The hiragana and katakana blocks map to the Kana
 * subtypes. The CJK Unified Ideographs block and Extension A map to Kanji. Any other character
 * gives null, half-width katakana included.
 */
package ua.obtario.kanji.core.japanese

import kotlinx.serialization.Serializable

/** What kind of Japanese letter a character is. */
sealed interface CharacterClassification {

    sealed interface Kana : CharacterClassification {
        @Serializable
        data object Hiragana : Kana

        @Serializable
        data object Katakana : Kana
    }

    data object Kanji : CharacterClassification

    companion object {
        fun of(character: Char): CharacterClassification? = when (character) {
            in '\u3041'..'\u309F' -> Kana.Hiragana
            in '\u30A0'..'\u30FF' -> Kana.Katakana
            in '\u4E00'..'\u9FFF', in '\u3400'..'\u4DBF' -> Kanji
            else -> null
        }
    }
}
