/*
 * A single Function0 whose invoke returns a different value for each classId fixed at
 * construction, so one class serves as many no-argument factories. Some branches build a fresh
 * object on every call (counters, maps, lists, attribute holders, resource descriptors), while
 * others return shared values such as Unit or the JSON serializer descriptors, and two always
 * throw. One branch parses the running JVM's version string into a PlatformVersion and falls back
 * to its minimal value on any error. The resource branches pair a resource key with one or two
 * ResourceItem entries: unqualified ones use an empty set, and Japanese ones use a set built from
 * "ja".
 */
package io.ktor.network.util;

import io.ktor.client.plugins.auth.AtomicCounter;
import io.ktor.network.tls.platform.PlatformVersion;
import io.ktor.util.ConcurrentSafeAttributes;
import io.ktor.util.date.DateJvmKt;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonLiteralSerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringArrayResource;
import org.jetbrains.compose.resources.StringResource;
import org.koin.compose.error.UnknownKoinContext;
import org.slf4j.event.Level$EnumUnboxingLocalUtility;

public final class UtilsLambda0 implements Function0 {
    /**
     * Set once by the constructor; any int is accepted, and every value outside 0 to 28, negatives
     * included, falls to the default branch.
     */
    public final int classId;

    @Override
    public final Object invoke() {
        // Nothing is cached, so each call to a creating branch returns a new object; a caller that
        // needs one shared instance must keep the first result.
        switch (this.classId) {
            case 0:
                // Reading the field makes sure DateJvmKt is initialized
                TimeZone timeZone = DateJvmKt.GMT_TIMEZONE;
                // Returns the wall-clock time in milliseconds, boxed as a Long.
                return Long.valueOf(System.currentTimeMillis());
            case 1:
                return new ConcurrentSafeAttributes();
            case 2:
                return Unit.INSTANCE;
            case 3:
                // Branches 3 and 5 both produce a new AtomicCounter, just as 4, 6 and 7 each
                // produce a new map and 8 and 9 a new list.
                return new AtomicCounter();
            case 4:
                return new LinkedHashMap();
            case 5:
                return new AtomicCounter();
            case 6:
                return new LinkedHashMap();
            case 7:
                return new LinkedHashMap();
            case 8:
                return new ArrayList();
            case 9:
                return new ArrayList();
            case 10:
                PlatformVersion platformVersion = PlatformVersion.MINIMAL_SUPPORTED;
                // The property is split on '-' and '_'; exactly two parts become a name plus a
                // number, so "1.8.0_292" gives ("1.8.0", 292).
                String property = System.getProperty("java.version");
                try {
                    List parts = StringsKt.split(property, new char[]{'-', '_'}, false, 0);
                    if (parts.size() == 2) {
                        return new PlatformVersion((String) parts.get(0), Integer.parseInt((String) parts.get(1)));
                    }
                    // One part, or three or more, keeps the whole string with -1: "17.0.2" gives
                    // ("17.0.2", -1).
                    return new PlatformVersion(property, -1);
                } catch (Throwable unused) {
                    // A non-numeric second part, as in "11-ea", makes parseInt throw, and a null
                    // property fails the split's parameter check; both yield the minimal supported
                    // version.
                    return PlatformVersion.MINIMAL_SUPPORTED;
                }
            case 11:
                // These descriptors are read from the serializers' static fields, so repeated
                // calls return the same objects.
                return JsonPrimitiveSerializer.descriptor;
            case 12:
                return JsonNullSerializer.descriptor;
            case 13:
                return JsonLiteralSerializer.descriptor;
            case 14:
                return JsonObjectSerializer.descriptor;
            case 15:
                return JsonArraySerializer.descriptor;
            case 16:
                // sneakyThrow throws on its own, so the outer throw is never reached but lets the
                // case end without a value; branch 17 behaves identically.
                throw sneakyThrow(new UnknownKoinContext());
            case 17:
                throw sneakyThrow(new UnknownKoinContext());
            case 18:
                // An empty set is passed as the first ResourceItem argument here and for every
                // unqualified entry below; the two numbers are given as they stand.
                EmptySet emptyResourceSet = EmptySet.INSTANCE;
                return new StringArrayResource("string-array:sponsor_recent_donations_messages", SetsKt.setOf(new ResourceItem(emptyResourceSet, "composeResources/ua.appdev.kanji/values/strings.commonMain.cvr", 262L, 1159L)));
            case 19:
                EmptySet emptyResourceSet3 = EmptySet.INSTANCE;
                // Drawable entries pass -1 for both numeric arguments, while string entries pass
                // explicit values.
                return new DrawableResource("drawable:baseline_open_in_new_24", SetsKt.setOf(new ResourceItem(emptyResourceSet3, "composeResources/ua.appdev.kanji/drawable/baseline_open_in_new_24.xml", -1L, -1L)));
            case 20:
                EmptySet emptyResourceSet5 = EmptySet.INSTANCE;
                return new DrawableResource("drawable:discord_brands_solid", SetsKt.setOf(new ResourceItem(emptyResourceSet5, "composeResources/ua.appdev.kanji/drawable/discord_brands_solid.xml", -1L, -1L)));
            case 21:
                EmptySet emptyResourceSet7 = EmptySet.INSTANCE;
                return new DrawableResource("drawable:reading_switcher", SetsKt.setOf(new ResourceItem(emptyResourceSet7, "composeResources/ua.appdev.kanji/drawable/reading_switcher.xml", -1L, -1L)));
            case 22:
                EmptySet emptyResourceSet9 = EmptySet.INSTANCE;
                return new DrawableResource("drawable:youtube_brands_solid", SetsKt.setOf(new ResourceItem(emptyResourceSet9, "composeResources/ua.appdev.kanji/drawable/youtube_brands_solid.xml", -1L, -1L)));
            case 23:
                EmptySet emptyResourceSet11 = EmptySet.INSTANCE;
                // The key is passed both with its "string:" prefix and as a bare name; the other
                // string resources follow the same pattern.
                return new StringResource("string:sponsor_recent_donations_title", "sponsor_recent_donations_title", SetsKt.setOf(new ResourceItem(emptyResourceSet11, "composeResources/ua.appdev.kanji/values/strings.commonMain.cvr", 2509L, 62L)));
            case 24:
                Set<String> languageSet1 = Level$EnumUnboxingLocalUtility.m("ja");
                // The set holds two items: one from the values-ja file, tagged with the set built
                // from "ja", and one from the default file with an empty set, each with its own
                // numbers.
                return new StringResource("string:vocab_edit_button_apply", "vocab_edit_button_apply", ArraysKt.toSet(new ResourceItem[]{new ResourceItem(languageSet1, "composeResources/ua.appdev.kanji/values-ja/strings.commonMain.cvr", 971L, 39L), new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.appdev.kanji/values/strings.commonMain.cvr", 2572L, 39L)}));
            case 25:
                Set<String> languageSet2 = Level$EnumUnboxingLocalUtility.m("ja");
                return new StringResource("string:common_dashboard_deck_details", "common_dashboard_deck_details", ArraysKt.toSet(new ResourceItem[]{new ResourceItem(languageSet2, "composeResources/ua.appdev.kanji/values-ja/strings.commonMain.cvr", 10L, 45L), new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.appdev.kanji/values/strings.commonMain.cvr", 1508L, 49L)}));
            case 26:
                Set<String> languageSet3 = Level$EnumUnboxingLocalUtility.m("ja");
                return new StringResource("string:vocab_edit_button_cancel", "vocab_edit_button_cancel", ArraysKt.toSet(new ResourceItem[]{new ResourceItem(languageSet3, "composeResources/ua.appdev.kanji/values-ja/strings.commonMain.cvr", 1011L, 52L), new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.appdev.kanji/values/strings.commonMain.cvr", 2612L, 40L)}));
            case 27:
                Set<String> languageSet4 = Level$EnumUnboxingLocalUtility.m("ja");
                return new StringResource("string:vocab_edit_header_kana", "vocab_edit_header_kana", ArraysKt.toSet(new ResourceItem[]{new ResourceItem(languageSet4, "composeResources/ua.appdev.kanji/values-ja/strings.commonMain.cvr", 1064L, 54L), new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.appdev.kanji/values/strings.commonMain.cvr", 2653L, 46L)}));
            case 28:
                Set<String> languageSet5 = Level$EnumUnboxingLocalUtility.m("ja");
                return new StringResource("string:vocab_edit_header_kanji", "vocab_edit_header_kanji", ArraysKt.toSet(new ResourceItem[]{new ResourceItem(languageSet5, "composeResources/ua.appdev.kanji/values-ja/strings.commonMain.cvr", 1119L, 55L), new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.appdev.kanji/values/strings.commonMain.cvr", 2700L, 51L)}));
            default:
                // Reached by any classId other than 0 to 28, so an unexpected id yields this
                // resource rather than an error.
                Set<String> languageSet6 = Level$EnumUnboxingLocalUtility.m("ja");
                return new StringResource("string:vocab_edit_header_meaning", "vocab_edit_header_meaning", ArraysKt.toSet(new ResourceItem[]{new ResourceItem(languageSet6, "composeResources/ua.appdev.kanji/values-ja/strings.commonMain.cvr", 1175L, 65L), new ResourceItem(EmptySet.INSTANCE, "composeResources/ua.appdev.kanji/values/strings.commonMain.cvr", 2752L, 65L)}));
        }
    }

    public UtilsLambda0(int classId) {
        // No range check is done here; only the switch in invoke decides what an id means.
        this.classId = classId;
    }

    // Kotlin exceptions are unchecked; rethrows without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and never fails at run time, so the original throwable
        // propagates unchanged.
        throw (T) thrown;
    }
}
