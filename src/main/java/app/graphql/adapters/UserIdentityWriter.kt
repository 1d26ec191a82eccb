/*
 * Writes the variables of the fetch user query. id and username are each optional, and each is
 * sent only when the caller wrapped it in Optional.Present.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchUserQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import java.util.UUID

public object UserIdentityWriter {
  public fun write(
    writer: JsonWriter,
    `value`: FetchUserQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // An absent Optional writes nothing, so no "id" key is sent. Present(null) writes an explicit
    // null.
    if (value.id is Optional.Present) {
      writer.name("id")
      uuidAdapter.nullable().present().toJson(writer, customScalarAdapters,
          (value.id as Optional.Present<UUID?>))
    }
    // The same rule applies as for id: absent leaves out "username", Present(null) writes
    // "username": null, and Present("x") writes "username": "x".
    if (value.username is Optional.Present) {
      writer.name("username")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          (value.username as Optional.Present<String?>))
    }
  }
}
