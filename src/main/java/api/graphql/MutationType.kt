/*
 * Collects argument definitions for the "Mutation" schema type, plus an ObjectType for that type,
 * as companion-object values that callers reach as MutationType.loginNonce, MutationType.type and
 * so on. Each argument is built once, when the companion first initializes, by passing its schema
 * name to CompiledArgumentDefinition.Builder and calling build with nothing else set. Several
 * properties carry the same schema name, such as "idToken", "nonce" or "id"; each is a separate
 * definition, and only the property name tells which mutation it belongs to. Nothing here links an
 * argument to its field or to the type value.
 */
package api.graphql

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public abstract class MutationType {
  /**
   * Companion values initialize in declaration order on first access, so the type value at the end
   * is built after every argument, though it reads none of them.
   */
  public companion object {
    // Argument definitions of the mutation fields.
    public val loginIdToken: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("idToken").build()

    /**
     * The login, register, oauth and link groups each repeat "idToken" and "nonce", and login and
     * register also share "shouldRegister"; renaming one leaves its twins unchanged.
     */
    public val loginNonce: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("nonce").build()

    public val loginShouldRegister: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("shouldRegister").build()

    public val registerIdToken: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("idToken").build()

    public val registerNonce: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("nonce").build()

    public val registerShouldRegister: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("shouldRegister").build()

    public val loginCode: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("code").build()

    public val oauthIdToken: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("idToken").build()

    public val oauthNonce: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("nonce").build()

    public val linkIdToken: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("idToken").build()

    public val linkNonce: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("nonce").build()

    /**
     * refreshToken and logoutRefreshToken both carry the schema name "refreshToken"; only the
     * property name separates them.
     */
    public val refreshToken: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("refreshToken").build()

    public val logoutRefreshToken: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("refreshToken").build()

    /**
     * "usage", "records" and "updateJourneyStart" each appear under one property only, and those
     * property names match their schema names.
     */
    public val usage: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("usage").build()

    public val records: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("records").build()

    public val updateJourneyStart: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("updateJourneyStart").build()

    /**
     * "id" recurs under id, idArgument, deleteId, markReadId, removeId, voteId, resolveId,
     * replyId, updateId and trackId, so a search by schema name alone finds ten definitions.
     */
    public val id: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

    public val plan: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("plan").build()

    public val settings: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("settings").build()

    public val avatar: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("avatar").build()

    public val username: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("username").build()

    public val displayName: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("displayName").build()

    public val isPrivate: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("isPrivate").build()

    public val photo: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("photo").build()

    /**
     * file and fileArgument both build "file", just as id and idArgument share "id".
     */
    public val file: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("file").build()

    public val idArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

    public val fileArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("file").build()

    public val deleteId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

    public val read: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("read").build()

    public val markReadId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

    public val removeId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

    public val accept: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("accept").build()

    public val voteId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

    public val resolveId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

    public val replyId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

    public val reaction: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("reaction").build()

    public val updateId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

    public val comment: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("comment").build()

    public val trackId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

    public val token: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("token").build()

    public val users: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("users").build()

    /**
     * contentField and contentInput both use the schema name "content".
     */
    public val contentField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("content").build()

    /**
     * chatMessage and chatInput both use the schema name "chat".
     */
    public val chatMessage: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("chat").build()

    public val chatInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("chat").build()

    public val contentInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("content").build()

    /**
     * Declared after all argument values. Its builder chain has no calls between Builder and build.
     */
    public val type: ObjectType = ObjectType.Builder("Mutation").build()
  }
}
