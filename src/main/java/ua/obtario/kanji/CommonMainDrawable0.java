package ua.obtario.kanji;

import io.ktor.http.QueryKt;

import kotlin.SynchronizedLazyImpl;

public abstract class CommonMainDrawable0 {
   /**
    * Each delegate runs its factory once, on first read under a lock, then keeps returning that
    * DrawableResource.
    */
   public static final SynchronizedLazyImpl baseline_open_in_new_24$delegate = QueryKt.lazy(new ResourceFactory(6));
   public static final SynchronizedLazyImpl discord$delegate = QueryKt.lazy(new ResourceFactory(7));
   public static final SynchronizedLazyImpl youtube$delegate;

   static {
      // The reading_switcher delegate is created but not kept.
      QueryKt.lazy(new ResourceFactory(8));
      youtube$delegate = QueryKt.lazy(new ResourceFactory(9));
   }
}
