/*
 * Holds one ComposableLambdaImpl with key -1611539851, built once at class load around the shared
 * add-icon lambda, so every call site reuses that single instance.
 */
package ua.obtario.kanji.presentation.common;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$JapaneseWordUIKt {
    public static final ComposableLambdaImpl _lambda$_1611539851;

    static {
        _lambda$_1611539851 = new ComposableLambdaImpl(-1611539851, false, ComposableSingletons$JapaneseWordUIKt$lambda$_1611539851$1.INSTANCE);
    }
}
