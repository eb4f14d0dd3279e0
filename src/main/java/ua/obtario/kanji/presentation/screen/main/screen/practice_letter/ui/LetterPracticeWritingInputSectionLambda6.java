/*
 * Stores the arguments of one StyledTextButton_t6yy7ic call so the call can be run again later as
 * a Function2. Each invoke passes the same stored values, the supplied Composer and a flag word
 * derived from the stored $changed.
 */
package ua.obtario.kanji.presentation.screen.main.screen.practice_letter.ui;

import androidx.compose.runtime.Composer;
import ua.obtario.kanji.presentation.common.AnchoredGroupPath;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ua.obtario.kanji.core.DatabaseUtilsKt;

public final class LetterPracticeWritingInputSectionLambda6
implements Function2 {
    public final String $text;
    public final ImageVector $icon;
    public final long $backgroundColor;
    public final long $contentColor;
    public final Function0 $onClick;
    public final Modifier $modifier;
    /**
     * Flag word from the original call. It is the only source of the flags passed on each rerun.
     */
    public final int $changed;

    public LetterPracticeWritingInputSectionLambda6(String text, ImageVector icon, long backgroundColor, long contentColor, Function0 onClick, Modifier modifier, int changed) {
        this.$text = text;
        this.$icon = icon;
        this.$backgroundColor = backgroundColor;
        this.$contentColor = contentColor;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Integer) changed).intValue();
        // OR with 1 sets the lowest bit of the stored flags before updateChangedFlags adjusts
        // them. For example, a stored 6 becomes 7.
        int updatedFlags = AnchoredGroupPath.updateChangedFlags(this.$changed | 1);
        DatabaseUtilsKt.StyledTextButton_t6yy7ic(this.$text, this.$icon, this.$backgroundColor, this.$contentColor, this.$onClick, this.$modifier, composer, updatedFlags);
        // Unit.INSTANCE fills Function2's Object return, so callers receive no value from the
        // button call.
        return Unit.INSTANCE;
    }
}
