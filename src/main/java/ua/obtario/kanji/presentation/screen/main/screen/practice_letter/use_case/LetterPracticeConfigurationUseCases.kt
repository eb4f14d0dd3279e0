/*
 * Reads and writes the letter practice options as one serialized value under a single preferences
 * key.
 */
package ua.obtario.kanji.presentation.screen.main.screen.practice_letter.use_case

import ua.obtario.kanji.core.preferences.PreferencesStore
import ua.obtario.kanji.presentation.screen.main.screen.practice_letter.data.StoredLetterPracticeConfiguration

/**
 * Shared by the get and update use cases, so a saved configuration is what the next read returns.
 */
private const val LETTER_PRACTICE_CONFIGURATION = "letterPracticeConfiguration"

class DefaultGetLetterPracticeConfigurationUseCase(private val preferences: PreferencesStore) {
    /**
     * A default configuration is returned when nothing is stored under the key.
     */
    operator fun invoke(): StoredLetterPracticeConfiguration = preferences.get(
        LETTER_PRACTICE_CONFIGURATION,
        StoredLetterPracticeConfiguration.serializer(),
        StoredLetterPracticeConfiguration()
    )
}

class DefaultUpdateLetterPracticeConfigurationUseCase(private val preferences: PreferencesStore) {
    /**
     * Overwrites the whole stored configuration, not individual fields.
     */
    operator fun invoke(configuration: StoredLetterPracticeConfiguration) = preferences.set(
        LETTER_PRACTICE_CONFIGURATION,
        StoredLetterPracticeConfiguration.serializer(),
        configuration
    )
}
