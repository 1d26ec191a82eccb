/*
 * Converts an owner object, which has __typename, id and an optional iAmFollowing object, to and
 * from NotificationFields.Owner. fromJson reads the names in one pass and sends iAmFollowing
 * through FollowerUserAdapter, wrapped to be buffered and nullable. Only __typename and id are
 * required.
 */
package app.graphql.fragment

import app.apollo.uuidAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import java.util.UUID

object UserFollowStatusAdapter : Adapter<NotificationFields.Owner> {
  val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "id",
    "iAmFollowing"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationFields.Owner {
    var typename: String? = null
    var id: UUID? = null
    var iAmFollowing: NotificationFields.IAmFollowing? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        // nullable() turns JSON null into a null iAmFollowing without calling the inner adapter.
        // Otherwise obj(true) buffers the object so FollowerUserAdapter can rewind it to read its
        // fragment. An absent name also leaves iAmFollowing null.
        2 -> iAmFollowing = FollowerUserAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    if (typename == null) {
      missingField(reader, "__typename")
    }
    if (id == null) {
      missingField(reader, "id")
    }
    return NotificationFields.Owner(
      __typename = typename,
      id = id,
      iAmFollowing = iAmFollowing
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: NotificationFields.Owner) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("iAmFollowing")
    // A null iAmFollowing is written as JSON null, so this name is always present in the output.
    FollowerUserAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.iAmFollowing)
  }
}
