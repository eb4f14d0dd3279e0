/*
 * Turns a kind number fixed at construction into one of several values: Compose resource
 * descriptors (a string array, drawables and strings), the default resource reader, the Android
 * AssetManager taken from the Koin global context, an empty String, or an IllegalStateException.
 * invoke switches on the kind and builds a new object on every call, so any caching is up to
 * whoever holds this function. Each string descriptor records a byte offset and length inside a
 * strings.commonMain.cvr file. A string with a Japanese translation gets two ResourceItems: one
 * tagged with the ja language qualifier and one with no qualifiers, which serves every other
 * locale.
 */
package ua.obtario.kanji;

import android.content.Context;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.ResourceReaderKt;
import org.jetbrains.compose.resources.StringArrayResource;
import org.jetbrains.compose.resources.StringResource;
import org.koin.compose.error.UnknownKoinContext;
import org.koin.core.context.GlobalContext;
import kotlin.jvm.internal.Reflection;
import org.slf4j.event.Level$EnumUnboxingLocalUtility;

// Builds the value selected by kind; used as the initializer of lazy resource delegates.
public final class CommonMainArray0$$ExternalSyntheticLambda0 implements Function0 {
   /**
    * Read by invoke on every call and never checked, so any value outside 0 to 28, negative ones
    * included, quietly takes the default branch instead of failing.
    */
   public final int kind;

   /**
    * Accepts any int; the meaning of each kind lives only in the switch of invoke.
    */
   public CommonMainArray0$$ExternalSyntheticLambda0(int kind) {
      super();
      this.kind = kind;
   }

