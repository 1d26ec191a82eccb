/*
 * Describes the selection of the isMembershipGiftEnabled query: a single non-null Boolean field
 * with no arguments and no sub-selections, set by a field initializer and returned by
 * getMembershipGiftFields.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledNotNullType;

import api.graphql.BooleanType;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Selection set of the isMembershipGiftEnabled query.
 */
public final class MembershipGiftSelections {

    public static final MembershipGiftSelections INSTANCE = new MembershipGiftSelections();

    public static final List<CompiledSelection> membershipGiftFields = CollectionsKt.listOf((new CompiledField.Builder("isMembershipGiftEnabled", new CompiledNotNullType(BooleanType.Companion.getType()))).build());

    public static final int $stable;

    static {
        $stable = 8;
    }

    /**
     * Returns the shared static list, not a copy.
     */
    public final List<CompiledSelection> getMembershipGiftFields() {
        return membershipGiftFields;
    }

}
