/*
 * Captures every argument of one AppListItem call (five content lambdas, modifier, click callback,
 * padding, colors and two int masks), so invoking this Function2 with a Composer repeats that
 * exact call. The second invoke argument is unboxed and then discarded; the call uses the stored
 * masks instead.
 */
package ua.obtario.kanji.presentation.common;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ListItemColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AppListItemKt$$ExternalSyntheticLambda0 implements Function2 {
    public final Function2 f$0;
    public final Modifier f$1;
    public final int f$10;
    public final Function2 f$2;
    public final Function2 f$3;
    public final Function2 f$4;
    public final Function2 f$5;
    public final Function0 f$6;
    public final PaddingValues f$7;
    public final ListItemColors f$8;
    public final int f$9;

    public AppListItemKt$$ExternalSyntheticLambda0(Function2 headlineContent, Modifier modifier, Function2 overlineContent, Function2 supportingContent, Function2 leadingContent, Function2 trailingContent, Function0 onClick, PaddingValues contentPadding, ListItemColors colors, int changed, int defaults) {
        this.f$0 = headlineContent;
        this.f$1 = modifier;
        this.f$2 = overlineContent;
        this.f$3 = supportingContent;
        this.f$4 = leadingContent;
        this.f$5 = trailingContent;
        this.f$6 = onClick;
        this.f$7 = contentPadding;
        this.f$8 = colors;
        this.f$9 = changed;
        this.f$10 = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Integer) changed).intValue();
        // f$9 is the caller's changed mask, and its lowest bit is forced on before
        // AnchoredGroupPath.updateChangedFlags, so 4 becomes 5; f$10, the defaults mask, passes
        // through unchanged.
        AppListItemKt.AppListItem(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, composer, AnchoredGroupPath.updateChangedFlags(this.f$9 | 1), this.f$10);
        return Unit.INSTANCE;
    }
}
