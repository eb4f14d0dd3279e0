/*
 * Stores settings as JSON strings in a private SharedPreferences file, using the serializer the
 * caller passes for each value. set writes synchronously and then increments a change counter.
 * flow turns each counter value into a fresh read, so a collector gets the current value at once
 * and again after every set through this store, whichever key changed. The Koin module provides
 * one shared instance.
 */
package ua.obtario.kanji.core.preferences

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

class PreferencesStore(context: Context) {

    private val preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
    private val changes = MutableStateFlow(0)

    /**
     * Returns null when the key is absent. Stored text that the serializer cannot decode throws.
     */
    fun <T> get(key: String, serializer: KSerializer<T>): T? =
        preferences.getString(key, null)?.let { Json.decodeFromString(serializer, it) }

    fun <T> get(key: String, serializer: KSerializer<T>, default: T): T = get(key, serializer) ?: default

    fun <T> set(key: String, serializer: KSerializer<T>, value: T) {
        // commit finishes the write before the counter changes, so the reads that flow triggers
        // see the new value.
        preferences.edit().putString(key, Json.encodeToString(serializer, value)).commit()
        changes.value++
    }

    /**
     * Writes made to the file without going through set do not emit.
     */
    fun <T> flow(key: String, serializer: KSerializer<T>, default: T): Flow<T> = changes.map { get(key, serializer, default) }

    companion object {
        const val THEME = "theme"
        const val DEFAULT_HOME_TAB = "defaultHomeTab"
        const val REMINDER = "reminder"
        const val DAILY_LIMIT_ENABLED = "dailyLimitEnabled"
        const val LETTER_DAILY_LIMITS = "letterDailyLimits"
        const val VOCAB_DAILY_LIMITS = "vocabDailyLimits"
    }
}

@Serializable
enum class HomeTab { GeneralDashboard, Letters, Vocab, Search, Settings }

@Serializable
enum class AppTheme { System, Light, Dark }

val preferencesModule = module {
    single { PreferencesStore(androidContext()) }
}
