/*
 * The launcher activity, which puts the main navigation on screen as its Compose content each time
 * it is created.
 */
package ua.obtario.kanji

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import ua.obtario.kanji.presentation.screen.main.MainNavigation

/** The launcher activity: shows the main navigation. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MainNavigation() }
    }
}
