/*
 * Block node with type tag "blockquote"; children are passed through as given.
 */
package slate

class BlockQuote(override val children: List<Node>) : BlockNode(type = "blockquote", children)
