/*
 * Defines the states the vocab practice screen moves through, along with the toggles and summary
 * rows they carry. The view model sets Configuration in its init, a new Review for each queue
 * item, and a Summary once the queue has no current item. Loading only holds until init replaces
 * it.
 */
package ua.obtario.kanji.presentation.screen.main.screen.practice_vocab

import androidx.compose.runtime.MutableState
import ua.obtario.kanji.core.srs.VocabPracticeType
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.data.MutableVocabReviewState
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.data.VocabPracticeCardConfigurationData
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.data.VocabPracticeWord
import kotlin.time.Duration

object VocabPracticeScreenContract {

    sealed interface ScreenState {
        data object Loading : ScreenState

        /**
         * The flashcard and reading picker toggles are MutableState, so the UI can flip them in
         * place without copying this state.
         */
        data class Configuration(
            val practiceType: VocabPracticeType,
            val cards: List<VocabPracticeCardConfigurationData>,
            val flashcard: FlashcardConfiguration,
            val readingPicker: ReadingPickerConfiguration
        ) : ScreenState

        /**
         * left is the queue size read at the moment this item was shown.
         */
        data class Review(val reviewState: MutableVocabReviewState, val left: Int) : ScreenState

        /**
         * reviews and correct are summed over the items on every read; for example, items with 3
         * and 1 reviews give 4.
         */
        data class Summary(val duration: Duration, val items: List<SummaryItem>) : ScreenState {
            val reviews: Int get() = items.sumOf { it.reviews }
            val correct: Int get() = items.sumOf { it.correct }
        }
    }

    data class FlashcardConfiguration(val translationInFront: MutableState<Boolean>)

    data class ReadingPickerConfiguration(val showMeaning: MutableState<Boolean>)

    /** One practised word: its reviews, the mistakes made in them all, and the reviews made without one. */
    data class SummaryItem(val word: VocabPracticeWord, val reviews: Int, val wrong: Int, val correct: Int)
}
