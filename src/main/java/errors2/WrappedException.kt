/*
 * Exception that keeps the given parent exception as its cause.
 */
package errors2

class WrappedException(msg: String, parent: Exception) : java.lang.Exception(msg, parent)
