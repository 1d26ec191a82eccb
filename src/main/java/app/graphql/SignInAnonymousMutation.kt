/*
 * Describes an anonymous sign-in GraphQL mutation that the Apollo client sends with no variables.
 * The client gets the text from document() or the id from id(), and reads the reply through
 * SignInAnonymousAdapter into Data. The reply nests as Data, then SignInAnonymous, then an
 * optional Session that wraps SessionFields.
 */
package app.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import api.graphql.MutationType
import app.graphql.adapters.SignInAnonymousAdapter
import app.graphql.fragment.SessionFields
import app.graphql2.SignInAnonymousMutation as SignInAnonymousSelections
import java.util.UUID

/**
 * Holds no state, so equals() and hashCode() below make every instance equal to every other, and
 * all instances share one hash.
 */
class SignInAnonymousMutation : Mutation<SignInAnonymousMutation.Data> {
  /**
   * The selections come from the app.graphql2 class of the same simple name. It is imported under
   * an alias so it does not clash with this class.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", MutationType.type).selections(SignInAnonymousSelections.selections).build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // This mutation has no variables to write.
  }

  override fun adapter(): Adapter<Data> = SignInAnonymousAdapter.obj()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun equals(other: Any?): Boolean =
      other != null && other.javaClass == SignInAnonymousMutation::class.java

  override fun name(): String = OPERATION_NAME

  override fun hashCode(): Int = SignInAnonymousMutation::class.hashCode()

  public data class Data(
    public val signInAnonymous: SignInAnonymous,
  ) : Mutation.Data

  public data class SignInAnonymous(
    public val __typename: String,
    public val id: UUID,
    public val session: Session?,
  )

  /**
   * SignInAnonymous.session is nullable, so callers must check it before they read the token
   * fields in sessionFields.
   */
  public data class Session(
    public val __typename: String,
    public val sessionFields: SessionFields,
  )

  companion object {
    const val OPERATION_ID: String = "796c758b7b59752fa5d7d18cf18f37d4a117950177664e917b714e014981d1b5"

    public val OPERATION_DOCUMENT: String
      get() =
          "mutation SignInAnonymous { signInAnonymous { __typename id session { __typename ...SessionFields } } }  fragment SessionFields on Session { __typename accessToken accessTokenExpiresIn refreshToken }"

    const val OPERATION_NAME: String = "SignInAnonymous"
  }
}
