/*
 * Defines the interface every settings entry implements, and a MutableState that persists on
 * write. Each assignment first updates the backing Compose state, then passes the new value to
 * onSet.
 */
package ua.obtario.kanji.presentation.screen.main.screen.home.screen.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import ua.obtario.kanji.presentation.screen.main.MainNavigationState

object SettingsScreenContract {

    interface ListItem {
        @Composable
        fun content(state: MainNavigationState)
    }
}

/**
 * The initial value is never passed to onSet. The setter returned by component2 assigns through
 * value, so destructured use also saves.
 */
class SavedSettingState<T>(initial: T, private val onSet: (T) -> Unit) : MutableState<T> {
    private val state = mutableStateOf(initial)

    override var value: T
        get() = state.value
        set(value) {
            state.value = value
            // Runs on every assignment, even when the new value equals the old one.
            onSet(value)
        }

    override fun component1(): T = value
    override fun component2(): (T) -> Unit = { value = it }
}
