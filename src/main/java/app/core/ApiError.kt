/*
 * Sorts API failures into network, client and server kinds. Each kind may carry the causing
 * throwable and a message from the caller.
 */
package app.core

sealed class ApiError {
    abstract val original: Throwable?
    abstract val customMessage: String?

    data class NetworkError(
        override val original: Throwable? = null,
        override val customMessage: String? = null
    ) : ApiError()

    data class ClientError(
        override val original: Throwable? = null,
        override val customMessage: String? = null
    ) : ApiError()

    data class ServerError(
        override val original: Throwable? = null,
        override val customMessage: String? = null
    ) : ApiError()

    /**
     * Prefers customMessage, then the throwable's message, then a fixed fallback. For example,
     * NetworkError(IOException("timeout")) shows "timeout".
     */
    val displayMessage: String
        get() = customMessage ?: original?.message ?: "Unknown error"
}
