/*
 * Represents the ReadLesson mutation, which sets a lesson's read flag. The id and read values are
 * the two variables, written by ReadStatusInputAdapter. ReadLessonAdapter decodes the reply into a
 * ReadLesson that holds the lesson's id and read state as the server returns them.
 */
package app.graphql

import api.graphql.MutationType
import app.graphql.adapters.ReadLessonAdapter
import app.graphql.adapters.ReadStatusInputAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.util.UUID

data class ReadLessonMutation(
    val id: UUID,
    val read: Boolean,
) : Mutation<ReadLessonMutation.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).selections(
        selections = app.graphql2.ReadLessonMutation.rootSelections,
    ).build()

    /**
     * The whole mutation object is passed to the adapter. The document declares both $id and $read
     * as non-null, so neither may be left out.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) = ReadStatusInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)

    override fun adapter(): Adapter<Data> =
        ReadLessonAdapter.obj()

    data class Data(
        val readLesson: ReadLesson,
    ) : Mutation.Data

    /**
     * read here is the value the server returns, which can be compared with the read that was
     * requested.
     */
    data class ReadLesson(
        val __typename: String,
        val id: UUID,
        val read: Boolean,
    )

    override fun id(): String = "0e183c88e5a3925d40add9303be176d572a3bdd02153881a16ffe7213f52d4fa"

    override fun document(): String = document

    override fun name(): String = "ReadLesson"

    companion object {
        val document: String =
            "mutation ReadLesson(\$id: UUID!, \$read: Boolean!) { readLesson(id: \$id, read: \$read) { __typename id read } }"
    }
}
