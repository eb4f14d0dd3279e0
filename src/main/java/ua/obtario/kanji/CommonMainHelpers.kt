/*
 * Helpers that pass values into Koin resolution, read a SQLDelight column and move the Compose
 * composer between replace groups. The group helpers leave a group open, so start and end calls
 * must stay balanced.
 */
package ua.obtario.kanji

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.startup.StartupException

import app.cash.sqldelight.db.SqlCursor

import kotlin.jvm.internal.SpreadBuilder
import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope

import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

import ua.obtario.kanji.presentation.ViewModelAndroidPlatformGetMultiplatformViewModelClosure1x1

fun createSpreadBuilder(scope: Scope, size: Int, coroutineScope: CoroutineScope): SpreadBuilder {
    val spreadBuilder = SpreadBuilder(size)
    spreadBuilder.add(coroutineScope)
    return spreadBuilder
}

fun resolveWithParameters(
    values: ArrayList<Any?>,
    array: Array<Any?>,
    scope: Scope,
    clazz: KClass<*>,
    qualifier: Qualifier?
): Any? {
    // toArray reuses array when it is large enough and otherwise allocates a new one. The elements
    // then become Koin parameters in list order.
    return scope.get<Any?>(clazz, qualifier) { parametersOf(*values.toArray(array)) }
}

fun getLongOrThrow(cursor: SqlCursor, parameterName: String, columnIndex: Int): Long {
    // Throws NullPointerException when the column holds SQL NULL.
    return cursor.getLong(columnIndex)!!
}

/**
 * The group opened for key stays open for the caller to end. An empty slot yields Composer.Empty.
 */
fun getRememberedValueInGroup(key: Int, composer: Composer, isNode: Boolean): Any? {
    composer.endReplaceGroup()
    composer.startReplaceGroup(key)
    return composer.rememberedValue()
}

fun remember(
    values: Array<Any?>,
    composer: Composer
): ViewModelAndroidPlatformGetMultiplatformViewModelClosure1x1 {
    val result = ViewModelAndroidPlatformGetMultiplatformViewModelClosure1x1(0, values)
    composer.updateRememberedValue(result)
    return result
}

/**
 * Example: hash 10, offset 3 and multiplier 31 give (10 + 3) * 31 = 403; overflow wraps around.
 */
fun combineHashWithState(
    offset: Int,
    multiplier: Int,
    state: MutableState<*>
): Int = (state.hashCode() + offset) * multiplier

fun createStartupException(
    key: Int,
    composer: Composer,
    isNode: Boolean
): StartupException {
    // An empty group is opened and closed so the slot table still records one for key.
    composer.startReplaceGroup(key)
    composer.endReplaceGroup()
    return StartupException(0)
}

@Composable
fun getViewModelStoreOwnerInGroup(
    composer: Composer,
    isNode: Boolean,
    key: Int,
    currentComposer: Composer
): ViewModelStoreOwner? {
    composer.endReplaceGroup()
    composer.startReplaceableGroup(key)
    // Null when no ViewModelStoreOwner is provided.
    return LocalViewModelStoreOwner.current
}
