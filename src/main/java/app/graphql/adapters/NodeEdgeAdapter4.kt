/*
 * Reads and writes one edge of the record-comments connection: a required __typename string and a
 * required node whose fields EntityIdAdapter handles.
 */
package app.graphql.adapters

import app.graphql.FetchRecordCommentsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object NodeEdgeAdapter4 : Adapter<FetchRecordCommentsQuery.Edge> {
	val RESPONSE_NAMES = listOf("__typename", "node")
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchRecordCommentsQuery.Edge {
		var __typename: String? = null
		var node: FetchRecordCommentsQuery.Node? = null

		// The loop runs until selectName returns -1 at the object's end, so fields may arrive in
		// any order and extra ones are skipped.
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
				// obj(true) buffers the node object so EntityIdAdapter can rewind and read it more
				// than once.
				1 -> node = EntityIdAdapter.obj(true)
				    .fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// If either field is absent, missingField throws, so an edge is never built with a null
		// node.
		__typename ?: missingField(reader, "__typename")
		node ?: missingField(reader, "node")
		return FetchRecordCommentsQuery.Edge(
			__typename = __typename,
			node = node
		)
	}

	/**
	 * Only the two name-value pairs are written, not the object's braces, so the caller must open
	 * and close the object around them.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchRecordCommentsQuery.Edge) {
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		writer.name("node")
		EntityIdAdapter.obj(true)
		    .toJson(writer, customScalarAdapters, value.node)
	}
}
