/*
 * Block node with type tag "list-item"; children are passed through as given.
 */
package slate

class ListItem(override val children: List<Node>) : BlockNode(type = "list-item", children)
