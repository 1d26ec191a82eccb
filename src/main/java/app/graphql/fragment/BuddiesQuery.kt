package app.graphql.fragment

import app.api.selections.RecordTypeFields
import api.graphql.RecordType

/**
 * Has no variables, so b writes nothing.
 */
public class BuddiesQuery : K4.M_2<BuddiesRecordFields> {
    public override fun a(): K4.r_2 = K4.r_2.a_2("data",
        RecordType.recordType).d(RecordTypeFields.root).b()

    public override fun b(
        writer: O4.g_2,
        customScalarAdapters: K4.A_2,
        flag: Boolean,
    ): Unit = Unit

    public override fun c(): K4.a_2<BuddiesRecordFields> {
        val adapter = EntryAdapter
        return K4.b_2.d(adapter)
    }

    /**
     * With no state to compare, equality depends on the class alone, and every instance hashes
     * alike.
     */
    public override fun equals(other: Any?): Boolean = other != null && other.javaClass ==
    BuddiesQuery::class.java

    public override fun hashCode(): Int = BuddiesQuery::class.hashCode()

    public companion object
}
