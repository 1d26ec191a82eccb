/*
 * Block node with type tag "bulleted-list"; children are passed through as given.
 */
package slate

class BulletedList(override val children: List<Node>) : BlockNode(type = "bulleted-list", children)
