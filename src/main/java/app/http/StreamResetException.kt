package app.http

import java.io.IOException

/**
 * Thrown when a stream was reset, carrying the [errorCode].
 */
class StreamResetException(val errorCode: ErrorCode) :
    IOException("stream was reset: $errorCode")
