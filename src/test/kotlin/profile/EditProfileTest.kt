package profile

import app.settings.openSettings
import app.settings.serverMe
import app.settings.signInOnboarded
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.AppTest

/** Personal settings (issue 10): the body profile pages under Settings, Profile. */
class EditProfileTest : AppTest() {

    @Test
    fun sexAndBodyFatAreSavedFromTheProfilePages() {
        signInOnboarded()
        openSettings()
        click("Profile")
        click("Sex")
        click("Female")
        click("Save")
        waitForText("Body fat")
        compose.waitUntil(20_000) { serverMe().sex != null }
        assertEquals("female", serverMe().sex.toString().lowercase())
        waitForText("Female")

        click("Body fat")
        click("High")
        click("Save")
        waitForText("Journey start")
        compose.waitUntil(20_000) { serverMe().bodyFatPercentage != null }
        // Stored as a fraction: "High" is above 25 %.
        assertTrue(serverMe().bodyFatPercentage!! > 0.25)
    }
}
