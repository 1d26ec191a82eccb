/*
 * Block node with type tag "heading-one"; children are passed through as given.
 */
package slate

class HeadingOne(override val children: List<Node>) : BlockNode(type = "heading-one", children)
