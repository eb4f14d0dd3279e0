/*
 * Tests vocabulary practice through both the view model and the real activity. The view-model
 * tests start a practice for a deck and type with the translation in front. They answer the card
 * wrongly and then rightly in the way its type needs, and check the summary and the review
 * history. The UI test starts practices from the Words tab and answers them by clicking.
 */
package ua.obtario.kanji.presentation.screen.main.screen.practice_vocab

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.MainScope
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import ua.obtario.kanji.MainActivityDriver
import ua.obtario.kanji.core.srs.VocabPracticeType
import ua.obtario.kanji.core.userdata.db.UserDataQueries
import ua.obtario.kanji.presentation.screen.main.MainDestination
import ua.obtario.kanji.presentation.screen.main.clickExact
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.CharacterInputData
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.VocabPracticeScreenContract.ScreenState
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.data.CharacterWritingStatus
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.data.MutableVocabReviewState
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.ui.offered

@RunWith(RobolectricTestRunner::class)
class VocabPracticeTest {
    private val queries get() = GlobalContext.get().get<UserDataQueries>()

    @After
    fun tearDown() = stopKoin()

    /** A deck "Nature" with a card of 木 (dictionary word 7), and its id. */
    private fun deck(): Long = queries.insertVocabDeck("Nature").also { queries.insertVocabDeckCard(it, "木", "き", 7, null) }

    /**
     * Each call makes a new view model with its own MainScope and starts its practice at once.
     */
    private fun practice(deckId: Long, type: VocabPracticeType) = GlobalContext.get().get<VocabPracticeViewModel> {
        parametersOf(MainScope(), MainDestination.VocabPractice(listOf(deckId), practiceType = type))
    }.apply {
        (state.value as ScreenState.Configuration).flashcard.translationInFront.value = true
        startPractice()
    }

    /** Answers the current card of [viewModel] rightly or wrongly, as its practice type asks. */
    private fun answer(viewModel: VocabPracticeViewModel, right: Boolean) {
        val review = (viewModel.state.value as ScreenState.Review).reviewState
        // A wrong reading answer picks the first option that is not the card's kana. A wrong
        // writing answer first sends two one-point strokes at (200, 200) to each character, then
        // the correct strokes. Those two bad strokes are what the later assertions count as two
        // mistakes.
        when (review) {
            is MutableVocabReviewState.Flashcard -> viewModel.revealAnswer()
            is MutableVocabReviewState.Reading -> viewModel.selectOption(review.options.first { (it == review.word.kana) == right })
            is MutableVocabReviewState.Writing -> review.charactersData.forEachIndexed { index, data ->
                val writer = data.writerState!!
                if (!right) repeat(2) { writer.submit(CharacterInputData.SingleStroke(listOf(Offset(200f, 200f)))) }
                writer.strokes.forEach { writer.submit(CharacterInputData.SingleStroke(it)) }
                viewModel.completeCharacter(index)
            }
        }
        // Flashcard correctness rests on right alone, since practice always puts the translation
        // in front.
        val correct = when (review) {
            is MutableVocabReviewState.Reading -> review.selected.value == review.word.kana
            is MutableVocabReviewState.Writing -> review.charactersData.all { it.status.value == CharacterWritingStatus.Correct }
            is MutableVocabReviewState.Flashcard -> review.translationInFront && right
        }
        assertEquals(right, correct)
        // Among the answers offered for the outcome, grade 3 is picked for a right answer and
        // grade 1 for a wrong one.
        viewModel.submitAnswer(review.answers.offered(correct).first { it.grade == if (right) 3 else 1 })
    }

    @Test
    fun aDeckIsPractisedInEachTypeWithAWrongAndARightAnswerEndingInItsSummary() {
        val deckId = deck()
        // Each type runs as its own session on the same deck, so the history gains one wrong and
        // one right entry per type.
        VocabPracticeType.entries.forEach { type ->
            val viewModel = practice(deckId, type)
            answer(viewModel, right = false)
            answer(viewModel, right = true)
            val summary = viewModel.state.value as ScreenState.Summary
            assertEquals(2 to 1, summary.reviews to summary.correct)
            // In writing, the two bad strokes make the wrong count 2; the other types count 1.
            assertEquals("木" to if (type == VocabPracticeType.Writing) 2 else 1, summary.items.single().let { it.word.kanji to it.wrong })
            assertEquals("tree; wood", summary.items.single().word.meaning)
        }
        val history = queries.getReviewHistory(0, Long.MAX_VALUE).executeAsList()
        // Entries come in type order as 0, 0, 1, 1, 2, 2, each pair graded 1 then 3. Only the
        // wrong entries carry mistakes: one each for types 0 and 1, and two for type 2.
        assertEquals(listOf(0L, 0L, 1L, 1L, 2L, 2L), history.map { it.practice_type })
        assertEquals(listOf(1L, 3L, 1L, 3L, 1L, 3L), history.map { it.grade })
        assertEquals(listOf(1L, 0L, 1L, 0L, 2L, 0L), history.map { it.mistakes })
    }

    @Test
    fun anotherReadingOfTheKanjiFormIsNoWrongOption() {
        val deckId = queries.insertVocabDeck("Days").also { queries.insertVocabDeckCard(it, "日", "ひ", 18, null); queries.insertVocabDeckCard(it, "日", "にち", 18, null) }
        val review = (practice(deckId, VocabPracticeType.ReadingPicker).state.value as ScreenState.Review).reviewState as MutableVocabReviewState.Reading
        // Both cards share the kanji 日. The other card's reading must not be offered as a wrong
        // choice, so only the shown card's kana may appear among the options.
        assertEquals(listOf(review.word.kana), review.options.filter { it in listOf("ひ", "にち") })
    }

    /** Starts the practice of the [index]th practice type of the opened deck "Nature". */
    private fun MainActivityDriver.start(index: Int) {
        // The deck is opened only when no Start is visible yet. The index-th Start node is then
        // clicked through its action, and the next Start is clicked by its exact text.
        if (!shows("Start")) clickExact("Nature")
        nodes().filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Start" } }[index]
            .config[SemanticsActions.OnClick].action!!()
        idle()
        clickExact("Start")
    }

    @Test
    fun theWordsTabStartsPracticesAnsweredOnScreen() {
        deck()
        MainActivityDriver().use { driver ->
            driver.clickExact("Words")
            driver.start(0)
            driver.clickExact("Show answer")
            // Revealing the flashcard shows the meaning and the word with its reading in brackets.
            assertTrue(driver.shows("tree; wood") && driver.shows("木(き)"))
            driver.click("Again")
            driver.clickExact("Show answer")
            driver.click("Good")
            assertTrue(driver.shows("Reviewed 2 times, 1 mistakes"))
            driver.clickExact("Finish")

            driver.start(1)
            driver.clickExact("Show answer")
            driver.click("Again")
            driver.clickExact("き")
            driver.click("Good")
            assertTrue(driver.shows("Reviewed 2 times, 1 mistakes"))
            driver.clickExact("Finish")

            driver.start(2)
            // The third practice opens showing the meaning together with a "?".
            assertTrue(driver.shows("tree; wood") && driver.shows("?"))
        }
    }
}
