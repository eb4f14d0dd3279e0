/*
 * Holds the signed-in account as Compose state that screens can observe. signIn sets the state;
 * signOut clears it and then launches a coroutine on the given scope. clearUserData runs the
 * clearAll query on the IO dispatcher.
 */
package ua.obtario.kanji.core

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.obtario.kanji.core.userdata.db.UserDataQueries
import ua.obtario.kanji.presentation.screen.main.screen.account.AccountScreenContract

/** The signed-in account; signing out wipes the user data kept on this device. */
class DefaultAccountManager(
    private val queries: UserDataQueries,
    private val scope: CoroutineScope,
) {
    val account = mutableStateOf<AccountScreenContract.ScreenData?>(null)

    fun signIn(data: AccountScreenContract.ScreenData) {
        account.value = data
    }

    fun signOut(): Job {
        // The state is cleared before the launch, so observers see the signed-out state even while
        // the returned Job is still running.
        account.value = null
        return scope.launch(block = DefaultAccountManagerSignOutClosure(this))
    }

    suspend fun clearUserData() = withContext(Dispatchers.IO) {
        queries.clearAll()
    }
}
