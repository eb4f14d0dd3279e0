/*
 * Speaks kana through Android text-to-speech, creating the engine on the first call and setting
 * Japanese once it reports successful initialisation.
 */
package ua.obtario.kanji.core.tts

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale

class AndroidKanaTtsManager(private val context: Context) {

    private var textToSpeech: TextToSpeech? = null

    fun speak(kana: String) {
        val tts = textToSpeech ?: TextToSpeech(context) { status ->
            if (status == TextToSpeech.SUCCESS) textToSpeech?.language = Locale.JAPANESE
        }.also { textToSpeech = it }
        tts.speak(kana, TextToSpeech.QUEUE_FLUSH, null, kana)
    }
}
