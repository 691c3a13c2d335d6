/*
 * Sets and reads ALPN protocols on Bouncy Castle JSSE sockets through BCSSLSocket parameters.
 * configureTls changes only BCSSLSocket instances and leaves other sockets untouched. FACTORY lets
 * a DeferredSocketAdapter create this adapter once a matching socket appears.
 */
package app.alpn

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.bouncycastle.jsse.BCSSLSocket
import app.network.tls.BouncyCastlePlatform
import app.network.tls.Platform

class BouncyCastleSocketAdapter : SocketAdapter {

	override fun isSupported(): Boolean {
		return BouncyCastlePlatform.isSupported
	}

	override fun getSelectedProtocol(socket: SSLSocket): String? {
		// Callers must pass a BCSSLSocket, because any other socket makes this cast throw
		// ClassCastException; an empty protocol becomes null.
		val applicationProtocol = (socket as BCSSLSocket).applicationProtocol
		return applicationProtocol?.ifEmpty { null }
	}

	override fun configureTls(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {

		if (matchesSocket(socket)) {
			socket as BCSSLSocket
			val parameters = socket.parameters
			parameters.applicationProtocols =
				Platform.Companion.alpnProtocolNames(protocols).toTypedArray()
			// Setting the parameters back is what applies the new protocol list.
			socket.parameters = parameters
		}

	}

	override fun matchesSocket(socket: SSLSocket): Boolean =
		socket is BCSSLSocket

	companion object {

		val FACTORY: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {

			override fun matchesSocket(socket: SSLSocket): Boolean {
				// Unlike the adapter's own matchesSocket, this also needs the platform to report
				// Bouncy Castle support.
				return BouncyCastlePlatform.isSupported && socket is BCSSLSocket
			}

			override fun create(socket: SSLSocket): SocketAdapter =
				BouncyCastleSocketAdapter()

		}

	}

}
