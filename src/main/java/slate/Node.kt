/*
 * Root type for every document node; it carries only a type tag string.
 */
package slate

abstract class Node(open val type: String)
