package ua.obtario.kanji.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** An Android view model that holds a multiplatform one, built with its own coroutine scope. */
class AndroidViewModelWrapper(factory: (CoroutineScope) -> Any) : ViewModel() {
    val viewModel: Any = factory(viewModelScope)
}
