/*
 * Drives account flows through the app's screens and checks the outcome both in the app's objects,
 * taken from Koin, and on the test server. The flows covered are magic-link sign-in and its
 * one-time code, provider sign-in, refusal of a second provider or of an identity taken by another
 * user, linking from account settings, logout, deletion and refreshing an expired access token.
 * Emails and identity subjects carry System.nanoTime, so accounts from earlier runs do not
 * collide. The helpers prepare users through the app's classes, register accounts with direct
 * GraphQL mutations and fetch the current user over the network.
 */
package app.account

import app.core.Result
import app.sync.DataRepository
import app.sync.TokenStore
import app.sync.UserPreferences
import com.apollographql.cache.normalized.FetchPolicy
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import signin.IdentityTokenStandIn
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import testing.AppTest

/** Account jobs through the app's screens, against the GraphQL stand-in server. */
class AccountJobsTest : AppTest() {

    /** The stand-in's device account goes back to its default for the next tests. */
    @After
    fun resetIdentity() {
        // Runs after every test, so an identity one test switched to is not carried into the next.
        useIdentity("standin-user")
    }

    @Test
    fun magicLinkSignsTheUserIn() {
        val email = "ml-${System.nanoTime()}@example.com"
        // The server's test endpoint makes a sign-in link for the email, and the app is launched
        // on that link.
        val link = JSONObject(server("test/magic-link", """{"email":"$email"}""")).getString("link")
        launch(link)
        // Waiting for this onboarding text makes sure sign-in has finished before the logged-in
        // flag is read.
        node("Add past weigh-ins")
        assertTrue(koin.get<DataRepository>().loggedInFlow.value)
        assertEquals(email, serverUser(me().id.toString())!!.optString("email"))
    }

    @Test
    fun aMagicLinkCodeIsUsedOnce() {
        val link = JSONObject(server("test/magic-link", """{"email":"once-${System.nanoTime()}@example.com"}""")).getString("link")
        // The code is everything after code= in the link.
        val code = link.substringAfter("code=")
        // Redeeming the code through GraphQL first means the app's own attempt must find it
        // already spent.
        server("graphql", """{"query":"mutation { signInWithMagicLink(code: \"$code\") { id } }"}""")
        launch(link)
        node("Invalid or expired sign-in link")
        assertFalse(koin.get<DataRepository>().loggedInFlow.value)
    }

    @Test
    fun signInWithGoogleFromLogin() {
        val subject = "google-${System.nanoTime()}"
        useIdentity(subject)
        // Registering under the same subject first means the app's sign-in must find this account;
        // the id comparison below checks that.
        val existing = registerOnServer("Google")
        launch()
        click("I already have an account")
        click("Sign in with Google")
        node("Add past weigh-ins")
        assertEquals(existing, me().id.toString())
    }

    @Test
    fun signInWithAnotherProviderIsRefused() {
        val subject = "apple-${System.nanoTime()}"
        useIdentity(subject)
        registerOnServer("Google")
        // The Apple sign-in gets a subject different from the registered Google one, and the app
        // must refuse it and stay logged out.
        IdentityTokenStandIn.subject = "$subject-apple"
        launch()
        click("I already have an account")
        click("or sign in with Apple")
        node("Your email is already registered with another provider", substring = true)
        assertFalse(koin.get<DataRepository>().loggedInFlow.value)
    }

    @Test
    fun linkTheAccountWithGoogleFromSettings() {
        val subject = "link-${System.nanoTime()}"
        useIdentity(subject)
        signedInAndOnboarded()
        launch("https://vendor.example/settings/account")
        openAccountSettings()
        // A person reads the screen before tapping: the profile fetches the screens started are answered
        // first (one answered after the link would bring back the profile without the provider).
        val shown = System.currentTimeMillis()
        // waitFor polls this condition; the start time is taken once, so the two seconds run from
        // when the screen showed.
        waitFor { System.currentTimeMillis() - shown > 2_000 }
        click("Sign up with Google")
        node("Log out")
        val user = serverUser(me().id.toString())!!
        // The providers array is read into a list, so both the count and the value are checked:
        // exactly GOOGLE.
        assertEquals(listOf("GOOGLE"), (0 until user.getJSONArray("providers").length()).map { user.getJSONArray("providers").getString(it) })
    }

    @Test
    fun linkingAnIdentityOfAnotherUserIsRefused() {
        val subject = "taken-${System.nanoTime()}"
        useIdentity(subject)
        registerOnServer("Google")
        // The identity belongs to one account, and then a second, anonymous user signs in and
        // tries to link it.
        signedInAndOnboarded()
        launch("https://vendor.example/settings/account")
        openAccountSettings()
        click("Sign up with Google")
        node("Already connected with another user")
        val user = serverUser(me().id.toString())!!
        // The refused link leaves this user with no providers.
        assertEquals(0, user.getJSONArray("providers").length())
    }

