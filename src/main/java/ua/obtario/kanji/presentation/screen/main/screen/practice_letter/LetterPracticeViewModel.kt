/*
 * Runs one letter practice session. It loads the stored configuration, offers it for editing, then
 * saves the edited values and starts a shared practice queue. Each answer is submitted to the
 * queue with the stroke mistake count and elapsed time, and `showNext` either builds the next
 * review state or, once the queue has no current item, a summary plus an analytics event. Calls
 * must follow the state order: `startPractice` only while Configuring, and `submitAnswer` and
 * `revealAnswer` only while Review. Otherwise their casts throw ClassCastException.
 */
package ua.obtario.kanji.presentation.screen.main.screen.practice_letter

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import ua.obtario.kanji.core.analytics.PrintAnalyticsManager
import ua.obtario.kanji.core.srs.LetterPracticeType
import ua.obtario.kanji.core.tts.AndroidKanaTtsManager
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.BasePracticeQueue
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.PracticeAnswer
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.LetterPracticeScreenContract.ScreenState
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.LetterPracticeScreenContract.SummaryItem
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.data.LetterPracticeConfiguration
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.data.LetterPracticeItemData
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.data.LetterPracticeLayoutConfiguration
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.data.LetterPracticeReviewState
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.data.StoredLetterPracticeConfiguration
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.use_case.DefaultGetLetterPracticeConfigurationUseCase
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.use_case.DefaultGetLetterPracticeQueueDataUseCase
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.use_case.DefaultGetLetterPracticeReviewStateUseCase
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.use_case.DefaultUpdateLetterPracticeConfigurationUseCase

class LetterPracticeViewModel(
    val viewModelScope: CoroutineScope,
    getConfiguration: DefaultGetLetterPracticeConfigurationUseCase,
    private val updateConfiguration: DefaultUpdateLetterPracticeConfigurationUseCase,
    private val getQueueData: DefaultGetLetterPracticeQueueDataUseCase,
    private val queue: BasePracticeQueue,
    private val getReviewState: DefaultGetLetterPracticeReviewStateUseCase,
    private val analytics: PrintAnalyticsManager,
    private val kanaTts: AndroidKanaTtsManager
) {

    /**
     * Read once at construction. It is replaced by the edited values in `startPractice`, and
     * `showNext` reads it for layout and review settings.
     */
    private var configuration = getConfiguration()
    /**
     * Reset in `showNext` whenever a new item is shown. `submitAnswer` measures answer time from
     * it.
     */
    private var itemStart: Instant = Clock.System.now()

    /**
     * The initial practice type comes from the destination when it specifies one. Otherwise it
     * comes from the stored configuration. The other options always start from the stored values.
     */
    val state = mutableStateOf<ScreenState>(
        ScreenState.Configuring(
            characters = getQueueData.characters(),
            practiceType = mutableStateOf(getQueueData.practiceType() ?: configuration.practiceType),
            newCardsOrder = mutableStateOf(configuration.newCardsOrder),
            writing = LetterPracticeConfiguration.Writing(mutableStateOf(configuration.multipleStrokeInput)),
            reading = LetterPracticeConfiguration.Reading(mutableStateOf(configuration.useRomajiForKanaWords))
        )
    )

    fun startPractice() {
        // Throws ClassCastException if called outside the Configuring state.
        val configuring = state.value as ScreenState.Configuring
        configuration = StoredLetterPracticeConfiguration(
            practiceType = configuring.practiceType.value,
            newCardsOrder = configuring.newCardsOrder.value,
            multipleStrokeInput = configuring.writing.multipleStrokeInput.value,
            useRomajiForKanaWords = configuring.reading.useRomajiForKanaWords.value
        )
        // Persists the options before the queue starts, so the next session opens with the same
        // choices.
        updateConfiguration(configuration)
        // Every queue item is built with the single chosen practice type, which keeps item
        // descriptors and the layout chosen in `showNext` consistent.
        queue.start(getQueueData(configuring.characters, configuration.practiceType), configuration.newCardsOrder)
        showNext()
    }

    fun submitAnswer(answer: PracticeAnswer) {
        val reviewState = (state.value as ScreenState.Review).reviewState
        // Only writing reviews carry a mistake count. For reading reviews this is null.
        val mistakes = (reviewState as? LetterPracticeReviewState.Writing)?.writerState?.mistakes?.value
        // The duration is measured from when `showNext` displayed this item, so it covers only the
        // time spent on the current item.
        queue.submit(answer, mistakes, Clock.System.now() - itemStart)
        showNext()
    }

    fun revealAnswer() {
        val reading = (state.value as ScreenState.Review).reviewState as LetterPracticeReviewState.Reading
        reading.showAnswer.value = true
        // The smart cast works because `itemData` is a val. Only kana items are spoken when the
        // answer is revealed.
        if (reading.itemData is LetterPracticeItemData.KanaReadingData) kanaTts.speak(reading.itemData.character)
    }

    fun speak(kana: String) = kanaTts.speak(kana)

    private fun showNext() {
        val item = queue.current
        // A null current item means the queue is exhausted, so the session ends with a summary
        // instead of a review.
        if (item == null) {
            state.value = ScreenState.Summary(
                queue.results.groupBy { it.item.key }.map { (key, results) ->
                    SummaryItem(key, results.size, results.sumOf { it.mistakes })
                }
            )
            analytics.sendEvent("letter_practice_finished") {
                it["practice_type"] = configuration.practiceType.name
                // Counts every submitted result, including repeated reviews of the same character.
                it["reviews"] = queue.results.size.toString()
            }
            return
        }
        itemStart = Clock.System.now()
        val layout = when (configuration.practiceType) {
            // A fresh layout for each item resets the bottom sheet height to 0.dp until the
            // writing UI's effect sets it.
            LetterPracticeType.Writing -> LetterPracticeLayoutConfiguration.WritingLayoutConfiguration(mutableStateOf(0.dp))
            LetterPracticeType.Reading -> LetterPracticeLayoutConfiguration.ReadingLayoutConfiguration
        }
        // `queue.answers()` is taken for the new current item, so the answer buttons show
        // intervals for this item.
        state.value = ScreenState.Review(layout, getReviewState(item, queue.answers(), configuration))
    }
}
