/*
 * Passes SSL socket protocol calls to one adapter. The factory builds it lazily from the first
 * matching socket, and it is reused for later sockets.
 */
package app.ssl

import javax.net.ssl.SSLSocket

class SocketAdapterDelegate(
    private val factory: SocketAdapterFactory
) : SocketAdapter {
    private var delegate: SocketAdapter? = null

    override fun isSupported(sslSocket: SSLSocket): Boolean = factory.matchesSocket(sslSocket)

    override fun isAvailable(): Boolean = true

    override fun selectedProtocol(sslSocket: SSLSocket): String? {
        return findDelegate(sslSocket)?.selectedProtocol(sslSocket)
    }

    override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<*>) {
        findDelegate(sslSocket)?.configureProtocols(sslSocket, hostname, protocols)
    }

    /**
     * Synchronized so that concurrent first calls create a single adapter. Once cached, the
     * adapter is returned even for sockets the factory would not match.
     */
    @Synchronized private fun findDelegate(socket: SSLSocket): SocketAdapter? {
        if (delegate == null && factory.matchesSocket(socket)) {
            delegate = factory.createAdapter(socket)
        }

        return delegate
    }

    interface SocketAdapterFactory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean
        fun createAdapter(sslSocket: SSLSocket): SocketAdapter
    }
}
