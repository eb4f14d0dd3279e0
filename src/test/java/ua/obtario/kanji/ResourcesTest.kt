/*
 * Checks that strings read inside a composition equal the entries of the packaged
 * strings.commonMain.cvr files, first under English and then under a Japanese locale. The
 * resources come from four factory classes called with ids 0 to 29. readAll sets the default
 * locale, composes once to read them all plus the donation-message array, and passes the results
 * out through captured vars.
 */
package ua.obtario.kanji

import androidx.activity.compose.ComposeHost
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringArrayResource
import org.jetbrains.compose.resources.stringResource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.util.Base64
import java.util.Locale

/** Every string the resource factories build reads back, as the screens read it, as the entry of its own key. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val defaultLocale = Locale.getDefault()

    @After
    fun tearDown() {
        // readAll changes the locale for the whole process, so it is put back here before the next
        // test runs.
        Locale.setDefault(defaultLocale)
        stopKoin()
    }

    /**
     * Only lines starting with "string|" count: field 1 is the key and field 2 is the text,
     * Base64-decoded.
     */
    private fun entries(folder: String): Map<String, String> =
        javaClass.classLoader!!.getResource("composeResources/ua.obtario.kanji/$folder/strings.commonMain.cvr")!!
            .readText().lines().filter { it.startsWith("string|") }
            .associate { line -> line.split('|').let { it[1] to String(Base64.getDecoder().decode(it[2])) } }

    /** The StringResources of the four factory classes, each id once. */
    private val factoryResources: List<StringResource> = (0..29).flatMap { id ->
        listOf(
            `CommonMainArray0$$ExternalSyntheticLambda0`(id).takeIf { id >= 10 },
            `CommonMainString0$$ExternalSyntheticLambda2`(id),
            `CommonMainString0$$ExternalSyntheticLambda5`(id),
            `CommonMainString0$$ExternalSyntheticLambda7`(id).takeIf { id <= 22 },
        ).mapNotNull { it?.invoke() as StringResource? }
    }

    /** Reads every factory resource and the donation messages in a composition, as the screens do. */
    private fun readAll(locale: Locale): Pair<Map<String, String>, List<String>> {
        Locale.setDefault(locale)
        var texts = mapOf<String, String>()
        var donations = listOf<String>()
        // The tiny host is only composed so that stringResource resolves under the locale just
        // set; nothing is drawn for inspection.
        ComposeHost(IntSize(10, 10), Density(1f)) {
            texts = factoryResources.associate { it.key to stringResource(it) }
            donations = stringArrayResource(Res.array.sponsor_recent_donations_messages)
        }.apply { render() }.close()
        return texts to donations
    }

    @Test
    fun englishTextsAreTheEntriesOfTheirKeys() {
        val english = entries("values")
        val (texts, donations) = readAll(Locale.ENGLISH)
        // 103 = 20 (array factory, ids 10–29) + 30 + 30 + 23 (ids 0–22), so every call yields a
        // resource and no two share a key, since associate would merge duplicates.
        assertEquals(103, texts.size)
        assertEquals(english.filterKeys { it in texts }, texts)
        assertEquals(9, donations.size)
        // A by-lazy property is backed by a field named after it plus "$delegate", so stripping
        // that suffix gives the name the key must equal.
        for (field in CommonMainString0::class.java.fields) {
            val resource = (field.get(null) as Lazy<*>).value as StringResource
            assertEquals(field.name.removeSuffix("\$delegate"), resource.key)
        }
    }

    @Test
    fun japaneseLocaleReadsJapaneseEntriesWhereTheyExist() {
        val english = entries("values")
        val japanese = entries("values-ja")
        val (texts, _) = readAll(Locale.JAPAN)
        // Each key reads its values-ja entry when one exists and falls back to the English entry
        // otherwise.
        assertEquals(texts.keys.associateWith { japanese[it] ?: english.getValue(it) }, texts)
        assertEquals("単語帳", texts.getValue("vocab_card_title"))
    }
}
