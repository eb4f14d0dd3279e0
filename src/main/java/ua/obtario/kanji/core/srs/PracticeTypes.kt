package ua.obtario.kanji.core.srs

import kotlinx.serialization.Serializable

/** How letters are practised. */
enum class LetterPracticeType { Writing, Reading }

/** How words are practised; the order is the one the vocab practice configuration reads. */
enum class VocabPracticeType { Flashcard, ReadingPicker, Writing }

/** Daily numbers of new and due cards for one practice type. */
@Serializable
data class PracticeLimit(val new: Int, val due: Int)
