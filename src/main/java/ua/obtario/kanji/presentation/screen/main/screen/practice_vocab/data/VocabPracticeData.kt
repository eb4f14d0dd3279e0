/*
 * Holds the data the vocab practice passes around: one configuration entry per card, a queue
 * descriptor for each practice type, the word to show, and each type's mutable review state. The
 * view model builds the review states and edits their MutableState fields in place, so the UI
 * recomposes without needing a new Review state.
 */
package ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.data

import androidx.compose.runtime.MutableState
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.DefaultCharacterWriterState
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.PracticeAnswers

/**
 * Pairs one loaded card with the deck it was read from.
 */
data class VocabPracticeCardConfigurationData(val cardId: Long, val deckId: Long)

/**
 * cardId is shared by all three kinds, so the view model can look up the word without knowing
 * which kind it has.
 */
sealed interface VocabPracticeQueueItemDescriptor {
    val cardId: Long

    data class Flashcard(override val cardId: Long, val deckId: Long, val translationInFront: Boolean) :
        VocabPracticeQueueItemDescriptor

    data class ReadingPicker(override val cardId: Long, val deckId: Long, val showMeaning: Boolean) :
        VocabPracticeQueueItemDescriptor

    data class Writing(override val cardId: Long, val deckId: Long) : VocabPracticeQueueItemDescriptor
}

/** [furigana]: as "大(たい)木(ぼく)", when the dictionary has the word. */
data class VocabPracticeWord(val kanji: String?, val kana: String, val meaning: String, val furigana: String?)

/**
 * Pending until the writer finishes the character. Correct when there were no writer mistakes, or
 * at once when no strokes are known. Mistakes otherwise.
 */
enum class CharacterWritingStatus { Pending, Correct, Mistakes }

/** One character of the word to write; [writerState] is null when no strokes are known for it. */
data class VocabCharacterWritingData(
    val character: String,
    val writerState: DefaultCharacterWriterState?,
    val status: MutableState<CharacterWritingStatus>
)

/**
 * word and answers are common to all kinds; the other fields belong to each kind.
 */
sealed interface MutableVocabReviewState {
    val word: VocabPracticeWord
    val answers: PracticeAnswers

    data class Flashcard(
        override val word: VocabPracticeWord,
        override val answers: PracticeAnswers,
        val translationInFront: Boolean,
        val showAnswer: MutableState<Boolean>
    ) : MutableVocabReviewState

    /**
     * selected is null until an option is picked or the answer is revealed, and options include
     * the correct kana.
     */
    data class Reading(
        override val word: VocabPracticeWord,
        override val answers: PracticeAnswers,
        val showMeaning: Boolean,
        val options: List<String>,
        val selected: MutableState<String?>
    ) : MutableVocabReviewState

    /**
     * selectedIndex points into charactersData and starts at the first Pending character, or at 0
     * if there is none.
     */
    data class Writing(
        override val word: VocabPracticeWord,
        override val answers: PracticeAnswers,
        val charactersData: List<VocabCharacterWritingData>,
        val selectedIndex: MutableState<Int>
    ) : MutableVocabReviewState
}
