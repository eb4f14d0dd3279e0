package ua.obtario.kanji.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.CoroutineScope
import org.koin.compose.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** Builds the parameters of a view model lookup: the view model's scope first, then the caller's values. */
class ViewModelAndroidPlatformGetMultiplatformViewModelClosure1x1(
    private val classId: Int,
    private val values: Array<Any?>
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(*values)
}

/**
 * Returns the view model of type [T] kept by the current ViewModelStoreOwner under [key]; Koin builds it
 * once, with the kept Android view model's scope as its first parameter and [parameters] after it.
 */
@Composable
inline fun <reified T : Any> getMultiplatformViewModel(key: String = T::class.qualifiedName!!, vararg parameters: Any?): T {
    val owner = checkNotNull(LocalViewModelStoreOwner.current)
    val koin = getKoin()
    return remember(owner, key) {
        val factory = viewModelFactory {
            initializer {
                AndroidViewModelWrapper { scope: CoroutineScope ->
                    koin.get<T>(T::class, null, ViewModelAndroidPlatformGetMultiplatformViewModelClosure1x1(0, arrayOf(scope, *parameters)))
                }
            }
        }
        ViewModelProvider.create(owner, factory)[key, AndroidViewModelWrapper::class].viewModel as T
    }
}
