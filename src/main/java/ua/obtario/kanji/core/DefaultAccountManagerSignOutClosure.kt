package ua.obtario.kanji.core

import kotlinx.coroutines.CoroutineScope

// Coroutine body launched on sign out: wipes the locally stored user data.
class DefaultAccountManagerSignOutClosure(
    private val manager: DefaultAccountManager
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        manager.clearUserData()
    }

}
