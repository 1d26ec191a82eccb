/*
 * Converts the session fragment between a JSON object and a SessionFields value holding an access
 * token, its expiry as a whole number, and a refresh token. fromJson collects the four keys by
 * their index in responseNames. It fails through missingField if any key is absent, so a
 * SessionFields is never built with a field left out. toJson writes the same four names in list
 * order into an object the caller has opened.
 */
package app.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Adapter for mapping [app.graphql.fragment.SessionFields] between JSON and Kotlin values.
 */
public object SessionFieldsAdapter : Adapter<SessionFields> {
  /**
   * Indices 0 to 3 here are the branch numbers in fromJson, so the list and the branches must stay
   * in step.
   */
  public val responseNames: List<String> = listOf(
    "__typename",
    "accessToken",
    "accessTokenExpiresIn",
    "refreshToken",
  )

  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SessionFields {
    var _typename: String? = null
    var _accessToken: String? = null
    var _accessTokenExpiresIn: Int? = null
    var _refreshToken: String? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _accessToken = StringAdapter.fromJson(reader, customScalarAdapters)
        // Only accessTokenExpiresIn goes through IntAdapter. The writer uses the same adapter for
        // it.
        2 -> _accessTokenExpiresIn = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> _refreshToken = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val __typename = _typename ?: missingField(reader, "__typename")
    val accessToken = _accessToken ?: missingField(reader, "accessToken")
    // The field is a non-null Int, so the elvis unwraps the nullable value read in the loop. A
    // zero expiry is kept as it is, and only an absent key fails.
    val accessTokenExpiresIn = _accessTokenExpiresIn ?: missingField(reader, "accessTokenExpiresIn")
    val refreshToken = _refreshToken ?: missingField(reader, "refreshToken")
    return SessionFields(__typename, accessToken, accessTokenExpiresIn, refreshToken)
  }

  override public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SessionFields,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("accessToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.accessToken)
    writer.name("accessTokenExpiresIn")
    IntAdapter.toJson(writer, customScalarAdapters, value.accessTokenExpiresIn)
    writer.name("refreshToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.refreshToken)
  }
}
