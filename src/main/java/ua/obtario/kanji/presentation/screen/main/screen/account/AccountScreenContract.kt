/*
 * Groups the account screen's data, a serializable pair of token strings.
 */
package ua.obtario.kanji.presentation.screen.main.screen.account

import kotlinx.serialization.Serializable

object AccountScreenContract {
    /**
     * Both tokens are non-null, so encoding or decoding needs each present.
     */
    @Serializable
    data class ScreenData(
        val refreshToken: String,
        val idToken: String
    )
}
