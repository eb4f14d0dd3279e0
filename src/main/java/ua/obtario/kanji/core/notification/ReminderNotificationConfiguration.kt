/*
 * Serializable reminder settings: whether the daily reminder is on, and its local time. The
 * default is off, at 18:00.
 */
package ua.obtario.kanji.core.notification

import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

@Serializable
data class ReminderNotificationConfiguration(val enabled: Boolean, val time: LocalTime) {
    companion object {
        val Default = ReminderNotificationConfiguration(enabled = false, time = LocalTime(18, 0))
    }
}
