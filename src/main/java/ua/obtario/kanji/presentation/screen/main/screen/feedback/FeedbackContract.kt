/*
 * Defines the feedback payload, which is serialized to JSON and has a single topic. Also defines
 * the states the feedback screen can be in.
 */
package ua.obtario.kanji.presentation.screen.main.screen.feedback

import kotlinx.serialization.Serializable

enum class FeedbackTopic { General }

@Serializable
data class FeedbackScreenSubmitData(val topic: FeedbackTopic, val message: String)

sealed interface FeedbackState {
    data object Input : FeedbackState
    data object Sending : FeedbackState
    data object Sent : FeedbackState
    data class Error(val message: String) : FeedbackState
}
