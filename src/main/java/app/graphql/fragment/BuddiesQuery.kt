/*
 * Describes a GraphQL fragment yielding BuddiesRecordFields: rootField supplies its selection
 * tree, and adapter converts between JSON and that class. No state is held.
 */
package app.graphql.fragment

import app.api.selections.RecordTypeFields
import api.graphql.RecordType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Has no variables, so serializeVariables writes nothing.
 */
public class BuddiesQuery : Fragment<BuddiesRecordFields> {
    public override fun rootField(): CompiledField = CompiledField.Builder("data",
        RecordType.recordType).selections(RecordTypeFields.root).build()

    public override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ): Unit = Unit

    public override fun adapter(): Adapter<BuddiesRecordFields> {
        val adapter = EntryAdapter
        // obj() opens and closes the enclosing JSON object around EntryAdapter, which the record
        // adapters instead call inside an object already open.
        return adapter.obj()
    }

    /**
     * Equality goes by class alone, matching hashCode below.
     */
    public override fun equals(other: Any?): Boolean = other != null && other.javaClass ==
    BuddiesQuery::class.java

    public override fun hashCode(): Int = BuddiesQuery::class.hashCode()

    public companion object
}
