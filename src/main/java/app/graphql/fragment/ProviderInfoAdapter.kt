/*
 * Turns a UserProviderFields object into ProviderInfo and back. fromJson reads the seven known
 * fields in whatever order they come, then constructs ProviderInfo, where every field but
 * errorCode must have been seen or missingField stops the read; toJson writes all seven names in
 * list order.
 */
package app.graphql.fragment

import api.graphql.ProviderType
import app.apollo.DateAdapter
import app.apollo.uuidAdapter
import app.graphql.adapters2.LabelScalarAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID
import kotlinx.datetime.Instant

/**
 * Reads and writes ProviderInfo (the UserProviderFields fragment). It writes no name of its own,
 * so its fields join the object of the field that spreads the fragment.
 */
object ProviderInfoAdapter : Adapter<ProviderInfo> {
  /**
   * Positions here are the indices fromJson switches on: index 4 is "provider" and 6 is
   * "errorCode", so the list and the when branches must change together.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "createdAt", "updatedAt", "provider",
      "providerUserId", "errorCode")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProviderInfo {
    var __typename: String? = null
    var id: UUID? = null
    var createdAt: Instant? = null
    var updatedAt: Instant? = null
    var provider: ProviderType? = null
    var providerUserId: String? = null
    var errorCode: Int? = null
    // A repeated key overwrites the earlier value, since each branch just assigns its local.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        2 -> createdAt = DateAdapter.fromJson(reader, customScalarAdapters)
        3 -> updatedAt = DateAdapter.fromJson(reader, customScalarAdapters)
        4 -> provider = LabelScalarAdapter.fromJson(reader, customScalarAdapters)
        5 -> providerUserId = StringAdapter.fromJson(reader, customScalarAdapters)
        // NullableIntAdapter accepts a JSON null, so errorCode stays null both when the key is
        // absent and when its value is null.
        6 -> errorCode = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Required values are checked only here, after the whole object is read, so a missing
    // createdAt is reported even when every later field was present.
    return ProviderInfo(
      __typename = __typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      createdAt = createdAt ?: missingField(reader, "createdAt"),
      updatedAt = updatedAt ?: missingField(reader, "updatedAt"),
      provider = provider ?: missingField(reader, "provider"),
      providerUserId = providerUserId ?: missingField(reader, "providerUserId"),
      errorCode = errorCode
    )
  }

  /**
   * No beginObject or endObject is called, so the names land in whatever object the caller has
   * open.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProviderInfo) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("createdAt")
    DateAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("updatedAt")
    DateAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
    writer.name("provider")
    LabelScalarAdapter.toJson(writer, customScalarAdapters, value.provider)
    writer.name("providerUserId")
    StringAdapter.toJson(writer, customScalarAdapters, value.providerUserId)
    // errorCode is always written, as null when there is none.
    writer.name("errorCode")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.errorCode)
  }
}
