package app.graphql2;

import api.graphql.Buddy;
import api.graphql.IntScalar;
import api.graphql.PhaseType;
import api.graphql.QueryArguments;
import api.graphql.StringType;
import api.graphql.User2;
import api.graphql.UuidType;
import app.api.selections.BuddyFollowTypeFields;
import app.api.selections.SlopeSelections;
import app.api.selections.UserQueryFields;
import compiled.Argument;
import compiled.Field2.FieldBuilder;
import compiled.FieldType;
import compiled.InlineFragment.InlineFragmentBuilder;
import compiled.Selection;
import compiled.VariableRef;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Selection tree for the user query. Static lists initialize in textual order, so the phase and
 * buddy lists must stay above userSelections, and that list above rootSelections.
 */
public final class UserQuery {

    public static final UserQuery INSTANCE = new UserQuery();

    /**
     * Each phase is selected through the Phase fragment using SlopeSelections' fields, plus its
     * id.
     */
    public static final List<Selection> phaseSelections = CollectionsKt.listOf((new FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
            (new InlineFragmentBuilder("Phase", CollectionsKt.listOf("Phase"))).selections(SlopeSelections.INSTANCE.getSlopeFields()).build(),
            (new FieldBuilder("id", FieldType.nonNull(UuidType.Companion.getType()))).build());

    public static final List<Selection> buddySelections = CollectionsKt.listOf((new FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
            (new InlineFragmentBuilder("Buddy", CollectionsKt.listOf("Buddy"))).selections(BuddyFollowTypeFields.INSTANCE.getFields()).build(),
            (new FieldBuilder("id", FieldType.nonNull(UuidType.Companion.getType()))).build());

    /**
     * Same selections as buddySelections; this list is the one used for iAmFollowing.
     */
    public static final List<Selection> followerSelections = CollectionsKt.listOf((new FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
            (new InlineFragmentBuilder("Buddy", CollectionsKt.listOf("Buddy"))).selections(BuddyFollowTypeFields.INSTANCE.getFields()).build(),
            (new FieldBuilder("id", FieldType.nonNull(UuidType.Companion.getType()))).build());

    /**
     * The three counts, iAmFollowed and iAmFollowing are nullable. phases is a nullable list whose
     * entries are non-null.
     */
    public static final List<Selection> userSelections = CollectionsKt.listOf((new FieldBuilder("__typename", FieldType.nonNull(StringType.Companion.getType()))).build(),
            (new InlineFragmentBuilder("User", CollectionsKt.listOf("User"))).selections(UserQueryFields.INSTANCE.getUserFields()).build(),
            (new FieldBuilder("recordsCount", IntScalar.Companion.getType())).build(),
            (new FieldBuilder("followingCount", IntScalar.Companion.getType())).build(),
            (new FieldBuilder("followersCount", IntScalar.Companion.getType())).build(),
            (new FieldBuilder("phases", FieldType.list(FieldType.nonNull(PhaseType.Companion.getType())))).selections(phaseSelections).build(),
            (new FieldBuilder("iAmFollowed", Buddy.Companion.getType())).selections(buddySelections).build(),
            (new FieldBuilder("iAmFollowing", Buddy.Companion.getType())).selections(followerSelections).build(),
            (new FieldBuilder("id", FieldType.nonNull(UuidType.Companion.getType()))).build());

    /**
     * The user field is nullable. Both id and username arguments are always present, each bound to
     * the variable of the same name.
     */
    public static final List<Selection> rootSelections = CollectionsKt.listOf((new FieldBuilder("user", User2.Companion.getType())).arguments(CollectionsKt.listOf((new Argument.ArgumentBuilder((QueryArguments.Companion).getUserIdArg())).variable(new VariableRef("id")).build(),
                    (new Argument.ArgumentBuilder((QueryArguments.Companion).getUsernameArg())).variable(new VariableRef("username")).build())).selections(userSelections).build());

    private UserQuery() {
    }

    public final List<Selection> getRootSelections() {
        return rootSelections;
    }

    public static final int version = 8;
}
