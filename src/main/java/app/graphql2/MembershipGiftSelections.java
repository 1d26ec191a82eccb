package app.graphql2;

import api.graphql.BooleanType;
import graphql.Field2;
import graphql.FieldType;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Selection set of the isMembershipGiftEnabled query.
 */
public final class MembershipGiftSelections {

    public static final MembershipGiftSelections INSTANCE = new MembershipGiftSelections();

    /**
     * This is a single non-null Boolean field with no arguments or sub-selections. It is assigned
     * in its declaration, before the static block runs.
     */
    public static final List membershipGiftFields = CollectionsKt.listOf((new Field2.FieldBuilder("isMembershipGiftEnabled", FieldType.nonNull(BooleanType.Companion.getType()))).build());

    public static final int $stable;

    static {
        $stable = 8;
    }

    public final List getMembershipGiftFields() {
        return membershipGiftFields;
    }

}
