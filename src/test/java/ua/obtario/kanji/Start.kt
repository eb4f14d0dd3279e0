package ua.obtario.kanji

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The start on this machine: runs MainActivity on Robolectric's Android and writes what it shows to
 * target/start.png. Not part of the test run; the README's start command runs it alone.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        MainActivityDriver().use { driver ->
            val file = File("target/start.png").absoluteFile.also { it.parentFile.mkdirs() }
            file.writeBytes(driver.idle())
            println("MainActivity shows: ${driver.texts()}")
            println("Screen written to $file")
        }
    }
}
