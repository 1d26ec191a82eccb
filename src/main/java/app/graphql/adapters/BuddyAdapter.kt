/*
 * Maps the unfollow result object to UnfollowMutation.Unfollow and back. One pass reads three
 * named fields: buddy goes through FollowerCountAdapter as a nested object, and the other two go
 * through scalar adapters. The reader is then rewound so BuddyRequestAdapter can build BuddyFields
 * from the same object, so the caller must supply a rewindable reader.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.UnfollowMutation
import app.graphql.fragment.BuddyRequestAdapter
import app.graphql.fragment.BuddyFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import java.util.UUID

internal object BuddyAdapter : Adapter<UnfollowMutation.Unfollow> {
  /**
   * Indices 0, 1 and 2 in the when below follow this order; reordering the list without the
   * branches would store values in the wrong variables.
   */
  private val RESPONSE_NAMES = listOf("__typename", "buddy", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UnfollowMutation.Unfollow {
    var __typename: String? = null
    var buddy: UnfollowMutation.Buddy? = null
    var id: UUID? = null
    var buddyFields: BuddyFields? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj() is called with no argument here, unlike the obj(true) wrappers used elsewhere in
        // these adapters.
        1 -> buddy = FollowerCountAdapter.obj().fromJson(reader, customScalarAdapters)
        2 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Fragment fields are read again from the start of the same object.
    reader.rewind()
    buddyFields = BuddyRequestAdapter.fromJson(reader, customScalarAdapters)
    return UnfollowMutation.Unfollow(
      __typename = __typename ?: missingField(reader, "__typename"),
      buddy = buddy ?: missingField(reader, "buddy"),
      id = id ?: missingField(reader, "id"),
      buddyFields = buddyFields
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UnfollowMutation.Unfollow
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("buddy")
    FollowerCountAdapter.obj().toJson(writer, customScalarAdapters, value.buddy)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    // The fragment adapter writes its fields into the same object after id, so they sit beside the
    // named fields rather than under a key of their own.
    BuddyRequestAdapter.toJson(writer, customScalarAdapters, value.buddyFields)
  }
}
