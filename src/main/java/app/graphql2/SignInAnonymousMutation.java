/*
 * Declares the compiled selection tree of the signInAnonymous mutation, which takes no arguments
 * and returns a non-null Me result holding only __typename, id and a session. The session subtree
 * is built first, then the user level that nests it, then the root field.
 */
package app.graphql2;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CompiledFragment;
import com.apollographql.apollo.api.CompiledSelection;
import com.apollographql.apollo.api.CompiledNotNullType;
import kotlin.collections.CollectionsKt;

import api.graphql.MeType;
import api.graphql.Session;
import api.graphql.StringType;
import api.graphql.UuidType;
import app.api.selections.AuthTokenSelections;

import java.util.List;

// Compiled selection set of the signInAnonymous mutation.
public final class SignInAnonymousMutation {
    public static final SignInAnonymousMutation INSTANCE = new SignInAnonymousMutation();
    public static final List<CompiledSelection> sessionFields;
    public static final List<CompiledSelection> userSessionFields;
    public static final List<CompiledSelection> selections;
    public static final int version;

    public final List<CompiledSelection> getSelections() {
        return selections;
    }

    static {
        StringType.Companion stringType = StringType.Companion;
        // The session level has no id field; it carries __typename and the shared auth token
        // fields inside a Session fragment.
        sessionFields = CollectionsKt.listOf(new CompiledSelection[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledFragment.Builder("Session", CollectionsKt.listOf("Session"))).selections(AuthTokenSelections.INSTANCE.getAuthTokenFields()).build()});
        // session has no CompiledNotNullType, so the result may carry a null session and readers
        // must handle that case.
        userSessionFields = CollectionsKt.listOf(new CompiledField[]{(new CompiledField.Builder("__typename", new CompiledNotNullType(stringType.getType()))).build(), (new CompiledField.Builder("id", new CompiledNotNullType(UuidType.Companion.getType()))).build(), (new CompiledField.Builder("session", Session.Companion.getType())).selections(sessionFields).build()});
        // No arguments() call is made, so this operation references no variables.
        selections = CollectionsKt.listOf((new CompiledField.Builder("signInAnonymous", new CompiledNotNullType(MeType.Companion.getType()))).selections(userSessionFields).build());
        version = 8;
    }
}
