/*
 * Block node with type tag "paragraph"; children are passed through as given.
 */
package slate

class Paragraph(override val children: List<Node>) : BlockNode(type = "paragraph", children)
