/*
 * Models the deck details screen: a sort direction for each deck kind, and the rows it lists,
 * which are either letters or vocab cards. Each configuration changes only its direction, and
 * toggled() returns a flipped copy. Each row exposes a string key and a status.
 */
package ua.obtario.kanji.presentation.screen.main.screen.deck_details.data

sealed interface DeckDetailsConfiguration {
    val isDescending: Boolean
    fun toggled(): DeckDetailsConfiguration

    data class LetterDeckConfiguration(override val isDescending: Boolean = false) : DeckDetailsConfiguration {
        override fun toggled() = copy(isDescending = !isDescending)
    }

    data class VocabDeckConfiguration(override val isDescending: Boolean = false) : DeckDetailsConfiguration {
        override fun toggled() = copy(isDescending = !isDescending)
    }
}

sealed interface DeckDetailsListItem {
    val key: String
    val status: String

    data class Letter(val character: String, override val status: String) : DeckDetailsListItem {
        override val key get() = character
    }

    data class Vocab(val cardId: Long, val wordId: Long, val kanji: String?, val kana: String, val meaning: String?, override val status: String) :
        DeckDetailsListItem {
        /**
         * Keyed by card id rather than word id. This matches the card-id strings that
         * GeneralDashboardViewModel uses to match review cards to vocab keys.
         */
        override val key get() = cardId.toString()
    }
}
