/*
 * Resolves the characters for a letter practice destination and turns them into practice queue
 * items. A lazily built map links each character to a deck id. Its keys, in order, are the
 * character list shown on the configuring screen, and `invoke` uses it again to attach the deck id
 * and stored card to each item.
 */
package ua.obtario.kanji.presentation.screen.main.screen.practice_letter.use_case

import ua.obtario.kanji.core.srs.LetterPracticeType
import ua.obtario.kanji.core.userdata.db.UserDataQueries
import ua.obtario.kanji.presentation.screen.main.MainDestination
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.PracticeQueueItem
import ua.obtario.kanji.presentation.screen.main.screen.practice_common.PracticeReviewRepository
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.data.LetterPracticeQueueItemDescriptor

class DefaultGetLetterPracticeQueueDataUseCase(
    private val destination: MainDestination.LetterPractice,
    private val queries: UserDataQueries,
    private val reviewRepository: PracticeReviewRepository
) {

    /**
     * Built on first use and then cached. If several decks contain a character, `putIfAbsent`
     * keeps the first deck, so decks 3 and 7 both listing a character give 3. Insertion order
     * follows deck order, then entry order.
     */
    private val deckOfCharacter: Map<String, Long> by lazy {
        val fromDecks = LinkedHashMap<String, Long>()
        destination.deckIds.forEach { deckId ->
            queries.getLetterDeckEntries(deckId).executeAsList().forEach { fromDecks.putIfAbsent(it.character, deckId) }
        }
        // Explicit items take priority and keep their own order. An item missing from every deck
        // maps to deck id 0.
        if (destination.items.isEmpty()) fromDecks else destination.items.associateWith { fromDecks[it] ?: 0L }
    }

    fun characters(): List<String> = deckOfCharacter.keys.toList()

    fun practiceType(): LetterPracticeType? = destination.practiceType

    /**
     * The practice type's ordinal, as a Long, goes both into the item and into the card lookup.
     * Reordering LetterPracticeType entries would change these stored values.
     */
    operator fun invoke(characters: List<String>, practiceType: LetterPracticeType): List<PracticeQueueItem> =
        characters.map {
            // Characters not in the map, for example ones edited in after configuration, also get
            // deck id 0.
            val deckId = deckOfCharacter[it] ?: 0L
            PracticeQueueItem(
                LetterPracticeQueueItemDescriptor(it, practiceType),
                it,
                practiceType.ordinal.toLong(),
                deckId,
                reviewRepository.getCard(it, practiceType.ordinal.toLong())
            )
        }
}
