/*
 * Converts FetchUserQuery data, whose only field, user, may be null.
 */
package app.graphql.adapters

import app.graphql.FetchUserQuery.Data
import app.graphql.FetchUserQuery.User
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object UserDataAdapter : Adapter<Data> {
  val RESPONSE_FIELDS = listOf(
    "user",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var _user: User? = null

    while (true) {
      when(reader.selectName(RESPONSE_FIELDS)) {
        0 -> _user = UserProfileAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // user stays null both when the JSON holds null and when the field never appears. There is no
    // missingField check as with required fields.
    return Data(
      user = _user
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("user")
    // When value.user is null, the output is "user": null rather than leaving the field out.
    UserProfileAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
  }
}
