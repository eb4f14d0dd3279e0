/*
 * Exposes three drawable values as static Kotlin Lazy fields, each built once on first access by
 * one lambda class given its own selector.
 */
package ua.obtario.kanji;

import kotlin.LazyKt;

import kotlin.Lazy;

public abstract class CommonMainDrawable0 {
   /**
    * Selectors 6 to 9 use the same lambda class as the array holder.
    */
   public static final Lazy baseline_open_in_new_24$delegate = LazyKt.lazy(new CommonMainArray0$$ExternalSyntheticLambda0(6));
   public static final Lazy discord$delegate = LazyKt.lazy(new CommonMainArray0$$ExternalSyntheticLambda0(7));
   public static final Lazy youtube$delegate;

   static {
      // The reading_switcher delegate is created but not kept.
      LazyKt.lazy(new CommonMainArray0$$ExternalSyntheticLambda0(8));
      youtube$delegate = LazyKt.lazy(new CommonMainArray0$$ExternalSyntheticLambda0(9));
   }
}
