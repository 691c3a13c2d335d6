/*
 * As a Kotlin object it has one instance per process; tts is a read-only view of the settable
 * textToSpeech and is null until that is assigned.
 */
package speech

import android.speech.tts.TextToSpeech

/**
 * The one TextToSpeech engine of the process, created in App.onCreate and shared by the screens
 * that read text aloud.
 */
object TextToSpeechHolder {

    var textToSpeech: TextToSpeech? = null

    val tts: TextToSpeech?
        get() = textToSpeech
}
