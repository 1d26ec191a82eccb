package slate

@Suppress("UNCHECKED_CAST")
object SlateAdapter : K4.a_2<Document> {
    override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): Document {
        return Document(children = readChildren(reader))
    }

    private fun skipValue(reader: O4.f_2) {
        while (reader.hasNext()) reader.G()
    }

    private fun readChildren(
        reader: O4.f_2
    ): List<Node> {
        val nodes = mutableListOf<Node>()
        reader.B()
        while (reader.hasNext()) {
            val data = mutableMapOf<String, Any?>()
            // Reset for each object, so a node without a children key gets an empty list.
            var children: List<Node> = emptyList()
            reader.q()
            while (reader.hasNext()) {
                val key = reader.S()
                if (key == "children") {
                    // Children are parsed first and data is collected in full, so the node is
                    // built the same whatever order the keys arrive in.
                    children = readChildren(reader)
                } else {
                    data[key] = readValue(reader)
                }
            }
            reader.m()

            // An explicit type wins. An object with text but no type becomes a text node. Unknown
            // types make createNode return null, so they are dropped without a warning.
            if (data.containsKey("type")) {
                // A type value that is not a string throws here and stops the whole parse.
                val type = data["type"] as String
                createNode(type, data, children)?.let { nodes.add(it) }
            } else if (data.containsKey("text")) {
                createNode("text", data, children)?.let { nodes.add(it) }
            } else {
                // Warning is only emitted when the logger's minimum severity allows it
                val logger = l4.j_2.c
                val message = "Unknown properties $data"
                val severity = l4.p_2.Warn
                if (logger.a().b().compareTo(severity) <= 0) {
                    logger.c(severity, "SlateAdapter", null, message)
                }
            }
        }
        reader.A()

        // Returned as a read-only copy of the collected nodes.
        return nodes.toList()
    }

    private fun readValue(reader: O4.f_2): Any? {
        return when (reader.peek()) {
            O4.f_2.a_2.STRING -> reader.D()
            O4.f_2.a_2.BOOLEAN -> reader.y2()
            O4.f_2.a_2.NUMBER -> reader.M()
            O4.f_2.a_2.LONG -> reader.Y()
            O4.f_2.a_2.NULL -> null
            O4.f_2.a_2.BEGIN_ARRAY -> {
                reader.B()
                val list = mutableListOf<Any?>()
                while (reader.hasNext()) {
                    list.add(readValue(reader))
                }
                reader.A()
                list.toList()
            }
            O4.f_2.a_2.BEGIN_OBJECT -> {
                reader.q()
                val map = mutableMapOf<String, Any?>()
                while (reader.hasNext()) {
                    val key = reader.S()
                    val value = readValue(reader)
                    map[key] = value
                }
                reader.m()
                map.toMap()
            }
            else -> skipValue(reader)
        }
    }

    override fun b(writer: O4.g_2, customScalarAdapters: K4.A_2, value: Document) {
        writeNodes(writer, value.children)
    }

    private fun createNode(type: String, data: Map<String, Any?>, children: List<Node>): Node? {
        return when (type) {
            "paragraph" -> Paragraph(children)
            "blockquote" -> BlockQuote(children)
            "bulleted-list" -> BulletedList(children)
            "numbered-list" -> NumberedList(children)
            "list-item" -> ListItem(children)
            "heading-one" -> HeadingOne(children)
            "heading-two" -> HeadingTwo(children)
            "text" -> TextNode(
                text = data["text"] as String? ?: "",
                bold = data["bold"] as Boolean? ?: false,
                italic = data["italic"] as Boolean? ?: false,
                underline = data["underline"] as Boolean? ?: false,
                highlight = data["highlight"] as Boolean? ?: false
            )

            "image" -> {
                // An image without a string url is dropped entirely.
                val url = data["url"] as String? ?: return null
                // A Double is truncated toward zero, so 640.9 becomes 640. A Long keeps only its
                // low 32 bits. Any other type gives null.
                val width = data["width"]?.let {
                    when (it) {
                        is Int -> it
                        is Long -> it.toInt()
                        is Double -> it.toInt()
                        else -> null
                    }
                }
                val height = data["height"]?.let {
                    when (it) {
                        is Int -> it
                        is Long -> it.toInt()
                        is Double -> it.toInt()
                        else -> null
                    }
                }
                // If resource is absent or not a map, every field below is null and no Resource is
                // built.
                val resource = data["resource"] as? Map<String, String>
                val id = resource?.get("id")
                val resourceType = resource?.get("type")
                val dirname = resource?.get("dirname")
                val name = resource?.get("name")
                val path = resource?.get("path")
                // A partial resource is discarded rather than filled in, so getSizedUrl then
                // returns the plain url.
                val resourceObj = if (id != null && resourceType != null && dirname != null && name != null && path != null) {
                    Resource(i5.a_2.b(id), resourceType, dirname, name, path)
                } else {
                    null
                }
                Image(width = width, height = height, url = url, resource = resourceObj)
            }

            else -> null
        }
    }

    private fun writeNodes(writer: O4.g_2, nodes: List<Node>) {
        writer.B()
        nodes.forEach { node ->
            writer.q()

            // Image is a BlockNode, so its branch must stay above the generic BlockNode branch.
            when (node) {
                is TextNode -> {
                    writer.a0("type").I(node.type)
                    writer.a0("text").I(node.text)
                    writer.a0("bold").Q(node.bold)
                    writer.a0("italic").Q(node.italic)
                    writer.a0("underline").Q(node.underline)
                    writer.a0("highlight").Q(node.highlight)
                }

                is Image -> {
                    // The blank flag is not written, so a reread image starts with blank false.
                    writer.a0("type").I(node.type)
                    writer.a0("url").I(node.url)
                    val widthWriter = writer.a0("width")
                    node.width?.let { widthWriter.p0(it) } ?: widthWriter.Z()
                    val heightWriter = writer.a0("height")
                    node.height?.let { heightWriter.p0(it) } ?: heightWriter.Z()
                    val resourceWriter = writer.a0("resource")
                    node.resource?.let { resource ->
                        resourceWriter.q()
                        resourceWriter.a0("id").I(resource.id.toString())
                        resourceWriter.a0("type").I(resource.type)
                        resourceWriter.a0("dirname").I(resource.dirname)
                        resourceWriter.a0("name").I(resource.name)
                        resourceWriter.a0("path").I(resource.path)
                        resourceWriter.m()
                    } ?: resourceWriter.Z()
                    // An image's children list is always empty, so this writes an empty node list
                    // and keeps the children key readChildren looks for.
                    writer.a0("children")
                    writeNodes(writer, node.children)
                }

                is BlockNode -> {
                    writer.a0("type").I(node.type)
                    writer.a0("children")
                    writeNodes(writer, node.children)
                }
            }

            writer.m()
        }
        writer.A()
    }
}
