/*
 * Provides ALPN support for Bouncy Castle BCSSLSocket sockets. The companion is the factory:
 * matches accepts a socket only when BcSupport reports it is available and the socket has the BC
 * type, and newInstance returns a new instance that keeps no state. Protocol names go into the
 * socket's BC parameters before the handshake, and the agreed name is read back afterwards.
 */
package app.launcher

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

/**
 * AlpnSupport backed by Bouncy Castle's BCSSLSocket (BCSSLParameters /
 * getApplicationProtocol).
 */
internal class BcAlpnSocketSupport : AlpnSupport {
    companion object : SocketSupportFactory {
        override fun matches(socket: SSLSocket): Boolean {
            return BcSupport.isAvailable && socket is BCSSLSocket
        }

        override fun newInstance(socket: SSLSocket): AlpnSupport {
            return BcAlpnSocketSupport()
        }
    }

    override fun supportsAlpn(): Boolean {
        return BcSupport.isAvailable
    }

    override fun getApplicationProtocol(socket: SSLSocket): String? {
        // An empty protocol string is returned as null.
        return (socket as BCSSLSocket).applicationProtocol.takeIf { it != "" }
    }

    override fun configureProtocols(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // A socket without the BC type is left unchanged.
        if (isSupported(socket)) {
            val sslSocket = socket as BCSSLSocket
            val parameters = sslSocket.parameters
            parameters.applicationProtocols = ProtocolMapper.toNames(protocols).toTypedArray()
            // The edited parameters are assigned back to the socket with the setter.
            sslSocket.parameters = parameters
        }
    }

    override fun isSupported(socket: SSLSocket): Boolean {
        return socket is BCSSLSocket
    }
}
