package app.graphql.adapters

import app.apollo.UuidAdapter
import app.graphql.SignInWithGoogleMutation
import app.graphql.fragment.UserAdapter2
import app.graphql.fragment.UserFragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.util.UUID

/**
 * Maps a sign-in payload that also carries the UserFragment fields in the same JSON object.
 */
object AuthSessionAdapter : Adapter<SignInWithGoogleMutation.SignInWithGooglePayload> {
    /**
     * The position of each name is the branch number in fromJson, so reordering this list changes
     * which field each value lands in.
     */
    val RESPONSE_NAMES = listOf("__typename", "session", "alreadyHasData", "id")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SignInWithGoogleMutation.SignInWithGooglePayload {
        var __typename: String? = null
        var session: SignInWithGoogleMutation.SignInWithGoogleSession? = null
        var alreadyHasData: Boolean? = null
        var id: UUID? = null
        var meFields: UserFragment? = null

        // Any selectName result outside 0..3 means no listed field follows, which is the only way
        // out of this loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> session =
                    TypenameFragmentAdapter3.obj(true).nullable()
                        .fromJson(reader, customScalarAdapters)

                2 -> alreadyHasData = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> id = UuidAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // Read the fragment fields again from the start of the same object
                    reader.rewind()
                    // meFields is always set once the loop exits, because this branch is the only
                    // exit.
                    meFields = UserAdapter2.read(reader, customScalarAdapters)
                    break
                }
            }
        }
        // missingField throws, so after these checks the three values are non-null; session may
        // still be null.
        __typename ?: missingField(reader, "__typename")
        alreadyHasData ?: missingField(reader, "alreadyHasData")
        id ?: missingField(reader, "id")
        return SignInWithGoogleMutation.SignInWithGooglePayload(
            typename = __typename,
            session = session,
            alreadyHasData = alreadyHasData,
            id = id,
            meFields = meFields
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SignInWithGoogleMutation.SignInWithGooglePayload
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("session")
        TypenameFragmentAdapter3.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.session)
        writer.name("alreadyHasData")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.alreadyHasData)
        writer.name("id")
        UuidAdapter.toJson(writer, customScalarAdapters, value.id)
        // The fragment adapter writes its fields into this same object with no key of its own.
        UserAdapter2.write(writer, customScalarAdapters, value.meFields)
    }
}
