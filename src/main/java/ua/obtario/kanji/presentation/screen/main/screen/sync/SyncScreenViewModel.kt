/*
 * Holds the signed-in account for the sync screen and keeps it saved in preferences under the
 * ACCOUNT key. When the view model is built and no account is active, it restores the stored
 * account into the account manager. signIn requests the server on the IO dispatcher, decodes the
 * reply, stores it and then signs in. signOut clears the stored value before signing out. A failed
 * signIn shows its message through the error state instead of throwing.
 */
package ua.obtario.kanji.presentation.screen.main.screen.sync

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import ua.obtario.kanji.core.DefaultAccountManager
import ua.obtario.kanji.core.network.ServiceClient
import ua.obtario.kanji.core.preferences.PreferencesStore
import ua.obtario.kanji.presentation.common.UrlHandler
import ua.obtario.kanji.presentation.screen.main.screen.account.AccountScreenContract

class SyncScreenViewModel(
    val viewModelScope: CoroutineScope,
    private val client: ServiceClient,
    private val accountManager: DefaultAccountManager,
    private val preferences: PreferencesStore,
    val urlHandler: UrlHandler
) {
    /**
     * Nullable so that sign-out can store null and a missing stored account reads back as null.
     */
    private val accountSerializer = AccountScreenContract.ScreenData.serializer().nullable

    val account = accountManager.account
    val error = mutableStateOf<String?>(null)

    init {
        if (account.value == null) preferences.get(ACCOUNT, accountSerializer)?.let(accountManager::signIn)
    }

    fun signIn() {
        viewModelScope.launch {
            try {
                val answer = withContext(Dispatchers.IO) { client.request("/signin", "{}") }
                val data = Json.decodeFromString(AccountScreenContract.ScreenData.serializer(), answer)
                preferences.set(ACCOUNT, accountSerializer, data)
                accountManager.signIn(data)
                error.value = null
            } catch (e: Exception) {
                error.value = e.message ?: e.toString()
            }
        }
    }

    fun signOut() {
        preferences.set(ACCOUNT, accountSerializer, null)
        accountManager.signOut()
    }

    companion object {
        const val ACCOUNT = "account"
    }
}
