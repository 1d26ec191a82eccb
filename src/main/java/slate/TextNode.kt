/*
 * Leaf text run with four formatting flags; its type tag is always "text".
 */
package slate

class TextNode(
    val text: String,
    val bold: Boolean,
    val italic: Boolean,
    val underline: Boolean,
    val highlight: Boolean
) : Node(type = "text")
