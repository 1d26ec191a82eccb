/*
 * Block node with type tag "heading-two"; children are passed through as given.
 */
package slate

class HeadingTwo(override val children: List<Node>) : BlockNode(type = "heading-two", children)
