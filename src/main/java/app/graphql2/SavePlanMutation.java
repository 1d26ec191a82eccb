/*
 * Declares the compiled selection tree of the savePlan mutation, which sends one plan input object
 * and reads back the non-null Me result. Unlike the other arguments in these classes, plan is not
 * bound to a single variable: its value is a map whose three entries each point to a separate
 * variable. The static block builds phaseFields, then planFields, which nests it under phases,
 * then the root field that uses planFields.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledVariable;
import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledListType;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

import api.graphql.MeType;
import api.graphql.MutationType;
import api.graphql.PhaseType;
import api.graphql.StringType;
import api.graphql.UuidType;
import app.api.selections.SlopeSelections;
import app.api.selections.UserSelections;

import java.util.List;

// Compiled selection set of the savePlan mutation.
public final class SavePlanMutation {
    public static final SavePlanMutation INSTANCE = new SavePlanMutation();
    public static final List<CompiledSelection> phaseFields;
    public static final List<CompiledSelection> planFields;
    public static final List<CompiledSelection> selections;
    public static final int version;

    public final List<CompiledSelection> getSelections() {
        return selections;
    }

    static {
        StringType.Companion stringType = StringType.Companion;
        UuidType.Companion uuidType = UuidType.Companion;
        // Selections per phase: __typename, the slope fields inside a Phase fragment, and the
        // non-null id.
        phaseFields = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledFragment.Builder("Phase", CollectionsKt.listOf("Phase"))).selections(SlopeSelections.INSTANCE.getSlopeFields()).build(), (new CompiledField.Builder("id", new CompiledNotNullType(uuidType.getType()))).build()});
        // phases is a CompiledListType of non-null Phase with no outer CompiledNotNullType, so the
        // list itself may be null but no element in it may be.
        planFields = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledFragment.Builder("Me", CollectionsKt.listOf("Me"))).selections(UserSelections.INSTANCE.getUserFields()).build(), (new CompiledField.Builder("phases", new CompiledListType(new CompiledNotNullType(PhaseType.Companion.getType())))).selections(phaseFields).build(), (new CompiledField.Builder("id", new CompiledNotNullType(uuidType.getType()))).build()});
        // The map becomes an input object literal, so plan is sent as {phases: $phases,
        // planStartDate: $planStartDate, startWeight: $startWeight}; adding a field to the plan
        // input means adding an entry to this map and a matching variable.
        selections = CollectionsKt.listOf((new CompiledField.Builder("savePlan", new CompiledNotNullType(MeType.Companion.getType())))
                .arguments(CollectionsKt.listOf(
                        new CompiledArgument.Builder(MutationType.Companion.getPlan())
                                .value(
                                        MapsKt.mapOf(
                                                TuplesKt.to("phases", new CompiledVariable("phases")),
                                                TuplesKt.to("planStartDate", new CompiledVariable("planStartDate")),
                                                TuplesKt.to("startWeight", new CompiledVariable("startWeight"))
                                        )
                                )
                        .build()
                ))
                .selections(planFields).build());
        version = 8;
    }
}
