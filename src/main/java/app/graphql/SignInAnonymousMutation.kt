package app.graphql

import K4.d
import api.graphql.MutationType
import app.graphql.adapters.SignInAnonymousAdapter
import app.graphql.fragment.SessionFields
import app.graphql.selections.SignInAnonymousSelections
import java.util.UUID

class SignInAnonymousMutation : K4.Q_2<SignInAnonymousMutation.Data> {
  override fun a(): K4.r_2 =
      K4.r_2.a_2("data", MutationType.type).d(SignInAnonymousSelections.root).b()

  override fun b(
    writer: O4.g_2,
    customScalarAdapters: K4.A_2,
    withDefaultValues: Boolean,
  ) {
    // This mutation has no variables to write.
  }

  override fun c(): K4.a_2<Data> = SignInAnonymousAdapter.d()

  override fun d(): String = OPERATION_ID

  override fun e(): String = OPERATION_DOCUMENT

  /**
   * Equality depends only on the class, because this mutation has no variables. Any two instances
   * are therefore equal.
   */
  override fun equals(other: Any?): Boolean =
      other != null && other.javaClass == SignInAnonymousMutation::class.java

  override fun f(): String = OPERATION_NAME

  /**
   * This matches equals. Every instance returns the same hash, so all instances stay
   * interchangeable as keys.
   */
  override fun hashCode(): Int = SignInAnonymousMutation::class.hashCode()

  public data class Data(
    public val signInAnonymous: SignInAnonymous,
  ) : K4.Q_2.a_2

  /**
   * session may be null, so a successful response can still carry no session fields.
   */
  public data class SignInAnonymous(
    public val __typename: String,
    public val id: UUID,
    public val session: Session?,
  )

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
