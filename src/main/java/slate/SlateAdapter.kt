/*
 * Converts Slate-style JSON arrays to and from the Node tree for Apollo. fromJson hands the array
 * to readChildren, which reads each element object. It recurses on the "children" key and collects
 * every other key through readValue into a map. createNode then turns that map into a typed node
 * or drops it. toJson hands the node list to writeNodes, which writes one object per node with
 * type-specific fields and recurses into children, so the written shape is the shape fromJson
 * reads.
 */
package slate

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.benasher44.uuid.uuidFrom

/**
 * Silences the warning from casting the resource value to Map<String, String>, since the type
 * arguments cannot be checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
object SlateAdapter : Adapter<Document> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Document {
        return Document(children = readChildren(reader))
    }

    /**
     * Skips values until the enclosing array or object has no more entries.
     */
    private fun skipValue(reader: JsonReader) {
        while (reader.hasNext()) reader.skipValue()
    }

    private fun readChildren(
        reader: JsonReader
    ): List<Node> {
        val nodes = mutableListOf<Node>()
        reader.beginArray()
        while (reader.hasNext()) {
            // Per element, scalar and nested fields go into data and the children array is parsed
            // recursively, so nesting depth follows the JSON.
            val data = mutableMapOf<String, Any?>()
            var children: List<Node> = emptyList()
            reader.beginObject()
            while (reader.hasNext()) {
                val key = reader.nextName()
                // Fields are gathered before dispatch, so "type" and "children" may appear in any
                // order within the object.
                if (key == "children") {
                    children = readChildren(reader)
                } else {
                    data[key] = readValue(reader)
                }
            }
            reader.endObject()

            // An explicit type wins, and a non-string type value fails the cast. An object with
            // only text becomes a text node, e.g. {"text":"hi","bold":true} gives TextNode("hi",
            // bold = true, others false).
            if (data.containsKey("type")) {
                val type = data["type"] as String
                // createNode returns null for unknown types and for images without a url, so those
                // elements are left out of the result.
                createNode(type, data, children)?.let { nodes.add(it) }
            } else if (data.containsKey("text")) {
                createNode("text", data, children)?.let { nodes.add(it) }
            } else {
                // Warning is only emitted when the logger's minimum severity allows it
                val logger = Logger
                val message = "Unknown properties $data"
                val severity = Severity.Warn
                // A result of zero or less means the configured minimum is Warn or lower, so Debug
                // lets the warning through and Error suppresses it.
                if (logger.config.minSeverity.compareTo(severity) <= 0) {
                    logger.processLog(severity, "SlateAdapter", null, message)
                }
            }
        }
        reader.endArray()

        // Returns a new read-only list rather than the mutable builder.
        return nodes.toList()
    }

    /**
     * Turns any JSON value into plain Kotlin values, with arrays and objects read recursively into
     * List and Map.
     */
    private fun readValue(reader: JsonReader): Any? {
        return when (reader.peek()) {
            JsonReader.Token.STRING -> reader.nextString()
            JsonReader.Token.BOOLEAN -> reader.nextBoolean()
            // NUMBER becomes Double and LONG becomes Long, which is why createNode's width and
            // height conversion accepts both.
            JsonReader.Token.NUMBER -> reader.nextDouble()
            JsonReader.Token.LONG -> reader.nextLong()
            JsonReader.Token.NULL -> reader.nextNull()
            JsonReader.Token.BEGIN_ARRAY -> {
                reader.beginArray()
                val list = mutableListOf<Any?>()
                while (reader.hasNext()) {
                    list.add(readValue(reader))
                }
                reader.endArray()
                list.toList()
            }
            JsonReader.Token.BEGIN_OBJECT -> {
                reader.beginObject()
                val map = mutableMapOf<String, Any?>()
                while (reader.hasNext()) {
                    val key = reader.nextName()
                    val value = readValue(reader)
                    map[key] = value
                }
                reader.endObject()
                map.toMap()
            }
            else -> skipValue(reader)
        }
    }

    /**
     * Writes the document as a bare array of nodes with no wrapping object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Document) {
        writeNodes(writer, value.children)
    }

    private fun createNode(type: String, data: Map<String, Any?>, children: List<Node>): Node? {
        // Block types keep only their children and ignore other keys. For text, a missing or null
        // text becomes "" and each missing flag becomes false, while a value of another type fails
        // the cast.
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
                // An image without a string url yields null, so readChildren leaves it out.
                val url = data["url"] as String? ?: return null
                // Accepts Int, Long or Double, and truncates doubles toward zero, e.g. 300.7
                // becomes 300; any other type gives null.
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
                // as? yields null for non-map values, so a missing or malformed resource gives no
                // Resource.
                val resource = data["resource"] as? Map<String, String>
                val id = resource?.get("id")
                val resourceType = resource?.get("type")
                val dirname = resource?.get("dirname")
                val name = resource?.get("name")
                val path = resource?.get("path")
                // Resource is built only when all five fields are present; otherwise the image
                // keeps a null resource and getSizedUrl returns the plain url.
                val resourceObj = if (id != null && resourceType != null && dirname != null && name != null && path != null) {
                    Resource(uuidFrom(id), resourceType, dirname, name, path)
                } else {
                    null
                }
                Image(width = width, height = height, url = url, resource = resourceObj)
            }

            else -> null
        }
    }

    /**
     * Branches are tried in order, so TextNode and Image match before the generic BlockNode
     * branch, which would otherwise also take Image. A node of none of these types becomes an
     * empty object.
     */
    private fun writeNodes(writer: JsonWriter, nodes: List<Node>) {
        writer.beginArray()
        nodes.forEach { node ->
            writer.beginObject()

            when (node) {
                is TextNode -> {
                    // All four flags are written even when false, so explicit values survive a
                    // round trip.
                    writer.name("type").value(node.type)
                    writer.name("text").value(node.text)
                    writer.name("bold").value(node.bold)
                    writer.name("italic").value(node.italic)
                    writer.name("underline").value(node.underline)
                    writer.name("highlight").value(node.highlight)
                }

                is Image -> {
                    writer.name("type").value(node.type)
                    writer.name("url").value(node.url)
                    // Width, height and resource are written as explicit JSON nulls when absent
                    // rather than being omitted.
                    val widthWriter = writer.name("width")
                    node.width?.let { widthWriter.value(it) } ?: widthWriter.nullValue()
                    val heightWriter = writer.name("height")
                    node.height?.let { heightWriter.value(it) } ?: heightWriter.nullValue()
                    val resourceWriter = writer.name("resource")
                    node.resource?.let { resource ->
                        resourceWriter.beginObject()
                        // The UUID is written as its string form, which uuidFrom parses back on
                        // read.
                        resourceWriter.name("id").value(resource.id.toString())
                        resourceWriter.name("type").value(resource.type)
                        resourceWriter.name("dirname").value(resource.dirname)
                        resourceWriter.name("name").value(resource.name)
                        resourceWriter.name("path").value(resource.path)
                        resourceWriter.endObject()
                    } ?: resourceWriter.nullValue()
                    // Images always get a children key, which holds an empty array because Image
                    // passes emptyList to BlockNode.
                    writer.name("children")
                    writeNodes(writer, node.children)
                }

                is BlockNode -> {
                    // Every other block writes only its type tag and its recursively written
                    // children.
                    writer.name("type").value(node.type)
                    writer.name("children")
                    writeNodes(writer, node.children)
                }
            }

            writer.endObject()
        }
        writer.endArray()
    }
}
