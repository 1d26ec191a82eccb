package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchUserQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import java.util.UUID

/**
 * Writes the FetchUserQuery variables into an object the caller has already opened.
 */
public object UserIdentityWriter {
  public fun write(
    writer: JsonWriter,
    `value`: FetchUserQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // An absent Optional writes nothing, so no "id" key is sent. Present(null) writes an explicit
    // null. The userId property is sent under the name "id".
    if (value.userId is Optional.Present) {
      writer.name("id")
      uuidAdapter.nullable().present().toJson(writer, customScalarAdapters,
          (value.userId as Optional.Present<UUID?>))
    }
    if (value.username is Optional.Present) {
      writer.name("username")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          (value.username as Optional.Present<String?>))
    }
  }
}
