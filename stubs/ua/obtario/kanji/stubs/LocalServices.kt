// Stand-in for the app's online services (feedback, donations, sign-in): a local HTTP server at ServiceClient.address.
package ua.obtario.kanji.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.BindException
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive

object LocalServices {

    private var server: HttpServer? = null

    val receivedFeedback = CopyOnWriteArrayList<String>()

    /** Donors of the donations received, newest first. */
    val donations = CopyOnWriteArrayList(listOf("Aiko", "Sam", "A learner"))

    @Synchronized
    fun start(address: String) {
        val port = URI(address).port
        if (server?.address?.port == port) return
        stop()
        server = try {
            HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        } catch (e: BindException) {
            return
        }
        server!!.apply {
            createContext("/feedback") { exchange ->
                receivedFeedback.add(exchange.requestBody.readBytes().decodeToString())
                exchange.answer("{}")
            }
            createContext("/donations") { exchange ->
                exchange.answer(JsonArray(donations.map { JsonPrimitive(it) }).toString())
            }
            createContext("/signin") { exchange ->
                exchange.answer("""{"refreshToken":"local-refresh-token","idToken":"local-id-token"}""")
            }
            start()
        }
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun HttpExchange.answer(json: String) {
        val bytes = json.toByteArray()
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(200, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }
}
