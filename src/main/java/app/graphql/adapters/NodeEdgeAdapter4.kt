package app.graphql.adapters

import app.graphql.RecordCommentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

/**
 * Maps one comment edge; both fields are required.
 */
object NodeEdgeAdapter4 : Adapter<RecordCommentsQuery.Edge> {
	val RESPONSE_NAMES = listOf("__typename", "node")
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecordCommentsQuery.Edge {
		var __typename: String? = null
		var node: RecordCommentsQuery.Node? = null

		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
				// obj(true) buffers the node object so NodeAdapter10 can rewind and read it more
				// than once.
				1 -> node = NodeAdapter10.obj(true)
				    .fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// missingField throws, so both values are non-null below.
		__typename ?: missingField(reader, "__typename")
		node ?: missingField(reader, "node")
		return RecordCommentsQuery.Edge(
			typename = __typename,
			node = node
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecordCommentsQuery.Edge) {
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.typename)
		writer.name("node")
		// toJson uses the same buffered obj(true) form as fromJson.
		NodeAdapter10.obj(true)
		    .toJson(writer, customScalarAdapters, value.node)
	}
}
