package app.http

import okio.BufferedSource

/**
 * Callbacks for a stream being received from the remote peer.
 */
interface StreamListener {
    /**
     * Callback for request headers.
     */
    fun onRequestHeaders(streamId: Int, requestHeaders: List<*>): Boolean

    /**
     * Callback for response headers.
     */
    fun onResponseHeaders(streamId: Int, responseHeaders: List<*>, inFinished: Boolean): Boolean

    /**
     * Callback for data; [byteCount] bytes of [source] belong to the stream.
     */
    fun onData(streamId: Int, source: BufferedSource, byteCount: Int, inFinished: Boolean): Boolean

    fun onReset(streamId: Int, errorCode: ErrorCode)

    companion object {
        // Accepts every callback and ignores resets.
        class NoopListener : StreamListener {
            override fun onRequestHeaders(streamId: Int, requestHeaders: List<*>): Boolean {
                return true
            }

            override fun onResponseHeaders(streamId: Int, responseHeaders: List<*>, inFinished: Boolean) = true

            override fun onData(streamId: Int, source: BufferedSource, byteCount: Int, inFinished: Boolean): Boolean {
                // Consume exactly byteCount bytes, so the shared source is left at the start of
                // the next frame even though the data is discarded.
                source.skip(byteCount.toLong())
                return true
            }

            override fun onReset(streamId: Int, errorCode: ErrorCode) = Unit
        }

        /** Listener that accepts everything and discards received data. */
        @JvmField
        val NONE: StreamListener = NoopListener()
    }
}
