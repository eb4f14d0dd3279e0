/*
 * Writes debug messages to the Android log under the tag "Kanji".
 */
package ua.obtario.kanji.core.logger

import android.util.Log

object Logger {
    fun d(message: String) {
        Log.d("Kanji", message)
    }
}
