/*
 * Base for block elements; blank when no children exist or every child is whitespace-only text or
 * a blank block.
 */
package slate

abstract class BlockNode(override val type: String, open val children: List<Node>) : Node(type) {
    open fun isBlank(): Boolean {
        return children.isEmpty() || children.all { it is TextNode && it.text.isBlank() || it is BlockNode && it.isBlank() }
    }
}
