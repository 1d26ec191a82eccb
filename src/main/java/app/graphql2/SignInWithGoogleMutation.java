/*
 * Declares the compiled selection tree of the signInWithGoogle mutation, which sends the idToken,
 * nonce and shouldRegister variables and reads back a non-null Me result. The result shape matches
 * the Apple sign-in tree: shared user fields, a nullable session with auth token fields, a
 * required alreadyHasData flag, and id. sessionFields is built before userFields, which is built
 * before the root field.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledArgument;
import com.apollographql.apollo.api.CompiledVariable;
import com.apollographql.apollo.api.CompiledNotNullType;
import kotlin.collections.CollectionsKt;

import api.graphql.BooleanType;
import api.graphql.MeType;
import api.graphql.MutationType;
import api.graphql.Session;
import api.graphql.StringType;
import api.graphql.UuidType;
import app.api.selections.AuthTokenSelections;
import app.api.selections.UserSelections;

import java.util.List;

// Compiled selection set of the signInWithGoogle mutation.
public final class SignInWithGoogleMutation {
    public static final SignInWithGoogleMutation INSTANCE = new SignInWithGoogleMutation();
    public static final List<CompiledSelection> sessionFields;
    public static final List<CompiledSelection> userFields;
    public static final List<CompiledSelection> selections;
    public static final int version;

    public final List<CompiledSelection> getSelections() {
        return selections;
    }

    static {
        StringType.Companion stringType = StringType.Companion;
        // The session level has no id: it holds __typename plus the auth token fields inside a
        // Session fragment.
        sessionFields = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledFragment.Builder("Session", CollectionsKt.listOf("Session"))).selections(AuthTokenSelections.INSTANCE.getAuthTokenFields()).build()});
        // Among the direct fields here only session lacks CompiledNotNullType, so it alone may be
        // null.
        userFields = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledFragment.Builder("Me", CollectionsKt.listOf("Me"))).selections(UserSelections.INSTANCE.getUserFields()).build(), (new CompiledField.Builder("session", Session.Companion.getType())).selections(sessionFields).build(), (new CompiledField.Builder("alreadyHasData", new CompiledNotNullType(BooleanType.Companion.getType()))).build(), (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build()});
        // Argument names are taken from the getRegister* accessors of MutationType, while the
        // variable names are idToken, nonce and shouldRegister. Changing the argument set means
        // editing both the name accessor and the variable on this line.
        selections = CollectionsKt.listOf((new CompiledField.Builder("signInWithGoogle", new CompiledNotNullType(MeType.Companion.getType())))
                .arguments(CollectionsKt.listOf(new CompiledArgument[]{(new CompiledArgument.Builder(MutationType.Companion.getRegisterIdToken())).value(new CompiledVariable("idToken")).build(), (
                        new CompiledArgument.Builder(MutationType.Companion.getRegisterNonce())).value(new CompiledVariable("nonce")).build(), (
                        new CompiledArgument.Builder(MutationType.Companion.getRegisterShouldRegister())).value(new CompiledVariable("shouldRegister")).build()}
                        )
                ).selections(userFields).build()
        );
        version = 8;
    }
}
