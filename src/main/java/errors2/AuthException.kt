/*
 * Exception that carries only a message, used for authentication failures.
 */
package errors2

class AuthException(msg: String) : java.lang.Exception(msg)
