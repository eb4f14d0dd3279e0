/*
 * Keeps one static Kotlin Lazy whose value the shared synthetic lambda, given selector 0, builds
 * on first access.
 */
package ua.obtario.kanji;

import kotlin.LazyKt;

import kotlin.Lazy;

public abstract class CommonMainArray0 {
   public static final Lazy sponsor_recent_donations_messages$delegate = LazyKt.lazy(new CommonMainArray0$$ExternalSyntheticLambda0(0));
}
