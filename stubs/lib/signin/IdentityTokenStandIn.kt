package signin

import java.util.Base64

/**
 * Stand-in for the Google and Apple sign-in services, which are not part of this build: it hands
 * back an identity token for the provider and nonce, an unsigned JWT whose `sub` and `email` claims
 * name the account picked on the device ([subject], [email]; a test may pick another). The
 * stand-in server reads those claims and keys the identity on them.
 */
object IdentityTokenStandIn {
    @Volatile var subject: String = "standin-user"
    @Volatile var email: String? = "standin-user@example.com"

    fun identityToken(provider: String, nonce: String): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val header = """{"alg":"none","typ":"JWT"}"""
        val claims = """{"iss":"$provider","sub":"$subject","nonce":"$nonce"""" + (email?.let { ""","email":"$it"""" } ?: "") + "}"
        return encoder.encodeToString(header.toByteArray()) + "." + encoder.encodeToString(claims.toByteArray()) + "."
    }
}
