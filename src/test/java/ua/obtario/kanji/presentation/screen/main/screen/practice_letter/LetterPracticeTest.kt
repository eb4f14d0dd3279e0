/*
 * Tests the letter practice view model without the UI. Each test makes a deck of letters, gets an
 * AndroidViewModelWrapper from Koin for a LetterPractice destination and casts its view model. The
 * state moves from Configuring to Review by choosing a practice type and calling startPractice,
 * and from Review to Summary as answers are submitted. Strokes go straight into the writer state
 * through FeedbackScreenLambda1, and results are read back from the review history, the log and
 * the text-to-speech shadow.
 */
package ua.obtario.kanji.presentation.screen.main.screen.practice_letter

import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.compose.ui.geometry.Offset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowTextToSpeech
import ua.obtario.kanji.core.srs.LetterPracticeType
import ua.obtario.kanji.core.userdata.db.UserDataQueries
import ua.obtario.kanji.presentation.AndroidViewModelWrapper
import ua.obtario.kanji.presentation.screen.main.MainDestination
import ua.obtario.kanji.presentation.screen.main.screen.feedback.FeedbackScreenLambda1
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.CharacterInputData
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.NewCardsOrder
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.LetterPracticeScreenContract.ScreenState
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.data.LetterPracticeItemData
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.data.LetterPracticeReviewState

@RunWith(RobolectricTestRunner::class)
class LetterPracticeTest {

    private val koin get() = GlobalContext.get()
    private val queries get() = koin.get<UserDataQueries>()

    @After
    fun tearDown() = stopKoin()

    private fun practice(vararg letters: String): LetterPracticeViewModel {
        val deckId = queries.insertLetterDeck("Deck")
        letters.forEach { queries.insertLetterDeckEntry(deckId, it) }
        return viewModel(deckId)
    }

    private fun viewModel(deckId: Long) = koin.get<AndroidViewModelWrapper> {
        parametersOf(MainDestination.LetterPractice(listOf(deckId)))
    }.viewModel as LetterPracticeViewModel

    /**
     * These casts throw if the state is not at the expected stage, so they also act as checks on
     * it.
     */
    private val LetterPracticeViewModel.configuring get() = state.value as ScreenState.Configuring
    private val LetterPracticeViewModel.review get() = (state.value as ScreenState.Review).reviewState

    private fun LetterPracticeViewModel.start(type: LetterPracticeType) {
        configuring.practiceType.value = type
        startPractice()
    }

    @Test
    fun theChosenOptionsAreKeptForTheNextPractice() {
        val viewModel = practice("あ")
        viewModel.configuring.newCardsOrder.value = NewCardsOrder.Last
        // The options set here, including the reading one changed through FeedbackScreenLambda1,
        // are expected back in a view model for a different deck once this practice has started.
        FeedbackScreenLambda1(11, viewModel.configuring.reading)(true)
        viewModel.start(LetterPracticeType.Reading)
        val next = viewModel(queries.insertLetterDeck("Other")).configuring
        assertEquals(LetterPracticeType.Reading, next.practiceType.value)
        assertEquals(NewCardsOrder.Last, next.newCardsOrder.value)
        assertTrue(next.reading.useRomajiForKanaWords.value)
    }

    @Test
    fun writingChecksEachStrokeAndRecordsTheMistakes() {
        val viewModel = practice("あ")
        viewModel.start(LetterPracticeType.Writing)
        val writing = viewModel.review as LetterPracticeReviewState.Writing
        val writer = writing.writerState
        val submit = FeedbackScreenLambda1(10, writer)
        // A stroke drawn backwards is rejected: no stroke counts as drawn, and one mistake is
        // noted.
        submit(CharacterInputData.SingleStroke(writer.strokes[0].reversed()))
        assertEquals(0, writer.drawnStrokes.value)
        assertEquals(1, writer.mistakes.value)
        // Shifting every point by 3 px still matches, so small offsets are tolerated.
        writer.strokes.forEach { submit(CharacterInputData.SingleStroke(it.map { point -> point + Offset(3f, 3f) })) }
        assertTrue(writer.isCompleted.value)
        viewModel.submitAnswer(writing.answers.good)
        val history = queries.getReviewHistory(0, Long.MAX_VALUE).executeAsList().single()
        // One history entry is written for あ, with practice type 0 for writing, grade 3 from the
        // good answer, and the one mistake.
        assertEquals(listOf("あ", 0L, 3L, 1L), listOf(history.key, history.practice_type, history.grade, history.mistakes))
    }

    @Test
    fun theFinishedPracticeIsReportedToTheAnalytics() {
        val viewModel = practice("あ")
        viewModel.start(LetterPracticeType.Reading)
        viewModel.submitAnswer(viewModel.review.answers.good)
        // Finishing the single review logs exactly one Analytics line naming the practice type and
        // the number of reviews.
        assertEquals("letter_practice_finished {practice_type=Reading, reviews=1}", ShadowLog.getLogsForTag("Analytics").single().msg)
    }

    @Test
    fun multipleStrokeInputIsCheckedTogether() {
        val viewModel = practice("あ")
        viewModel.configuring.writing.multipleStrokeInput.value = true
        viewModel.start(LetterPracticeType.Writing)
        val writer = (viewModel.review as LetterPracticeReviewState.Writing).writerState
        // With multiple stroke input the strokes wait in the writer: all but the last are given
        // and none counts as drawn. Then submitPending checks them at once, ending the letter with
        // one mistake.
        writer.strokes.dropLast(1).forEach { FeedbackScreenLambda1(10, writer)(CharacterInputData.SingleStroke(it)) }
        assertEquals(0, writer.drawnStrokes.value)
        writer.submitPending()
        assertTrue(writer.isCompleted.value)
        assertEquals(1, writer.mistakes.value)
    }

    @Test
    fun readingShowsKanjiDetailsAndReadsKanaAloud() {
        val viewModel = practice("日", "あ")
        viewModel.start(LetterPracticeType.Reading)
        val kanji = viewModel.review as LetterPracticeReviewState.Reading
        val details = kanji.itemData as LetterPracticeItemData.KanjiReadingData
        assertEquals("日", details.character)
        assertTrue(details.meanings.isNotEmpty() && details.words.all { it.meaning.isNotEmpty() && "日" in it.word })
        viewModel.revealAnswer()
        // Answering 日 with again puts it back in the queue after あ.
        viewModel.submitAnswer(kanji.answers.again)

        val kana = viewModel.review as LetterPracticeReviewState.Reading
        assertEquals("あ", kana.itemData.character)
        viewModel.revealAnswer()
        // Idling the main looper runs the queued work, so the spoken text is there to read.
        shadowOf(Looper.getMainLooper()).idle()
        val tts: TextToSpeech = ShadowTextToSpeech.getLastTextToSpeechInstance()
        assertEquals("あ", shadowOf(tts).lastSpokenText)
        viewModel.submitAnswer(kana.answers.good)

        assertEquals("日", viewModel.review.itemData.character)
        viewModel.submitAnswer(viewModel.review.answers.good)
        // 日 was reviewed twice with one mistake and あ once with none, in that order.
        assertEquals(
            listOf(LetterPracticeScreenContract.SummaryItem("日", 2, 1), LetterPracticeScreenContract.SummaryItem("あ", 1, 0)),
            (viewModel.state.value as ScreenState.Summary).items
        )
    }
}
