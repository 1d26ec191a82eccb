/*
 * Carries out the shared code's platform requests on Android. Links, mail and sharing become
 * intents that all pass through launch; images are shrunk, saved to the media store or written to
 * a cache file that the app's FileProvider lends to other apps; provider sign-in returns a flow of
 * token results. Photo taking needs an activity on screen and registers for its result on the main
 * thread, while file reads and writes of the photo run on the IO dispatcher.
 */
package paging

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import app.core.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import signin.IdentityTokenStandIn
import startup.ActivityRegistry
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID
import kotlin.coroutines.resume

/**
 * Android side of CrossPlatformUtils. Intents start from the activity on screen when there is one,
 * else from the application context as a new task.
 */
class NativeActions(private val context: Context) : CrossPlatformUtils {

    override fun start() {}

    /**
     * The application context has no task of its own, so starting from it needs
     * FLAG_ACTIVITY_NEW_TASK. Starting from the current activity keeps the opened screen on the
     * app's task.
     */
    private fun launch(intent: Intent) {
        val activity = ActivityRegistry.current
        try {
            if (activity != null) activity.startActivity(intent)
            else context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // No app on the device handles this intent.
        }
    }

    override fun openUrl(url: String) = launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /**
     * ACTION_SENDTO with a bare mailto: uri offers only mail apps. EXTRA_EMAIL takes an array of
     * addresses, so the single recipient is wrapped in one.
     */
    override fun sendEmail(toAddress: String, subject: String, body: String) = launch(
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(toAddress))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
    )

    override fun share(title: String, text: String) = launch(
        Intent.createChooser(
            Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text),
            title,
        )
    )

    /**
     * Stand-in for the store's in-app review dialog, whose library no registry here serves: it shows
     * nothing and does not leave the app.
     */
    override fun requestInAppReview() {}

    override fun openReviewPage() =
        openUrl("https://play.google.com/store/apps/details?id=${context.packageName}")

    override fun manageSubscriptions() =
        openUrl("https://play.google.com/store/account/subscriptions?package=${context.packageName}")

    /**
     * When no Vibrator service is returned, nothing happens. API 29 and later play the predefined
     * tick effect; older versions get a 20 ms one-shot at default amplitude.
     */
    override fun performHaptic() {
        val vibrator = context.getSystemService(Vibrator::class.java) ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK))
        } else {
            vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }

    /**
     * The host's camera app takes the picture (an activity result) into a cache file that the app's
     * FileProvider shares with it; null when the user cancels.
     */
    override suspend fun takePhoto(): ByteArray? {
        // Every photo reuses this one cache path. The camera app writes into it through the
        // content uri, whose authority "<package>.fileprovider" must match the FileProvider the
        // manifest declares.
        val file = File(context.cacheDir, "camera/photo.jpg")
        file.parentFile?.mkdirs()
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        val taken = withContext(Dispatchers.Main) {
            suspendCancellableCoroutine { result ->
                lateinit var camera: ActivityResultLauncher<Uri>
                // The launcher is lateinit because its own callback unregisters it. Unregistering,
                // both here and on cancellation, frees the fixed key "takePhoto" for the next
                // call; the callback resumes with the camera's true or false.
                camera = ActivityRegistry.current!!.activityResultRegistry
                    .register("takePhoto", ActivityResultContracts.TakePicture()) { camera.unregister(); result.resume(it) }
                result.invokeOnCancellation { camera.unregister() }
                camera.launch(uri)
            }
        }
        // The camera reports false when the user cancels, which yields null; otherwise the file is
        // read off the main thread.
        return if (taken) withContext(Dispatchers.IO) { file.readBytes() } else null
    }

    override suspend fun loadBytes(): ByteArray? = takePhoto()

    /** Re-encodes the image as JPEG at quality 80, scaled down to at most 1600 px on its long side. */
    override suspend fun compressImage(image: ByteArray): ByteArray {
        // Bytes that BitmapFactory cannot decode are handed back unchanged.
        val bitmap = BitmapFactory.decodeByteArray(image, 0, image.size) ?: return image
        // Example: a 4000×3000 image gives scale 0.4 and becomes 1600×1200. A 1200×900 image gives
        // a scale above 1, so it keeps its size but is still re-encoded as JPEG.
        val scale = 1600f / maxOf(bitmap.width, bitmap.height)
        val scaled = if (scale < 1f) {
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        } else bitmap
        return ByteArrayOutputStream().use {
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, it)
            it.toByteArray()
        }
    }

    override fun saveImage(image: ByteArray) {
        val values = ContentValues().apply {
            // Each save gets a fresh random name. When insert returns null, nothing is written.
            put(MediaStore.Images.Media.DISPLAY_NAME, "lina-${UUID.randomUUID()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        resolver.openOutputStream(uri)?.use { it.write(image) }
    }

    private fun imageUri(image: ByteArray): Uri {
        // Every share overwrites this one file. FLAG_GRANT_READ_URI_PERMISSION on each intent lets
        // the receiving app open it.
        val file = File(context.cacheDir, "share/sticker.png")
        file.parentFile?.mkdirs()
        file.writeBytes(image)
        return FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    }

    override fun shareImage(image: ByteArray) = launch(
        Intent.createChooser(
            Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, imageUri(image))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
            null,
        )
    )

    override fun shareToFacebookStory(image: ByteArray) = shareStory("com.facebook.stories.ADD_TO_STORY", image)

    override fun shareToInstagramStory(image: ByteArray) = shareStory("com.instagram.share.ADD_TO_STORY", image)

    /**
     * The story apps receive the image as the intent's data with the image/png type, rather than
     * as EXTRA_STREAM.
     */
    private fun shareStory(action: String, image: ByteArray) = launch(
        Intent(action).setDataAndType(imageUri(image), "image/png")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    )

    /** The provider's sign-in is the stand-in: it hands back an identity token for the nonce. */
    private fun identityToken(provider: String, nonce: String): Flow<Result<IdTokenCredential>> = flow {
        // Each collection emits LoadingState first, then one success or error. A failure's message
        // becomes the error text, with a fixed fallback when the exception has none.
        emit(Result.LoadingState)
        emit(
            try {
                Result.SuccessState(IdTokenCredential(IdentityTokenStandIn.identityToken(provider, nonce)))
            } catch (e: Exception) {
                Result.ErrorState(e.message ?: "Sign in failed")
            }
        )
    }

    override fun signInWithAppleFlow(nonce: String, mode: AuthMode) = identityToken("apple", nonce)

    override fun signInWithGoogleFlow(nonce: String, mode: AuthMode) = identityToken("google", nonce)

    /**
     * A fresh random nonce is made for each call, and the provider is lowercased, so "Apple" and
     * "apple" lead to the same call.
     */
    override fun connect(provider: String, mode: AuthMode) =
        identityToken(provider.lowercase(), UUID.randomUUID().toString())
}
