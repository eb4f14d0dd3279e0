package ua.obtario.kanji;

import io.ktor.http.QueryKt;

import kotlin.SynchronizedLazyImpl;

public abstract class CommonMainArray0 {
   /**
    * Built on first read only; kind 0 yields the donations string array.
    */
   public static final SynchronizedLazyImpl sponsor_recent_donations_messages$delegate = QueryKt.lazy(new ResourceFactory(0));
}
