/*
 * Exception that carries only a message, used for network failures.
 */
package errors2

class NetworkException(msg: String) : Exception(msg)
