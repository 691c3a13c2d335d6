/*
 * Turns the engine's progress callbacks into one boolean callback. The utterance id is ignored, so
 * every utterance spoken with this listener reports through the same function.
 */
package speech

import android.speech.tts.UtteranceProgressListener

/**
 * Reports the end of a read-aloud to [onFinished]: true when the utterance completed, false on an
 * error.
 */
class UtteranceListener(private val onFinished: (Boolean) -> Unit) : UtteranceProgressListener() {

    /**
     * Nothing is reported at the start; the override exists because onStart is abstract.
     */
    override fun onStart(utteranceId: String?) {
    }

    override fun onDone(utteranceId: String?) {
        onFinished(true)
    }

    /**
     * Only the one-argument onError is overridden; the newer two-argument onError calls it by
     * default, so errors that carry a code also report false.
     */
    @Deprecated("Deprecated in Java")
    override fun onError(utteranceId: String?) {
        onFinished(false)
    }
}
