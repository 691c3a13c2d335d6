/*
 * Success passes silently; any other status, such as ERROR, is written to the error log under the
 * TextToSpeech tag and nothing else happens.
 */
package speech

import android.speech.tts.TextToSpeech
import android.util.Log

/**
 * Logs when the shared TextToSpeech engine fails to start.
 */
class TextToSpeechInitListener : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        if (status != TextToSpeech.SUCCESS) {
            Log.e("TextToSpeech", "onInit: failed with status $status")
        }
    }
}
