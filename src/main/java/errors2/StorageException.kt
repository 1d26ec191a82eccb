/*
 * Exception that carries only a message, used for storage failures.
 */
package errors2

class StorageException(msg: String) : Exception(msg)
