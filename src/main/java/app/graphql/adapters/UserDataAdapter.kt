package app.graphql.adapters

import app.graphql.FetchUserQuery.Data
import app.graphql.FetchUserQuery.User2
import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object UserDataAdapter : Adapter<Data> {
  val RESPONSE_FIELDS = listOf(
    "user",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var _user: User2? = null

    while (true) {
      when(reader.selectName(RESPONSE_FIELDS)) {
        0 -> _user = Adapters.nullable(Adapters.obj(UserProfileAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // user is optional: a response without it, or with null, gives Data(user = null) rather than
    // an error.
    return Data(
      user = _user
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    // The user name is always written, with an explicit null when there is no user.
    writer.name("user")
    Adapters.nullable(Adapters.obj(UserProfileAdapter, true)).toJson(writer, customScalarAdapters, value.user)
  }
}
