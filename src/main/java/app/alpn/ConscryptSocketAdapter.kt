/*
 * Configures ALPN and session tickets on Conscrypt sockets through the static Conscrypt helpers.
 * configureTls and getSelectedProtocol check the socket first, so a non-Conscrypt socket is left
 * unchanged and yields null. FACTORY also requires Conscrypt to be available before it creates the
 * adapter.
 */
package app.alpn

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.conscrypt.Conscrypt
import app.network.tls.ConscryptPlatform
import app.network.tls.Platform

class ConscryptSocketAdapter : SocketAdapter {

	override fun isSupported(): Boolean {
		return ConscryptPlatform.isSupported
	}

	override fun configureTls(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {

		if (matchesSocket(socket)) {
			// Session tickets are turned on together with the protocol list for each matching
			// socket.
			Conscrypt.setUseSessionTickets(socket, true)
			Conscrypt.setApplicationProtocols(
				socket,
				Platform.Companion.alpnProtocolNames(protocols).toTypedArray()
			)
		}

	}

	override fun matchesSocket(socket: SSLSocket): Boolean =
		Conscrypt.isConscrypt(socket)

	override fun getSelectedProtocol(socket: SSLSocket): String? =
		if (matchesSocket(socket)) {
			// Unlike the other adapters, this passes an empty result through as it is.
			Conscrypt.getApplicationProtocol(socket)
		} else {
			null
		}

	companion object {

		val FACTORY = object : DeferredSocketAdapter.Factory {
			override fun matchesSocket(socket: SSLSocket): Boolean {
				return ConscryptPlatform.Companion.isAvailable() && Conscrypt.isConscrypt(socket)
			}

			override fun create(socket: SSLSocket): SocketAdapter =
				ConscryptSocketAdapter()
		}

	}

}
