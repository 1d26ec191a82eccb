/*
 * Block node with type tag "numbered-list"; children are passed through as given.
 */
package slate

class NumberedList(override val children: List<Node>) : BlockNode(type = "numbered-list", children)
