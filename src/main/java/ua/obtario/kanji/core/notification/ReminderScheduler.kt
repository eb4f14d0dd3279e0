/*
 * Schedules a daily study reminder through AlarmManager and shows it as a notification. schedule
 * first cancels the alarm already set. If the reminder is enabled, it then sets a repeating
 * wake-up alarm that starts at the next occurrence of the chosen local time and repeats every day.
 * When the alarm fires, ReminderReceiver creates the notification channel and posts a notification
 * under a fixed id, so a new reminder replaces one still showing.
 */
package ua.obtario.kanji.core.notification

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

class ReminderScheduler(private val context: Context) {

    fun schedule(configuration: ReminderNotificationConfiguration) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, ReminderReceiver::class.java)
        // The request code and intent are the same on every call, so this PendingIntent matches
        // the one set before. That lets cancel remove it and FLAG_UPDATE_CURRENT reuse it.
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(pendingIntent)
        // A disabled configuration returns only after the cancel, so turning the reminder off
        // removes the alarm.
        if (!configuration.enabled) return
        val trigger = nextReminderTime(configuration.time, Clock.System.now(), TimeZone.currentSystemDefault())
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, trigger.toEpochMilliseconds(), AlarmManager.INTERVAL_DAY, pendingIntent)
    }
}

/**
 * With time 18:00 and now at 17:00 local, the result is today at 18:00. At exactly 18:00 or later
 * it is tomorrow at 18:00, since only a strictly later candidate is kept.
 */
fun nextReminderTime(time: LocalTime, now: Instant, zone: TimeZone): Instant {
    val today = now.toLocalDateTime(zone).date
    val candidate = LocalDateTime(today, time).toInstant(zone)
    return if (candidate > now) candidate else LocalDateTime(today.plus(1, DateTimeUnit.DAY), time).toInstant(zone)
}

class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel that already exists changes nothing, so this runs on every alarm.
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Reminders", NotificationManager.IMPORTANCE_DEFAULT))
        val notification = Notification.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_popup_reminder)
            .setContentTitle("Time to study")
            .setAutoCancel(true)
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        const val CHANNEL_ID = "reminder"
        const val NOTIFICATION_ID = 1
    }
}
