/*
 * Returns a named logger obtained from LoggerFactory.
 */
package logging

import logging.Logger
import logs.LoggerFactory

fun getLogger(name: String): Logger {
    return LoggerFactory.getLogger(name)
}
