/*
 * Exception that carries only a message, used for parsing failures.
 */
package errors2

class ParseException(msg: String) : Exception(msg)