   /**
    * Returns Object because the branches produce unrelated types, so callers must cast to what
    * their kind yields. Nothing is memoized: two calls with kind 6 build two separate
    * DrawableResource objects.
    */
   public final Object invoke() {
      Set jaLocales;
      ResourceItem nonDefaultItem;
      ResourceItem[] items;
      Set resourceSet;
      EmptySet defaultLocales;
      switch(this.kind) {
      // This is the only string-array descriptor here, and it has a default item alone. Its slice
      // starts at byte 262 and spans 1159 bytes, so it ends at 1420; account_delete (kind 24)
      // starts at 1422.
      case 0:
         defaultLocales = EmptySet.INSTANCE;
         nonDefaultItem = new ResourceItem(defaultLocales, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 262L, 1159L);
         resourceSet = SetsKt.setOf(nonDefaultItem);
         return new StringArrayResource("string-array:sponsor_recent_donations_messages", "sponsor_recent_donations_messages", resourceSet);
      case 1:
         // Returns whatever the library's getDefaultResourceReader gives; this branch builds no
         // descriptor.
         return ResourceReaderKt.getDefaultResourceReader();
      case 2:
         // Looks up the Context registered in Koin's global container, so Koin must have been
         // started with a Context definition before the first call with kind 2.
         Context context = (Context) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
         // A null Context becomes an IllegalStateException whose message points at preview mode,
         // instead of a NullPointerException from getAssets below.
         if (context == null) {
            throw new IllegalStateException("Android context is not initialized. If it happens in the Preview mode then call PreviewContextConfigurationEffect() function.");
         }

         // The AssetManager is fetched from the Context on each call and returned as is.
         return context.getAssets();
      case 3:
         // Kind 3 yields an empty String and builds no resource.
         return "";
      case 4:
      // Kinds 4 and 5 share one branch and never return a value: every call throws an
      // IllegalStateException whose cause is an UnknownKoinContext.
      case 5:
         throw new IllegalStateException(new UnknownKoinContext());
      case 6:
         defaultLocales = EmptySet.INSTANCE;
         // Drawable descriptors pass -1 for both offset and size instead of a byte range, because
         // each one points at a whole XML file rather than a slice of a shared file. The key is
         // the file name without its extension, prefixed with drawable:.
         nonDefaultItem = new ResourceItem(defaultLocales, "composeResources/ua.obtario.kanji/drawable/baseline_open_in_new_24.xml", -1L, -1L);
         resourceSet = SetsKt.setOf(nonDefaultItem);
         return new DrawableResource("drawable:baseline_open_in_new_24", resourceSet);
      case 7:
         defaultLocales = EmptySet.INSTANCE;
         // Same shape as kind 6: one unqualified item covering a whole drawable file.
         nonDefaultItem = new ResourceItem(defaultLocales, "composeResources/ua.obtario.kanji/drawable/discord.xml", -1L, -1L);
         resourceSet = SetsKt.setOf(nonDefaultItem);
         return new DrawableResource("drawable:discord", resourceSet);
      case 8:
         defaultLocales = EmptySet.INSTANCE;
         nonDefaultItem = new ResourceItem(defaultLocales, "composeResources/ua.obtario.kanji/drawable/reading_switcher.xml", -1L, -1L);
         resourceSet = SetsKt.setOf(nonDefaultItem);
         return new DrawableResource("drawable:reading_switcher", resourceSet);
      case 9:
         defaultLocales = EmptySet.INSTANCE;
         // Kinds 6 to 9 differ only in the file name and key.
         nonDefaultItem = new ResourceItem(defaultLocales, "composeResources/ua.obtario.kanji/drawable/youtube.xml", -1L, -1L);
         resourceSet = SetsKt.setOf(nonDefaultItem);
         return new DrawableResource("drawable:youtube", resourceSet);
      case 10:
         // m returns a one-element set holding a LanguageQualifier for "ja", which marks this item
         // for Japanese locales.
         jaLocales = Level$EnumUnboxingLocalUtility.m("ja");
         // The Japanese text covers bytes 3464 to 3521 (3464 + 58 - 1). The next vocab_card entry,
         // kana in kind 11, starts one byte later at 3523.
         nonDefaultItem = new ResourceItem(jaLocales, "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 3464L, 58L);
         // The unqualified item is the fallback for every non-Japanese locale. Here it covers 7392
         // to 7449, and kana follows at 7451.
         ResourceItem defaultItem = new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 7392L, 58L);
         items = new ResourceItem[]{nonDefaultItem, defaultItem};
         // The two items differ in qualifiers and path, so the set keeps both.
         resourceSet = ArraysKt.toSet(items);
         return new StringResource("string:vocab_card_invalid_meaning", "vocab_card_invalid_meaning", resourceSet);
      case 11:
         jaLocales = Level$EnumUnboxingLocalUtility.m("ja");
         nonDefaultItem = new ResourceItem(jaLocales, "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 3523L, 47L);
         defaultItem = new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 7451L, 39L);
         items = new ResourceItem[]{nonDefaultItem, defaultItem};
         resourceSet = ArraysKt.toSet(items);
         return new StringResource("string:vocab_card_kana", "vocab_card_kana", resourceSet);
      case 12:
         jaLocales = Level$EnumUnboxingLocalUtility.m("ja");
         // Kanji closes the vocab_card run in this class. Its Japanese slice ends at 3618 and its
         // default slice at 7534, just before vocab_card_meaning at 3620 and 7536, which is built
         // by case 0 of CommonMainString0$$ExternalSyntheticLambda2.
         nonDefaultItem = new ResourceItem(jaLocales, "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 3571L, 48L);
         defaultItem = new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 7491L, 44L);
         items = new ResourceItem[]{nonDefaultItem, defaultItem};
         resourceSet = ArraysKt.toSet(items);
         return new StringResource("string:vocab_card_kanji", "vocab_card_kanji", resourceSet);
      case 13:
         jaLocales = Level$EnumUnboxingLocalUtility.m("ja");
         // The Japanese slice (276 to 339) lies far earlier in its file than the default slice
         // (1839 to 1898) does in its own. Offsets of one file cannot be derived from the other,
         // so each item keeps its own pair.
         nonDefaultItem = new ResourceItem(jaLocales, "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 276L, 64L);
         defaultItem = new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 1839L, 60L);
         items = new ResourceItem[]{nonDefaultItem, defaultItem};
         resourceSet = ArraysKt.toSet(items);
         return new StringResource("string:general_dashboard_header_reviews", "general_dashboard_header_reviews", resourceSet);
      case 14:
         jaLocales = Level$EnumUnboxingLocalUtility.m("ja");
         // Kinds 14 to 18 sit back to back in both files. For example, 665 + 52 = 717 and kind 15
         // begins at 718 in Japanese; 2196 + 52 = 2248 and kind 15 begins at 2249 in the default
         // file.
         nonDefaultItem = new ResourceItem(jaLocales, "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 665L, 52L);
         defaultItem = new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 2196L, 52L);
         items = new ResourceItem[]{nonDefaultItem, defaultItem};
         resourceSet = ArraysKt.toSet(items);
         return new StringResource("string:general_dashboard_study_target_empty", "general_dashboard_study_target_empty", resourceSet);
      case 15:
         jaLocales = Level$EnumUnboxingLocalUtility.m("ja");
         nonDefaultItem = new ResourceItem(jaLocales, "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 718L, 83L);
         defaultItem = new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 2249L, 83L);
         items = new ResourceItem[]{nonDefaultItem, defaultItem};
         resourceSet = ArraysKt.toSet(items);
         return new StringResource("string:general_dashboard_study_target_no_decks", "general_dashboard_study_target_no_decks", resourceSet);
      case 16:
         jaLocales = Level$EnumUnboxingLocalUtility.m("ja");
         // The two translations have different lengths (107 bytes in Japanese, 87 in the default
         // file), so each item carries its own size. Reusing one size for the other item would cut
         // off the text or run into the next entry.
         nonDefaultItem = new ResourceItem(jaLocales, "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 802L, 107L);
         defaultItem = new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 2333L, 87L);
         items = new ResourceItem[]{nonDefaultItem, defaultItem};
         resourceSet = ArraysKt.toSet(items);
         return new StringResource("string:general_dashboard_study_target_nothing_left", "general_dashboard_study_target_nothing_left", resourceSet);
      case 17:
         jaLocales = Level$EnumUnboxingLocalUtility.m("ja");
         nonDefaultItem = new ResourceItem(jaLocales, "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 910L, 60L);
         defaultItem = new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 2421L, 64L);
         items = new ResourceItem[]{nonDefaultItem, defaultItem};
         resourceSet = ArraysKt.toSet(items);
         return new StringResource("string:general_dashboard_study_target_title", "general_dashboard_study_target_title", resourceSet);
      case 18:
         jaLocales = Level$EnumUnboxingLocalUtility.m("ja");
         nonDefaultItem = new ResourceItem(jaLocales, "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 971L, 63L);
         defaultItem = new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 2486L, 71L);
         items = new ResourceItem[]{nonDefaultItem, defaultItem};
         resourceSet = ArraysKt.toSet(items);
         return new StringResource("string:general_dashboard_text_analysis", "general_dashboard_text_analysis", resourceSet);
      case 19:
         defaultLocales = EmptySet.INSTANCE;
         // With no Japanese item, this string comes from the default file for every locale. The
         // same holds for kinds 0, 19 and 21 to 25.
         nonDefaultItem = new ResourceItem(defaultLocales, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 1465L, 85L);
         resourceSet = SetsKt.setOf(nonDefaultItem);
         return new StringResource("string:account_subscription_duration_unknown", "account_subscription_duration_unknown", resourceSet);
      case 20:
         jaLocales = Level$EnumUnboxingLocalUtility.m("ja");
         nonDefaultItem = new ResourceItem(jaLocales, "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 1035L, 62L);
         defaultItem = new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 2558L, 46L);
         items = new ResourceItem[]{nonDefaultItem, defaultItem};
         resourceSet = ArraysKt.toSet(items);
         return new StringResource("string:general_dashboard_tutorial", "general_dashboard_tutorial", resourceSet);
      case 21:
         defaultLocales = EmptySet.INSTANCE;
         // info_no_data_copy starts at 2605, one byte after general_dashboard_tutorial (kind 20)
         // ends at 2604. The default file thus interleaves entries that have a Japanese copy with
         // entries that do not.
         nonDefaultItem = new ResourceItem(defaultLocales, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 2605L, 33L);
         resourceSet = SetsKt.setOf(nonDefaultItem);
         return new StringResource("string:info_no_data_copy", "info_no_data_copy", resourceSet);
      case 22:
         defaultLocales = EmptySet.INSTANCE;
         nonDefaultItem = new ResourceItem(defaultLocales, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 2639L, 46L);
         resourceSet = SetsKt.setOf(nonDefaultItem);
         return new StringResource("string:info_no_data_jisho", "info_no_data_jisho", resourceSet);
      case 23:
         defaultLocales = EmptySet.INSTANCE;
         nonDefaultItem = new ResourceItem(defaultLocales, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 2686L, 67L);
         resourceSet = SetsKt.setOf(nonDefaultItem);
         return new StringResource("string:info_no_data_letter", "info_no_data_letter", resourceSet);
      case 24:
         defaultLocales = EmptySet.INSTANCE;
         // account_delete covers 1422 to 1463 and is followed at 1465 by
         // account_subscription_duration_unknown (kind 19).
         nonDefaultItem = new ResourceItem(defaultLocales, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 1422L, 42L);
         resourceSet = SetsKt.setOf(nonDefaultItem);
         return new StringResource("string:account_delete", "account_delete", resourceSet);
      case 25:
         defaultLocales = EmptySet.INSTANCE;
         nonDefaultItem = new ResourceItem(defaultLocales, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 2754L, 66L);
         resourceSet = SetsKt.setOf(nonDefaultItem);
         return new StringResource("string:info_no_data_vocab", "info_no_data_vocab", resourceSet);
      case 26:
         jaLocales = Level$EnumUnboxingLocalUtility.m("ja");
         // The migration_dialog entries (kinds 26 to 28 and the default branch) follow one
         // another: Japanese offsets 1098, 1176, 1263 and 1331; default offsets 2821, 2879, 2958
         // and 3026.
         nonDefaultItem = new ResourceItem(jaLocales, "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 1098L, 77L);
         defaultItem = new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 2821L, 57L);
         items = new ResourceItem[]{nonDefaultItem, defaultItem};
         resourceSet = ArraysKt.toSet(items);
         return new StringResource("string:migration_dialog_loading_data", "migration_dialog_loading_data", resourceSet);
      case 27:
         jaLocales = Level$EnumUnboxingLocalUtility.m("ja");
         nonDefaultItem = new ResourceItem(jaLocales, "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 1176L, 86L);
         defaultItem = new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 2879L, 78L);
         items = new ResourceItem[]{nonDefaultItem, defaultItem};
         resourceSet = ArraysKt.toSet(items);
         return new StringResource("string:migration_dialog_migrating_vocab_cards", "migration_dialog_migrating_vocab_cards", resourceSet);
      case 28:
         jaLocales = Level$EnumUnboxingLocalUtility.m("ja");
         nonDefaultItem = new ResourceItem(jaLocales, "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 1263L, 67L);
         defaultItem = new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 2958L, 67L);
         items = new ResourceItem[]{nonDefaultItem, defaultItem};
         resourceSet = ArraysKt.toSet(items);
         return new StringResource("string:migration_dialog_saving_changes", "migration_dialog_saving_changes", resourceSet);
      // Catches every kind not matched above, so changing this branch also changes the result for
      // any unexpected kind.
      default:
         jaLocales = Level$EnumUnboxingLocalUtility.m("ja");
         // The Japanese slice ends at 1404 (1331 + 74 - 1) and the default one at 3079. These sit
         // just before practice_new_cards_config_first at 1406 and 3081, built in
         // CommonMainString0$$ExternalSyntheticLambda2.
         nonDefaultItem = new ResourceItem(jaLocales, "composeResources/ua.obtario.kanji/values-ja/strings.commonMain.cvr", 1331L, 74L);
         defaultItem = new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.obtario.kanji/values/strings.commonMain.cvr", 3026L, 54L);
         items = new ResourceItem[]{nonDefaultItem, defaultItem};
         resourceSet = ArraysKt.toSet(items);
         return new StringResource("string:migration_dialog_title", "migration_dialog_title", resourceSet);
      }
   }
}
