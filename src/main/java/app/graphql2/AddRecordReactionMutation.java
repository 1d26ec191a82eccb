/*
 * Assembles, once when the class is loaded, the static Apollo compiled selection tree for the
 * addRecordReaction mutation, describing which fields its response carries. The static block
 * builds the innermost lists first and nests them upward: reaction and summary fields go into the
 * record selection, the record goes into the mutation's result selection, and that result becomes
 * the single root field held in selections. getSelections, called on the shared INSTANCE, returns
 * this finished root list, and the root's two arguments read the operation variables id and
 * reaction.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledListType;

import api.graphql.IntScalar;
import api.graphql.MutationType;
import api.graphql.RecordReaction;
import api.graphql.RecordType;
import api.graphql.ReactionSummaryItemType;
import api.graphql.StringType;
import api.graphql.UuidType;
import app.api.selections.ReactionSelections;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class AddRecordReactionMutation {
   public static final AddRecordReactionMutation INSTANCE = new AddRecordReactionMutation();
   /**
    * Used under record.myReaction, which is nullable, so this list only applies when the response
    * holds an object there.
    */
   public static final List<CompiledSelection> myReactionFields;
   /**
    * Applied to every element of record.reactionsSummary, where reaction and count are both
    * non-null.
    */
   public static final List<CompiledSelection> reactionsSummaryFields;
   public static final List<CompiledSelection> recordFields;
   public static final List<CompiledSelection> addRecordReactionFields;
   public static final List<CompiledSelection> selections;
   public static final int version;

   @NotNull
   public final List<CompiledSelection> getSelections() {
      return selections;
   }

   static {
      // Leaf lists come first because Java rejects reading a blank static final before it is
      // assigned, so each parent list must follow the lists it nests.
      myReactionFields = CollectionsKt.listOf(new CompiledField[]{
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(),
            new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build()});
      reactionsSummaryFields = CollectionsKt.listOf(new CompiledField[]{
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(),
            new CompiledField.Builder("reaction", new CompiledNotNullType(StringType.Companion.getType())).build(),
            new CompiledField.Builder("count", new CompiledNotNullType(IntScalar.Companion.getType())).build()});
      recordFields = CollectionsKt.listOf(new CompiledField[]{
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(),
            new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build(),
            new CompiledField.Builder("myReaction", RecordReaction.Companion.getType()).selections(myReactionFields).build(),
            new CompiledField.Builder("reactionsSummary", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(ReactionSummaryItemType.Companion.getReactionSummaryItemType())))).selections(reactionsSummaryFields).build()});
      addRecordReactionFields = CollectionsKt.listOf(new CompiledSelection[]{
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getType())).build(),
            new CompiledFragment.Builder("RecordReaction", CollectionsKt.listOf("RecordReaction")).selections(ReactionSelections.INSTANCE.getReactionFields()).build(),
            new CompiledField.Builder("record", new CompiledNotNullType(RecordType.Companion.getRecordType())).selections(recordFields).build(),
            new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType())).build()});
      // The root's arguments take their definitions from MutationType and their values from
      // operation variables named exactly id and reaction.
      selections = CollectionsKt.listOf(new CompiledField.Builder("addRecordReaction", new CompiledNotNullType(RecordReaction.Companion.getType()))
            .arguments(CollectionsKt.listOf(new CompiledArgument[]{
                  new CompiledArgument.Builder(MutationType.Companion.getReplyId()).value(new CompiledVariable("id")).build(),
                  new CompiledArgument.Builder(MutationType.Companion.getReaction()).value(new CompiledVariable("reaction")).build()}))
            .selections(addRecordReactionFields).build());
      version = 8;
   }
}
