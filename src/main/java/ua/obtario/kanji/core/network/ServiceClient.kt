/*
 * Sends HTTP requests to a service whose base address is read from preferences, falling back to a
 * loopback port. request sends a GET when there is no body and a JSON POST when there is one. It
 * returns the response body decoded as UTF-8.
 */
package ua.obtario.kanji.core.network

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.builtins.serializer
import ua.obtario.kanji.core.preferences.PreferencesStore

class ServiceClient(private val preferences: PreferencesStore) {

    /**
     * The address is read on every access, so a changed preference applies to the next request.
     */
    val address: String get() = preferences.get(SERVICE_ADDRESS, String.serializer(), DEFAULT_ADDRESS)

    fun request(path: String, body: String? = null): String {
        val connection = URL(address + path).openConnection() as HttpURLConnection
        try {
            if (body != null) {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            val code = connection.responseCode
            // Any status other than 200, including other 2xx codes, throws IOException. The
            // finally block still disconnects.
            if (code != HttpURLConnection.HTTP_OK) throw IOException("HTTP $code")
            return connection.inputStream.use { it.readBytes().decodeToString() }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        const val SERVICE_ADDRESS = "serviceAddress"
        const val DEFAULT_ADDRESS = "http://127.0.0.1:8472"
    }
}
