/*
 * Maps one JSON object to and from FollowStatusFields. fromJson gathers __typename, id, updatedAt
 * and status in any order, requires the first three and lets status stay null. toJson writes all
 * four in a fixed order. The Instant goes through DateAdapter, and the status goes through
 * CodeScalarAdapter wrapped by nullable() in both directions, so a JSON null round-trips.
 */
package app.graphql.fragment

import app.graphql.adapters2.CodeScalarAdapter
import app.apollo.DateAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import api.graphql.FollowStatus
import app.apollo.uuidAdapter
import kotlinx.datetime.Instant
import java.util.UUID

object FollowStatusFieldsAdapter : Adapter<FollowStatusFields> {
  /**
   * The indices into this list drive the when branches below, so keep the list and the branches in
   * the same order.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "updatedAt", "status")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowStatusFields {
    var __typename: String? = null
    var id: UUID? = null
    var updatedAt: Instant? = null
    var status: FollowStatus? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        2 -> updatedAt = DateAdapter.fromJson(reader, customScalarAdapters)
        // nullable() passes an explicit JSON null through as a Kotlin null instead of handing it
        // to CodeScalarAdapter.
        3 -> status = CodeScalarAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // status has no missingField fallback, so an absent status and a null status both end up as
    // null.
    return FollowStatusFields(
      __typename = __typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      updatedAt = updatedAt ?: missingField(reader, "updatedAt"),
      status = status
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FollowStatusFields) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("updatedAt")
    DateAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
    writer.name("status")
    CodeScalarAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
  }
}
