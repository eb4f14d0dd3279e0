/*
 * Runs one vocab practice session. It loads the cards of the destination's decks and offers them
 * in a Configuration state. On startPractice it turns each card into a queue item for
 * BasePracticeQueue. Each submitted answer goes to the queue, and showNext then builds either the
 * Review for the next item or, once the queue has no current item, a Summary grouped by card.
 * Words are read from the databases on first use and cached by card id. Each handler casts
 * state.value to the state it expects, and throws ClassCastException if called in another state.
 */
package ua.obtario.kanji.presentation.screen.main.screen.practice_vocab

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import kotlinx.datetime.Clock
import ua.obtario.kanji.core.appdata.db.LettersQueries
import ua.obtario.kanji.core.appdata.db.VocabQueries
import ua.obtario.kanji.core.srs.VocabPracticeType
import ua.obtario.kanji.core.tts.AndroidKanaTtsManager
import ua.obtario.kanji.core.userdata.db.UserDataQueries
import ua.obtario.kanji.core.userdata.db.Vocab_deck_card
import ua.obtario.kanji.presentation.screen.main.MainDestination
import ua.obtario.kanji.presentation.screen.main.screen.feedback.FeedbackScreenLambda1
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.BasePracticeQueue
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.DefaultCharacterWriterState
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.NewCardsOrder
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.PracticeAnswer
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.PracticeAnswers
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.PracticeQueueItem
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.PracticeReviewRepository
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.VocabPracticeScreenContract.ScreenState
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.data.CharacterWritingStatus
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.data.MutableVocabReviewState
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.data.VocabCharacterWritingData
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.data.VocabPracticeCardConfigurationData
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.data.VocabPracticeQueueItemDescriptor
import ua.obtario.kanji.presentation.screen.main.screen.practice_vocab.data.VocabPracticeWord

