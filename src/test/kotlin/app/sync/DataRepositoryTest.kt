/*
 * Exercises the DataRepository and TokenStore from the Koin graph against the server: anonymous
 * sign-in, saving a weight record and settings, reading them back, and token refresh. Each test
 * calls startProviders first and signs in. It then invalidates the issued tokens with the
 * test/expire-tokens server call, so the next request has to go through the refresh path.
 */
package app.sync

import api.graphql.SettingsInput
import app.core.Result
import com.apollographql.apollo.api.Optional
import com.apollographql.cache.normalized.FetchPolicy
import com.apollographql.cache.normalized.store
import com.russhwolf.settings.Settings
import io.nacular.measured.units.Mass
import io.nacular.measured.units.Measure
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import testing.AppTest
import org.junit.Test
import org.koin.core.Koin

/**
 * The data layer against the GraphQL stand-in server (tools/test.sh starts it; lina.baseUrl points at
 * it), with the repository, token store and Apollo client that the program's own Koin graph creates.
 */
class DataRepositoryTest : AppTest() {

    @Before
    fun startData() = startProviders()

    @Test
    fun signsInSavesARecordAndSettingsAndSurvivesAnExpiredAccessToken() = runBlocking {
        val repository = koin.get<DataRepository>()
        val tokens = koin.get<TokenStore>()

        assertTrue(repository.signInAnonymous().outcome() is Result.SuccessState)
        assertTrue(repository.loggedInFlow.value)

        val id = UUID.randomUUID()
        val date = LocalDate(2026, 12, 14)
        assertTrue(repository.addWeightRecord(id, date, Measure(80.5, Mass.kilograms), "first", emptyList()).outcome() is Result.SuccessState)
        // NetworkOnly skips the Apollo cache, so the record read back is the one the server
        // stored.
        val record = (repository.loadByDate(date, FetchPolicy.NetworkOnly).outcome() as Result.SuccessState).data.record!!
        assertEquals(id, record.id)
        // A delta of 0.0 demands the exact stored value, 80.5.
        assertEquals(80.5, record.recordFields.weight, 0.0)

        // Optional.present marks only these two fields as set; every other field of the input
        // stays absent.
        val settings = SettingsInput(unitWeight = Optional.present("lb"), age = Optional.present(41))
        assertTrue(repository.saveSettings(settings).outcome() is Result.SuccessState)

        val accessToken = tokens.accessToken
        server("test/expire-tokens", "{}")
        val me = (repository.fetchMe(FetchPolicy.NetworkOnly).outcome() as Result.SuccessState).data.me!!
        assertEquals("lb", me.meFields.unitWeight)
        assertEquals(41, me.meFields.age)
        // After the expiry, fetchMe still succeeds and returns the saved settings, and the stored
        // access token has been replaced, which shows that a refresh took place.
        assertNotEquals(accessToken, tokens.accessToken)
        assertTrue(repository.loggedInFlow.value)
    }

    @Test
    fun aRejectedRefreshTokenLogsTheUserOut() = runBlocking {
        val repository = koin.get<DataRepository>()
        val tokens = koin.get<TokenStore>()
        assertTrue(repository.signInAnonymous().outcome() is Result.SuccessState)

        // A refresh token the server never issued makes the refresh after the expiry fail.
        tokens.refreshToken = "rt_never_issued"
        server("test/expire-tokens", "{}")

        assertTrue(repository.fetchMe(FetchPolicy.NetworkOnly).outcome() is Result.ErrorState)
        // Waits up to 10 seconds for the logout, because loggedInFlow may turn false only after
        // fetchMe has returned.
        withTimeout(10_000) { repository.loggedInFlow.first { !it } }
        assertNull(tokens.refreshToken)
        assertNull(tokens.accessToken)
    }
}
