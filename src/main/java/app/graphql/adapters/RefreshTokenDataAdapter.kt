/*
 * Reads and writes the top-level data of RefreshTokenMutation, with the required field
 * refreshToken handled by RefreshTokenPayloadAdapter.
 */
package app.graphql.adapters

import app.graphql.RefreshTokenMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object RefreshTokenDataAdapter : Adapter<RefreshTokenMutation.Data> {

    /**
     * refreshToken
     */
    val RESPONSE_NAMES = listOf(
    "refreshToken"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshTokenMutation.Data {
        var refreshToken: RefreshTokenMutation.RefreshToken? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the object because RefreshTokenPayloadAdapter.fromJson rewinds
                // the reader to parse its session fragment.
                0 -> refreshToken = RefreshTokenPayloadAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // missingField throws when refreshToken was not in the response; with no nullable()
        // wrapper, the field is required.
        return RefreshTokenMutation.Data(
        refreshToken = refreshToken ?: missingField(reader, "refreshToken")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefreshTokenMutation.Data) {
            writer.name("refreshToken")
        // Writes through the same obj(true) wrapper as the read, so the payload is emitted as a
        // nested object under refreshToken.
        RefreshTokenPayloadAdapter.obj(true).toJson(writer, customScalarAdapters, value.refreshToken)
        }
    }
