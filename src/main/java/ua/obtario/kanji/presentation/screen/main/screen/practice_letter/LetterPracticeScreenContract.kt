/*
 * Defines the screen's state model. Configuring holds editable options as MutableState fields,
 * Review holds the current item and its layout, and Summary holds per-character results.
 */
package ua.obtario.kanji.presentation.screen.main.screen.practice_letter

import androidx.compose.runtime.MutableState
import ua.obtario.kanji.core.srs.LetterPracticeType
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.NewCardsOrder
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.data.LetterPracticeConfiguration
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.data.LetterPracticeLayoutConfiguration
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.data.LetterPracticeReviewState

object LetterPracticeScreenContract {

    sealed interface ScreenState {
        /**
         * The MutableState fields are written directly by the configuring UI and read once by
         * `startPractice` when practice begins.
         */
        data class Configuring(
            val characters: List<String>,
            val practiceType: MutableState<LetterPracticeType>,
            val newCardsOrder: MutableState<NewCardsOrder>,
            val writing: LetterPracticeConfiguration.Writing,
            val reading: LetterPracticeConfiguration.Reading
        ) : ScreenState

        data class Review(
            val layout: LetterPracticeLayoutConfiguration,
            val reviewState: LetterPracticeReviewState
        ) : ScreenState

        data class Summary(val items: List<SummaryItem>) : ScreenState {
            /**
             * Total reviews over all items. For example, items with 3 and 2 reviews give 5.
             */
            val reviews: Int get() = items.sumOf { it.reviews }
        }
    }

    /**
     * `wrong` is the sum of recorded mistakes for the character, not the number of wrong answers.
     */
    data class SummaryItem(val character: String, val reviews: Int, val wrong: Int)
}
