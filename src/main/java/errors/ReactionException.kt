/*
 * Message-carrying error that extends Throwable directly, not Exception.
 */
package errors

class ReactionException(s: String) : Throwable(s)
