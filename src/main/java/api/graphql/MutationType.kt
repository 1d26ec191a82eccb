package api.graphql

public abstract class MutationType {
  public companion object {
    // Argument definitions of the mutation fields.
    public val loginIdToken: K4.o_2 = K4.o_2.a_2("idToken").a()

    public val loginNonce: K4.o_2 = K4.o_2.a_2("nonce").a()

    public val loginShouldRegister: K4.o_2 = K4.o_2.a_2("shouldRegister").a()

    public val registerIdToken: K4.o_2 = K4.o_2.a_2("idToken").a()

    public val registerNonce: K4.o_2 = K4.o_2.a_2("nonce").a()

    public val registerShouldRegister: K4.o_2 = K4.o_2.a_2("shouldRegister").a()

    public val loginCode: K4.o_2 = K4.o_2.a_2("code").a()

    public val oauthIdToken: K4.o_2 = K4.o_2.a_2("idToken").a()

    public val oauthNonce: K4.o_2 = K4.o_2.a_2("nonce").a()

    public val linkIdToken: K4.o_2 = K4.o_2.a_2("idToken").a()

    public val linkNonce: K4.o_2 = K4.o_2.a_2("nonce").a()

    public val refreshToken: K4.o_2 = K4.o_2.a_2("refreshToken").a()

    public val logoutRefreshToken: K4.o_2 = K4.o_2.a_2("refreshToken").a()

    public val usage: K4.o_2 = K4.o_2.a_2("usage").a()

    public val records: K4.o_2 = K4.o_2.a_2("records").a()

    public val updateJourneyStart: K4.o_2 = K4.o_2.a_2("updateJourneyStart").a()

    public val id: K4.o_2 = K4.o_2.a_2("id").a()

    public val plan: K4.o_2 = K4.o_2.a_2("plan").a()

    public val settings: K4.o_2 = K4.o_2.a_2("settings").a()

    public val avatar: K4.o_2 = K4.o_2.a_2("avatar").a()

    public val username: K4.o_2 = K4.o_2.a_2("username").a()

    public val displayName: K4.o_2 = K4.o_2.a_2("displayName").a()

    public val isPrivate: K4.o_2 = K4.o_2.a_2("isPrivate").a()

    public val photo: K4.o_2 = K4.o_2.a_2("photo").a()

    public val file: K4.o_2 = K4.o_2.a_2("file").a()

    public val idArgument: K4.o_2 = K4.o_2.a_2("id").a()

    public val fileArgument: K4.o_2 = K4.o_2.a_2("file").a()

    public val deleteId: K4.o_2 = K4.o_2.a_2("id").a()

    public val read: K4.o_2 = K4.o_2.a_2("read").a()

    public val markReadId: K4.o_2 = K4.o_2.a_2("id").a()

    public val removeId: K4.o_2 = K4.o_2.a_2("id").a()

    public val accept: K4.o_2 = K4.o_2.a_2("accept").a()

    public val voteId: K4.o_2 = K4.o_2.a_2("id").a()

    public val resolveId: K4.o_2 = K4.o_2.a_2("id").a()

    public val replyId: K4.o_2 = K4.o_2.a_2("id").a()

    public val reaction: K4.o_2 = K4.o_2.a_2("reaction").a()

    public val updateId: K4.o_2 = K4.o_2.a_2("id").a()

    public val comment: K4.o_2 = K4.o_2.a_2("comment").a()

    public val trackId: K4.o_2 = K4.o_2.a_2("id").a()

    public val token: K4.o_2 = K4.o_2.a_2("token").a()

    public val users: K4.o_2 = K4.o_2.a_2("users").a()

    public val contentField: K4.o_2 = K4.o_2.a_2("content").a()

    /**
     * chatMessage and chatInput both use "chat", and contentField and contentInput both use
     * "content". Editing one string leaves its twin unchanged.
     */
    public val chatMessage: K4.o_2 = K4.o_2.a_2("chat").a()

    public val chatInput: K4.o_2 = K4.o_2.a_2("chat").a()

    public val contentInput: K4.o_2 = K4.o_2.a_2("content").a()

    /**
     * Declared after all argument values. Its builder chain has no calls between a_2 and a.
     */
    public val mutationType: K4.U_2 = K4.U_2.a_2("Mutation").a()
  }
}
