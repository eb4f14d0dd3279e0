package ua.obtario.kanji

import android.os.Looper
import androidx.activity.compose.ComposeHost
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.Closeable

/** Launches MainActivity under Robolectric and works its Compose content through its semantics. */
class MainActivityDriver : Closeable {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity get() = controller.get()
    val host: ComposeHost get() = activity.composeHost!!

    init {
        idle()
    }

    /** Runs pending main-thread work and draws a few frames for the content to settle; returns the last as PNG. */
    fun idle(): ByteArray {
        var frame = host.render()
        repeat(4) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            frame = host.render()
        }
        return frame
    }

    fun nodes(): List<SemanticsNode> = host.semanticsOwners.toList().flatMap { it.getAllSemanticsNodes(mergingEnabled = true) }

    /** The texts and content descriptions shown. */
    fun texts(): List<String> = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    fun shows(text: String): Boolean = texts().any { it.contains(text) }

    fun node(text: String): SemanticsNode = nodes().firstOrNull { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } ||
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it.contains(text) }
    } ?: error("Nothing shows \"$text\"; shown: ${texts()}")

    fun click(text: String) {
        checkNotNull(node(text).config.getOrNull(SemanticsActions.OnClick)?.action) { "\"$text\" is not clickable" }()
        idle()
    }

    /** Taps the first button that shows no text: the toolbar's back arrow. */
    fun back() {
        nodes().first { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config }.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    /** Types [text] into the [index]th text field. */
    fun type(text: String, index: Int = 0) {
        val field = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idle()
    }

    override fun close() {
        controller.pause().stop().destroy()
        stopKoin()
    }
}
