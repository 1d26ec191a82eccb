package signin

/**
 * Stand-in for the Google and Apple sign-in services, which are not part of this build: it hands
 * back an identity token for the provider and nonce. The stand-in server accepts any token.
 */
object IdentityTokenStandIn {
    fun identityToken(provider: String, nonce: String): String = "standin.$provider.$nonce"
}
