/*
 * Builds the review state for the current queue item. It reads the item's letter descriptor, loads
 * writing or reading content for its character, and wraps that content with the answers for this
 * item. The stored options decide whether writing accepts multiple stroke input and whether kana
 * examples use romaji.
 */
package ua.obtario.kanji.presentation.screen.main.screen.practice_letter.use_case

import androidx.compose.runtime.mutableStateOf
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.DefaultCharacterWriterState
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.PracticeAnswers
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.PracticeQueueItem
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.data.LetterPracticeQueueItemDescriptor
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.data.LetterPracticeReviewState
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.data.StoredLetterPracticeConfiguration
import ua.obtario.kanji.core.srs.LetterPracticeType

class DefaultGetLetterPracticeReviewStateUseCase(
    private val getItemData: DefaultGetLetterPracticeQueueItemDataUseCase
) {
    operator fun invoke(
        item: PracticeQueueItem,
        answers: PracticeAnswers,
        configuration: StoredLetterPracticeConfiguration
    ): LetterPracticeReviewState {
        // Throws ClassCastException for queue items whose descriptor is not a letter descriptor.
        val descriptor = item.descriptor as LetterPracticeQueueItemDescriptor
        return when (descriptor.practiceType) {
            LetterPracticeType.Writing -> {
                // The writer state receives the same strokes shown in the item data, so stroke
                // checking and display share one source.
                val data = getItemData.writing(descriptor.character)
                LetterPracticeReviewState.Writing(
                    data,
                    DefaultCharacterWriterState(data.strokes, configuration.multipleStrokeInput),
                    answers
                )
            }

            LetterPracticeType.Reading -> LetterPracticeReviewState.Reading(
                getItemData.reading(descriptor.character, configuration.useRomajiForKanaWords),
                mutableStateOf(false),
                answers
            )
        }
    }
}
