// Stand-in for androidx.activity.compose's setContent (Android Compose is served only by Google's registry): the
// content runs in a Compose Multiplatform scene drawn off screen with Skia, which the ComposeHost keeps so that a
// caller can render it, read its semantics and send it input.
@file:OptIn(InternalComposeUiApi::class)

package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.graphics.asComposeCanvas
import androidx.compose.ui.platform.PlatformContext
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.scene.CanvasLayersComposeScene
import androidx.compose.ui.scene.ComposeScene
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.jetbrains.skia.EncodedImageFormat
import org.jetbrains.skia.Surface

/** Sets the activity's Compose content. */
fun ComponentActivity.setContent(parent: CompositionContext? = null, content: @Composable () -> Unit) {
    composeHost?.close()
    val metrics = resources.displayMetrics
    composeHost = ComposeHost(IntSize(metrics.widthPixels, metrics.heightPixels), Density(metrics.density)) {
        CompositionLocalProvider(LocalViewModelStoreOwner provides this, content = content)
    }
}

/** An off-screen Compose scene of the given pixel size. */
class ComposeHost(val size: IntSize, density: Density, content: @Composable () -> Unit) {
    /** The semantics trees of the scene's layers (the content, then dialogs and popups). */
    val semanticsOwners = mutableListOf<SemanticsOwner>()

    private val platformContext = object : PlatformContext by PlatformContext.Empty {
        override val windowInfo = object : WindowInfo {
            override val isWindowFocused = true
            override val containerSize = size
        }
        override val semanticsOwnerListener = object : PlatformContext.SemanticsOwnerListener {
            override fun onSemanticsOwnerAppended(semanticsOwner: SemanticsOwner) {
                semanticsOwners.add(semanticsOwner)
            }

            override fun onSemanticsOwnerRemoved(semanticsOwner: SemanticsOwner) {
                semanticsOwners.remove(semanticsOwner)
            }

            override fun onSemanticsChange(semanticsOwner: SemanticsOwner) {}

            override fun onLayoutChange(semanticsOwner: SemanticsOwner, semanticsNodeId: Int) {}
        }
    }

    val scene: ComposeScene = CanvasLayersComposeScene(density = density, size = size, platformContext = platformContext)
        .also { it.setContent(content) }

    private val surface = Surface.makeRasterN32Premul(size.width, size.height)

    /** Recomposes, lays out and draws a frame; returns it as PNG bytes. */
    fun render(): ByteArray {
        surface.canvas.clear(0xFFFFFFFF.toInt())
        scene.render(surface.canvas.asComposeCanvas(), System.nanoTime())
        return surface.makeImageSnapshot().encodeToData(EncodedImageFormat.PNG)!!.bytes
    }

    fun close() = scene.close()
}
