/*
 * Maps RecordCommentFields to and from GraphQL JSON. fromJson walks the caller's open object and
 * fills six nullable locals in any key order. It hands the nested user object to TypenameIdAdapter
 * wrapped by obj(true). It then throws through missingField at the first absent field, checked in
 * list order, before building the result. toJson writes the six names in list order and again
 * routes user through the wrapped adapter.
 */
package app.graphql.fragment

import app.apollo.uuidAdapter
import java.util.UUID
import app.apollo.DateAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import kotlinx.datetime.Instant

object RecordCommentFieldsAdapter : Adapter<RecordCommentFields> {
    /**
     * selectName returns an index into this list, and the when branches below rely on those exact
     * positions, so index 4 must stay user.
     */
    val FIELD_NAMES = listOf("__typename", "id", "createdAt", "updatedAt", "user", "content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecordCommentFields {
        var __typename: String? = null
        var id: UUID? = null
        var createdAt: Instant? = null
        var updatedAt: Instant? = null
        var user: RecordCommentFields.User? = null
        var content: String? = null
        // The loop ends on any selectName result outside 0 to 5. A repeated key overwrites the
        // earlier value.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
                2 -> createdAt = DateAdapter.fromJson(reader, customScalarAdapters)
                3 -> updatedAt = DateAdapter.fromJson(reader, customScalarAdapters)
                // The user object is read through a buffered object adapter.
                4 -> user = TypenameIdAdapter.obj(true).fromJson(reader, customScalarAdapters)
                5 -> content = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each check reports the missing required field and throws.
        if (__typename == null) {
            missingField(reader, "__typename")
        }
        if (id == null) {
            missingField(reader, "id")
        }
        if (createdAt == null) {
            missingField(reader, "createdAt")
        }
        if (updatedAt == null) {
            missingField(reader, "updatedAt")
        }
        if (user == null) {
            missingField(reader, "user")
        }
        if (content == null) {
            missingField(reader, "content")
        }
        // Every local is non-null here, because each check above throws when its field is absent.
        // The named arguments keep the field-to-parameter mapping explicit.
        return RecordCommentFields(
            __typename = __typename,
            id = id,
            createdAt = createdAt,
            updatedAt = updatedAt,
            user = user,
            content = content
        )
    }

    /**
     * The output order follows FIELD_NAMES, although fromJson accepts the keys in any order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecordCommentFields) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("createdAt")
        DateAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("updatedAt")
        DateAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
        writer.name("user")
        // obj(true) opens and closes the user object around the wrapped adapter's output, matching
        // the nested object read in fromJson.
        TypenameIdAdapter.obj(true).toJson(writer, customScalarAdapters, value.user)
        writer.name("content")
        StringAdapter.toJson(writer, customScalarAdapters, value.content)
    }
}
