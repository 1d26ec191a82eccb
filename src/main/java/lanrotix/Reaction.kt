/*
 * Holds one emoji reaction with its label and a visibility flag.
 */
package lanrotix

data class Reaction(val emoji: String, val label: String, val visible: Boolean)
