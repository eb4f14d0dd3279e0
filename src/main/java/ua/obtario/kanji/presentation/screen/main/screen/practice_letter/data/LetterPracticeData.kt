/*
 * Holds the data types for letter practice. These are editable and stored configuration, queue
 * item descriptors, item content for writing, kanji reading and kana reading, the review state
 * built for each item, and per-mode layout settings. The review and layout types come in Writing
 * and Reading pairs, which the view model keeps matched.
 */
package ua.obtario.kanji.presentation.screen.main.screen.practice_letter.data

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import kotlinx.serialization.Serializable
import ua.obtario.kanji.core.srs.LetterPracticeType
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.DefaultCharacterWriterState
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.NewCardsOrder
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.PracticeAnswers

/**
 * Editable option holders that the configuring UI changes in place through their MutableState
 * values.
 */
sealed interface LetterPracticeConfiguration {
    data class Writing(val multipleStrokeInput: MutableState<Boolean>) : LetterPracticeConfiguration
    data class Reading(val useRomajiForKanaWords: MutableState<Boolean>) : LetterPracticeConfiguration
}

/**
 * The persisted form of the options. When a stored value lacks a field, kotlinx.serialization
 * fills it from these defaults.
 */
@Serializable
data class StoredLetterPracticeConfiguration(
    val practiceType: LetterPracticeType = LetterPracticeType.Writing,
    val newCardsOrder: NewCardsOrder = NewCardsOrder.First,
    val multipleStrokeInput: Boolean = false,
    val useRomajiForKanaWords: Boolean = false
)

/**
 * Identifies a queue item by its character and practice type. The review state use case casts
 * queue descriptors to this type.
 */
data class LetterPracticeQueueItemDescriptor(val character: String, val practiceType: LetterPracticeType)

data class LetterPracticeExample(val word: String, val reading: String, val meaning: String)

sealed interface LetterPracticeItemData {
    val character: String

    /**
     * Each element of `strokes` is one stroke given as an ordered list of points.
     */
    data class WritingData(
        override val character: String,
        val strokes: List<List<Offset>>,
        val readings: List<String>,
        val meanings: List<String>,
        val words: List<LetterPracticeExample>
    ) : LetterPracticeItemData

    data class KanjiReadingData(
        override val character: String,
        val on: List<String>,
        val kun: List<String>,
        val meanings: List<String>,
        val words: List<LetterPracticeExample>
    ) : LetterPracticeItemData

    /**
     * Used when the letter row has romaji. In that case `words` use `useRomajiForKanaWords` to
     * choose their reading form.
     */
    data class KanaReadingData(
        override val character: String,
        val romaji: String,
        val words: List<LetterPracticeExample>
    ) : LetterPracticeItemData
}

sealed interface LetterPracticeReviewState {
    val itemData: LetterPracticeItemData
    val answers: PracticeAnswers

    data class Writing(
        override val itemData: LetterPracticeItemData.WritingData,
        val writerState: DefaultCharacterWriterState,
        override val answers: PracticeAnswers
    ) : LetterPracticeReviewState

    /**
     * `itemData` is typed broadly because the reading path yields either kanji or kana data.
     * `showAnswer` starts false for each item and is set by `revealAnswer`.
     */
    data class Reading(
        override val itemData: LetterPracticeItemData,
        val showAnswer: MutableState<Boolean>,
        override val answers: PracticeAnswers
    ) : LetterPracticeReviewState
}

sealed interface LetterPracticeLayoutConfiguration {
    /**
     * `bottomSheetHeight` is mutable so an effect in the writing UI can resize the sheet when
     * writing completes.
     */
    data class WritingLayoutConfiguration(val bottomSheetHeight: MutableState<Dp>) : LetterPracticeLayoutConfiguration
    data object ReadingLayoutConfiguration : LetterPracticeLayoutConfiguration
}
