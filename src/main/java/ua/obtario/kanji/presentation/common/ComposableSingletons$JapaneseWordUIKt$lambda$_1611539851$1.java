package ua.obtario.kanji.presentation.common;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless content lambda drawing a single icon. One shared INSTANCE serves every call site.
 */
public final class ComposableSingletons$JapaneseWordUIKt$lambda$_1611539851$1 implements Function2 {
    public static final ComposableSingletons$JapaneseWordUIKt$lambda$_1611539851$1 INSTANCE = new ComposableSingletons$JapaneseWordUIKt$lambda$_1611539851$1();

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerImpl = (Composer) composer;
        // A value of 2 in the low two bits means nothing changed. If the composer is also
        // skipping, the icon group is left as it is.
        if ((((Number) changed).intValue() & 3) != 2 || !composerImpl.getSkipping()) {
            JapaneseWordIconKt.JapaneseWordAddIcon(composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
