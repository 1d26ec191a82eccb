/*
 * Declares the compiled selection tree of the signInWithApple mutation, which passes the idToken,
 * nonce and shouldRegister variables and reads back a non-null Me result. That result combines the
 * shared user fields, a nullable session with auth token fields, a non-null alreadyHasData flag
 * and id. The static block builds sessionFields first and userFields second, because each outer
 * level nests the list built before it.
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

// Compiled selection set of the signInWithApple mutation.
public final class SignInWithAppleMutation {
    public static final SignInWithAppleMutation INSTANCE = new SignInWithAppleMutation();
    public static final List<CompiledSelection> sessionFields;
    public static final List<CompiledSelection> userFields;
    public static final List<CompiledSelection> selections;
    public static final int version;

    public final List<CompiledSelection> getSelections() {
        return selections;
    }

    static {
        StringType.Companion stringType = StringType.Companion;
        // The session selections carry no id, only __typename and the auth token fields inside a
        // Session fragment.
        sessionFields = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledFragment.Builder("Session", CollectionsKt.listOf("Session"))).selections(AuthTokenSelections.INSTANCE.getAuthTokenFields()).build()});
        // alreadyHasData is a non-null Boolean, so the response must include it, while session may
        // be null.
        userFields = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledFragment.Builder("Me", CollectionsKt.listOf("Me"))).selections(UserSelections.INSTANCE.getUserFields()).build(), (new CompiledField.Builder("session", Session.Companion.getType())).selections(sessionFields).build(), (new CompiledField.Builder("alreadyHasData", new CompiledNotNullType(BooleanType.Companion.getType()))).build(), (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build()});
        // The argument names come from the getLogin* accessors of MutationType, and each argument
        // is bound to a variable, so the token, nonce and shouldRegister value are supplied per
        // execution.
        selections = CollectionsKt.listOf((
                new CompiledField.Builder("signInWithApple", new CompiledNotNullType(MeType.Companion.getType())))
                .arguments(CollectionsKt.listOf(new CompiledArgument[]{(
                        new CompiledArgument.Builder(MutationType.Companion.getLoginIdToken())).value(new CompiledVariable("idToken")).build(), (
                        new CompiledArgument.Builder(MutationType.Companion.getLoginNonce())).value(new CompiledVariable("nonce")).build(), (
                        new CompiledArgument.Builder(MutationType.Companion.getLoginShouldRegister())).value(new CompiledVariable("shouldRegister")).build()}
                        ))
                .selections(userFields)
                .build()
        );
        version = 8;
    }
}
