/*
 * Loads the list of recent donors once, when the view model is created. The request runs on the IO
 * dispatcher, the body is decoded as JSON into a list of strings, and the result replaces the
 * Loading state. Any exception from the request or the decoding turns the state into Error, and
 * nothing retries.
 */
package ua.obtario.kanji.presentation.screen.main.screen.sponsor

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import ua.obtario.kanji.`CommonMainString0$$ExternalSyntheticLambda7`
import ua.obtario.kanji.core.network.ServiceClient
import ua.obtario.kanji.presentation.common.UrlHandler

sealed interface DonationsSectionState {
    data object Loading : DonationsSectionState
    data class Loaded(val items: List<String>) : DonationsSectionState
    data object Error : DonationsSectionState
}

class SponsorViewModel(
    val viewModelScope: CoroutineScope,
    private val client: ServiceClient,
    val urlHandler: UrlHandler
) {
    /**
     * Stays Loading until the launched request finishes.
     */
    val donations = mutableStateOf<DonationsSectionState>(DonationsSectionState.Loading)

    init {
        viewModelScope.launch {
            donations.value = try {
                // withContext runs the request on the IO dispatcher and returns its body to the
                // launched coroutine.
                val answer = withContext(Dispatchers.IO) { client.request("/donations") }
                DonationsSectionState.Loaded(Json.decodeFromString(`CommonMainString0$$ExternalSyntheticLambda7`(24).invoke() as KSerializer<List<String>>, answer))
            } catch (e: Exception) {
                DonationsSectionState.Error
            }
        }
    }
}
