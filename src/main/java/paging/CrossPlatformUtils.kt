package paging

import app.core.Result
import kotlinx.coroutines.flow.Flow

/**
 * What the shared code asks of the platform: links, mail, sharing, review, haptics, photos and the
 * provider sign-in that yields an identity token. NativeActions is the Android side. Callers name
 * some of these differently; those names lead to the same work.
 */
interface CrossPlatformUtils {
    fun start()

    fun openUrl(url: String)
    fun sendEmail(toAddress: String, subject: String, body: String)
    fun send(destEmail: String, subject: String, body: String) = sendEmail(destEmail, subject, body)
    fun share(title: String, text: String)

    fun requestInAppReview()
    fun requestReview() = requestInAppReview()
    fun openReviewPage()
    fun manageSubscriptions()
    fun performHaptic()

    suspend fun takePhoto(): ByteArray?
    suspend fun compressImage(image: ByteArray): ByteArray
    suspend fun loadBytes(): ByteArray?
    suspend fun upload(bytes: ByteArray): ByteArray? = compressImage(bytes)
    suspend fun processImage(original: ByteArray): ByteArray? = compressImage(original)
    fun saveImage(image: ByteArray)
    fun shareImage(image: ByteArray)
    fun shareToFacebookStory(image: ByteArray)
    fun shareToInstagramStory(image: ByteArray)

    fun signInWithAppleFlow(nonce: String, mode: AuthMode): Flow<Result<IdTokenCredential>>
    fun signInWithGoogleFlow(nonce: String, mode: AuthMode): Flow<Result<IdTokenCredential>>
    fun appleCredentials(nonce: String, mode: AuthMode) = signInWithAppleFlow(nonce, mode)
    fun googleCredentials(nonce: String, mode: AuthMode) = signInWithGoogleFlow(nonce, mode)

    /** provider is the provider's name ("apple" or "google"); the nonce is made here. */
    fun connect(provider: String, mode: AuthMode): Flow<Result<IdTokenCredential>>
    fun observeConnect(provider: String, mode: AuthMode) = connect(provider, mode)
}

/** Whether a provider credential signs in to an account or connects the provider to the current one. */
enum class AuthMode {
    SIGN_IN,
    CONNECT,
}

typealias CredentialMode = AuthMode
typealias ActionType = AuthMode

/** The identity token a provider hands back; the server checks it against the nonce. */
data class IdTokenCredential(val idToken: String)
