package ua.obtario.kanji.core.analytics

import android.util.Log

/** Analytics that only print the events to the log. */
class PrintAnalyticsManager {

    fun sendEvent(name: String, fillParameters: (MutableMap<String, String>) -> Any? = {}) {
        val parameters = mutableMapOf<String, String>()
        fillParameters(parameters)
        Log.d("Analytics", "$name $parameters")
    }
}
