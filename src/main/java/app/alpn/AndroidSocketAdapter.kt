/*
 * Configures ALPN on Android platform sockets through SSLParameters and SSLSockets, for API level
 * 29 and above. configureTls reads the socket's parameters, puts the protocol names into them and
 * sets them back. getSelectedProtocol later reads the negotiated protocol.
 */
package app.alpn

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import androidx.appcompat.widget.q0_2
import app.network.tls.Platform
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * Provides access to Android's ALPN support via
 * `SSLParameters#setApplicationProtocols` and `SSLSocket#getApplicationProtocol`.
 */
@SuppressLint("NewApi")
class AndroidSocketAdapter : SocketAdapter {
	override fun isSupported(): Boolean {
		// Both checks must pass, because the APIs below exist only from API level 29.
		return Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29
	}

	@SuppressLint("NewApi")
	override fun getSelectedProtocol(socket: SSLSocket): String? =
		socket.applicationProtocol?.ifEmpty { null }

	@SuppressLint("NewApi")
	override fun configureTls(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
		try {
			q0_2.k(socket)
			val sslParameters = socket.sslParameters
			sslParameters.applicationProtocols =
				Platform.Companion.alpnProtocolNames(protocols).toTypedArray()
			// The names take effect only once the changed parameters are set back on the socket.
			socket.sslParameters = sslParameters
		} catch (e: IllegalArgumentException) {
			// The cause is kept, and callers get an IOException instead of an unchecked one.
			throw IOException("Android internal error", e)
		}
	}

	override fun matchesSocket(socket: SSLSocket): Boolean =
		SSLSockets.isSupportedSocket(socket)

	companion object

}