    @Test
    fun logOutFromSettingsAccount() {
        val subject = "logout-${System.nanoTime()}"
        useIdentity(subject)
        signedInAndOnboarded()
        // Signs in with an identity token directly, so a refresh token is stored; it is read below
        // and replayed after logout.
        runBlocking { koin.get<DataRepository>().signInWithIdToken(IdentityTokenStandIn.identityToken("google", "n"), "n").outcome() }
        val refreshToken = koin.get<TokenStore>().refreshToken!!
        val id = me().id.toString()
        launch("https://vendor.example/settings/account")
        openAccountSettings()
        // The signed-in user is identified to the analytics services (ids as each service takes them).
        waitFor { mixpanel().distinctId == id.uppercase() && com.posthog.PostHog.distinctId() == id }
        click("Log out")
        node("Let’s get started!")
        // After logout, neither analytics id may still be the user's id.
        waitFor { mixpanel().distinctId != id.uppercase() && com.posthog.PostHog.distinctId() != id }
        assertNull(koin.get<TokenStore>().refreshToken)
        assertFalse(koin.get<DataRepository>().loggedInFlow.value)
        assertFalse(koin.get<UserPreferences>().hasFinishedOnboardingFlow.value)
        // Replaying the old refresh token must fail on the server, not only be cleared on the
        // device.
        val refresh = server("graphql", """{"query":"mutation { refreshToken(refreshToken: \"$refreshToken\") { __typename } }"}""")
        assertTrue(refresh, "Invalid refresh token" in refresh)
    }

    @Test
    fun deleteAccountFromSettingsAccount() {
        signedInAndOnboarded()
        val id = me().id.toString()
        launch("https://vendor.example/settings/account")
        openAccountSettings()
        click("Delete account")
        node("Do you want to delete", substring = true)
        // The first tap opens the confirmation; this one, on the dialog's button with the same
        // text, confirms it.
        click("Delete account")
        node("Let’s get started!")
        assertNull(koin.get<TokenStore>().refreshToken)
        // The account no longer exists on the server.
        assertNull(serverUser(id))
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedWhenAJobRuns() {
        signedInAndOnboarded()
        val id = me().id.toString()
        // The access token is kept before the server expires it, so a changed token below shows
        // that the app refreshed it.
        val accessToken = koin.get<TokenStore>().accessToken
        server("test/expire-tokens", """{"userId":"$id"}""")
        launch("https://vendor.example/settings/account")
        openAccountSettings()
        node("Your account isn’t connected")
        // Waits up to 20 seconds for the new token while the user stays logged in.
        compose.waitUntil(20_000) { koin.get<TokenStore>().accessToken != accessToken }
        assertTrue(koin.get<DataRepository>().loggedInFlow.value)
    }

    /** The link's stack (Profile tab, Settings, Account) ends on the Account settings. */
    private fun openAccountSettings() {
        // The account screen counts as open once its Delete account text is found.
        node("Delete account")
    }

    /** A signed-in user who finished onboarding, prepared through the app's own classes. */
    private fun signedInAndOnboarded() = runBlocking {
        startProviders()
        // Anonymous sign-in gives a server account with no identity provider, which the linking
        // tests rely on.
        koin.get<DataRepository>().signInAnonymous().outcome()
        koin.get<UserPreferences>().setHasFinishedOnboarding(true)
    }

    /** An account that already exists on the server for the stand-in identity; returns its id. */
    private fun registerOnServer(provider: String): String {
        // The same nonce, n, goes into the token and into the mutation.
        val token = IdentityTokenStandIn.identityToken(provider.lowercase(), "n")
        // The provider name picks the mutation, for example signInWithGoogle, and the answer is
        // read under that same field name.
        val answer = server("graphql", """{"query":"mutation { signInWith$provider(idToken: \"$token\", nonce: \"n\", shouldRegister: true) { id } }"}""")
        return JSONObject(answer).getJSONObject("data").getJSONObject("signInWith$provider").getString("id")
    }

    /**
     * The Mixpanel instance for the app's configured token, read to see which id analytics holds.
     */
    private fun mixpanel() = com.mixpanel.android.mpmetrics.MixpanelAPI.getInstance(
        org.robolectric.RuntimeEnvironment.getApplication(), koin.get<app.sync.AppConfig>().mixpanelToken, true)

    /**
     * NetworkOnly bypasses the cache, so this is the server's current user; any non-success result
     * fails the cast.
     */
    private fun me() = runBlocking {
        (koin.get<DataRepository>().fetchMe(FetchPolicy.NetworkOnly).outcome() as Result.SuccessState).data.me!!
    }
}