class VocabPracticeViewModel(
    private val destination: MainDestination.VocabPractice,
    private val userDataQueries: UserDataQueries,
    private val vocabQueries: VocabQueries,
    private val lettersQueries: LettersQueries,
    private val reviewRepository: PracticeReviewRepository,
    private val queue: BasePracticeQueue,
    private val kanaTts: AndroidKanaTtsManager
) {

    /**
     * Starts as Loading, but init replaces it with a Configuration before the constructor returns.
     */
    val state = mutableStateOf<ScreenState>(ScreenState.Loading)
    /**
     * Kept apart from state so the title can read it in every state; selectPracticeType updates
     * both.
     */
    val practiceType = mutableStateOf(destination.practiceType)

    /**
     * Holds the cards of all destination decks, limited to the destination's word ids unless that
     * list is empty. With word ids [5], only cards whose word_id is 5 remain. If a card id
     * repeats, associateBy keeps the last card.
     */
    private val cards: Map<Long, Vocab_deck_card> = destination.deckIds
        .flatMap { userDataQueries.getVocabDeckCards(it).executeAsList() }
        .filter { destination.wordIds.isEmpty() || it.word_id in destination.wordIds }
        .associateBy { it.id }
    /**
     * Filled by word(), so each card's word is queried at most once per session.
     */
    private val words = mutableMapOf<Long, VocabPracticeWord>()
    /**
     * Both times are reset in startPractice and showNext, so measured durations leave out the time
     * spent in configuration.
     */
    private var practiceStart = Clock.System.now()
    private var itemStart = practiceStart

    init {
        // Creates one configuration entry per loaded card, with both display toggles off.
        state.value = ScreenState.Configuration(
            practiceType = practiceType.value,
            cards = cards.values.map { VocabPracticeCardConfigurationData(it.id, it.deck_id) },
            flashcard = VocabPracticeScreenContract.FlashcardConfiguration(mutableStateOf(false)),
            readingPicker = VocabPracticeScreenContract.ReadingPickerConfiguration(mutableStateOf(false))
        )
    }

    fun selectPracticeType(type: VocabPracticeType) {
        practiceType.value = type
        // Only valid while the state is a Configuration.
        state.value = (state.value as ScreenState.Configuration).copy(practiceType = type)
    }

    fun startPractice() {
        val configuration = state.value as ScreenState.Configuration
        // Must return a non-null descriptor for every card, or the !! below throws.
        val toDescriptor = FeedbackScreenLambda1(14, configuration)
        // The enum ordinal is the type id given to queue items and to the repository lookup, so it
        // depends on the declaration order of VocabPracticeType.
        val practiceType = configuration.practiceType.ordinal.toLong()
        val items = configuration.cards.map {
            val key = it.cardId.toString()
            // The card id as a string is the queue key, and the repository's card for that key and
            // type is attached to the item.
            PracticeQueueItem(toDescriptor(it)!!, key, practiceType, it.deckId, reviewRepository.getCard(key, practiceType))
        }
        queue.start(items, NewCardsOrder.First)
        // Set after the queue is filled, so the summary duration starts at the first shown item.
        practiceStart = Clock.System.now()
        showNext()
    }

    /**
     * Throws unless the current state is a Review.
     */
    private val reviewState: MutableVocabReviewState get() = (state.value as ScreenState.Review).reviewState

    /**
     * Flashcard shows its answer, and Reading gets a non-null selection in place of its initial
     * null. Writing has nothing to reveal.
     */
    fun revealAnswer() {
        when (val review = reviewState) {
            is MutableVocabReviewState.Flashcard -> review.showAnswer.value = true
            is MutableVocabReviewState.Reading -> review.selected.value = ""
            is MutableVocabReviewState.Writing -> {}
        }
    }

    fun selectOption(reading: String) {
        (reviewState as MutableVocabReviewState.Reading).selected.value = reading
    }

    fun completeCharacter(index: Int) {
        val review = reviewState as MutableVocabReviewState.Writing
        val data = review.charactersData[index]
        // Calls for a character that is already finished are ignored, so each status is set only
        // once.
        if (data.status.value != CharacterWritingStatus.Pending) return
        // A Pending character always has a writer state, because reviewStateOf gives Pending only
        // when strokes exist. Zero writer mistakes gives Correct.
        data.status.value = if (data.writerState!!.mistakes.value == 0) CharacterWritingStatus.Correct else CharacterWritingStatus.Mistakes
        // Searches from the start, so an earlier Pending character is chosen first. With Correct,
        // Pending, Pending and index 1 finished, selectedIndex becomes 2. When none are Pending,
        // the selection stays as it was.
        val next = review.charactersData.indexOfFirst { it.status.value == CharacterWritingStatus.Pending }
        if (next >= 0) review.selectedIndex.value = next
    }

    fun submitAnswer(answer: PracticeAnswer) {
        // Writing sums writer mistakes over all characters and counts characters without a writer
        // as 0, so 2 and 1 give 3. Reading counts 1 unless the selected reading equals the kana.
        // Flashcard passes null.
        val mistakes = when (val review = reviewState) {
            is MutableVocabReviewState.Writing -> review.charactersData.sumOf { it.writerState?.mistakes?.value ?: 0 }
            is MutableVocabReviewState.Reading -> if (review.selected.value == review.word.kana) 0 else 1
            is MutableVocabReviewState.Flashcard -> null
        }
        // The elapsed time covers only this item, because showNext resets itemStart for each one.
        queue.submit(answer, mistakes, Clock.System.now() - itemStart)
        showNext()
    }

    fun speak() = kanaTts.speak(reviewState.word.kana)

    private fun showNext() {
        val item = queue.current
        // A null current item ends the session with a summary.
        if (item == null) {
            state.value = ScreenState.Summary(
                duration = Clock.System.now() - practiceStart,
                items = queue.results.groupBy { it.item.key }.map { (_, results) ->
                    val descriptor = results.first().item.descriptor as VocabPracticeQueueItemDescriptor
                    VocabPracticeScreenContract.SummaryItem(word(descriptor.cardId), results.size, results.sumOf { it.mistakes }, results.count { it.mistakes == 0 })
                }
            )
            return
        }
        itemStart = Clock.System.now()
        // The answer choices from queue.answers() are stored in the review state for the grading
        // buttons.
        state.value = ScreenState.Review(reviewStateOf(item.descriptor as VocabPracticeQueueItemDescriptor, queue.answers()), queue.size)
    }

    private fun reviewStateOf(descriptor: VocabPracticeQueueItemDescriptor, answers: PracticeAnswers): MutableVocabReviewState {
        val word = word(descriptor.cardId)
        // Flashcard starts with the answer hidden, and Reading starts with no selection.
        return when (descriptor) {
            is VocabPracticeQueueItemDescriptor.Flashcard ->
                MutableVocabReviewState.Flashcard(word, answers, descriptor.translationInFront, mutableStateOf(false))

            is VocabPracticeQueueItemDescriptor.ReadingPicker ->
                MutableVocabReviewState.Reading(word, answers, descriptor.showMeaning, readingOptions(word), mutableStateOf(null))

            is VocabPracticeQueueItemDescriptor.Writing -> {
                // Uses the kanji form, or the kana when the word has none, with one entry per Char
                // of the string.
                val charactersData = (word.kanji ?: word.kana).map { char ->
                    val strokes = lettersQueries.getLetter(char.toString()).executeAsOneOrNull()?.strokes.orEmpty()
                    // A character with no known strokes can't be written, so it starts as Correct
                    // with no writer, and the selection skips it.
                    if (strokes.isEmpty()) {
                        VocabCharacterWritingData(char.toString(), null, mutableStateOf(CharacterWritingStatus.Correct))
                    } else {
                        // Each stroke's points become Offsets for the writer.
                        val writerState = DefaultCharacterWriterState(strokes.map { stroke -> stroke.map { Offset(it.first, it.second) } }, false)
                        VocabCharacterWritingData(char.toString(), writerState, mutableStateOf(CharacterWritingStatus.Pending))
                    }
                }
                val first = charactersData.indexOfFirst { it.status.value == CharacterWritingStatus.Pending }
                // indexOfFirst gives -1 when no character is Pending, and coerceAtLeast turns that
                // into 0.
                MutableVocabReviewState.Writing(word, answers, charactersData, mutableStateOf(first.coerceAtLeast(0)))
            }
        }
    }

    /**
     * Gathers wrong readings from the kana of all session cards and from dictionary words that
     * share the word's first kana character. It drops duplicates and the correct kana, shuffles
     * the rest and keeps up to three. The correct kana is then added and the list shuffled again,
     * so there are at most four options; with only two usable others there are three.
     */
    private fun readingOptions(word: VocabPracticeWord): List<String> {
        val others = (cards.values.map { it.kana_reading } +
                vocabQueries.getWordsWithText(word.kana.take(1)).executeAsList().map { it.kana })
            .distinct().filter { it != word.kana }.shuffled()
            // Another dictionary reading of the card's kanji form is no wrong option; only the options taken are looked up
            .asSequence().filter { vocabQueries.getWordIds(word.kanji.orEmpty(), it).executeAsList().isEmpty() }.take(3).toList()
        return (others + word.kana).shuffled()
    }

    /**
     * Built on first request and cached by card id; getValue throws for an id that isn't in cards.
     */
    private fun word(cardId: Long): VocabPracticeWord = words.getOrPut(cardId) {
        val card = cards.getValue(cardId)
        // The card's own meaning wins; otherwise all dictionary meanings of its word are joined
        // with "; ".
        val meaning = card.meaning ?: vocabQueries.getWordMeanings(card.word_id).executeAsList().joinToString("; ")
        val furigana = vocabQueries.getFurigana(card.kanji_reading.orEmpty(), card.kana_reading).executeAsOneOrNull()
        // Each furigana part is its text plus its annotation in parentheses when it has one, so a
        // part "の" with no annotation adds just "の". The result is null when no furigana row
        // matches.
        VocabPracticeWord(card.kanji_reading, card.kana_reading, meaning, furigana?.joinToString("") { it.text + it.annotation?.let { "($it)" }.orEmpty() })
    }
}
