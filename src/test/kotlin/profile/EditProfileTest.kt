package profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso.pressBack
import app.settings.openSettings
import app.settings.openTab
import app.settings.serverMe
import app.settings.signInOnboarded
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import so.obvio.lina.MainApplication
import java.io.File
import testing.AppTest

/** Personal settings: the body profile pages under Settings, Profile. */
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
        waitFor { serverMe().sex != null }
        // The type of sex is not fixed here: toString().lowercase() lets the check hold for an
        // enum named FEMALE as well as for the string "female".
        assertEquals("female", serverMe().sex.toString().lowercase())
        waitForText("Female")

        click("Body fat")
        click("High")
        click("Save")
        waitForText("Journey start")
        waitFor { serverMe().bodyFatPercentage != null }
        // Stored as a fraction: "High" is above 25 %.
        assertTrue(serverMe().bodyFatPercentage!! > 0.25)

        click("Age")
        // Replaces the whole content of the first editable field, so the age shown before does not
        // matter.
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("41")
        // This Save is found by content description, not by shown text, which is all that click()
        // searches.
        compose.onAllNodesWithContentDescription("Save")[0].performClick()
        waitFor { serverMe().age == 41 }
    }

    @Test
    fun aNameLeftUnsavedIsSavedFromTheUnsavedChangesDialog() {
        signInOnboarded()
        openSettings()
        click("Profile")
        waitForText("My name")
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("Robin")
        // Leaves the page without saving, which must raise the dialog.
        pressBack()
        waitForText("Unsaved changes")
        click("Save changes")
        waitFor { serverMe().displayName == "Robin" }
    }

    @Test
    fun anAvatarPickedFromTheGalleryOrTakenWithTheCameraIsUploadedAndCanBeRemoved() {
        signInOnboarded()
        // Granted before the camera is asked for, so the app need not request the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        openTab(-1)
        waitForText("Edit profile")
        openAvatarActions()
        click("Pick Image...")
        // The host's photo picker: the user picks an image file.
        val activity = (RuntimeEnvironment.getApplication() as MainApplication).currentActivity!!
        // peek leaves the request in place, so nextStartedActivityForResult below can take it.
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val image = File(activity.cacheDir, "picked.png")
        image.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(
            shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)),
        )
        waitFor { serverMe().avatarUrl != null }
        // Kept so that the camera step can be recognised by a changed URL.
        val picked = serverMe().avatarUrl
        openAvatarActions()
        click("Camera")
        takePictureWithTheCamera()
        waitFor { serverMe().avatarUrl.let { it != null && it != picked } }
        openAvatarActions()
        click("Remove")
        waitFor { serverMe().avatarUrl == null }
    }

    /** The Profile tab's avatar: the one clickable without text or role, which opens "Profile Picture". */
    private fun openAvatarActions() {
        waitFor {
            // Clicks only while the sheet is closed, so a later pass after it has opened does not
            // click again.
            if (!isShown("Profile Picture")) {
                // hasText("", substring = true) matches every node that has any text, so its
                // negation leaves only textless clickables; with no Role as well, the first of
                // these is taken as the avatar.
                compose.onAllNodes(hasClickAction() and hasText("", substring = true).not() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role))[0]
                    .performClick()
            }
            isShown("Profile Picture")
        }
    }
}
