/*
 * A composable lambda that captures nothing, shared through INSTANCE, and draws
 * JapaneseWordIconKt.JapaneseWordAddIcon.
 */
package ua.obtario.kanji.presentation.common;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$JapaneseWordUIKt$lambda$_1611539851$1 implements Function2 {
    public static final ComposableSingletons$JapaneseWordUIKt$lambda$_1611539851$1 INSTANCE = new ComposableSingletons$JapaneseWordUIKt$lambda$_1611539851$1();

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // The group is skipped only when changed's low two bits equal 2 and the composer is
        // skipping; for example, changed values of 0, 1 or 3 always draw the icon.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            JapaneseWordIconKt.JapaneseWordAddIcon(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
