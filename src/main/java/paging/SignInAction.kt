package paging

/**
 * What a magic link asks for, from its "action" query parameter.
 */
enum class SignInAction(val value: String) {
    SIGN_IN("sign_in"),
    CONNECT("connect");

    companion object {
        /** The action for a link's raw value. */
        fun fromValue(value: String): SignInAction =
            entries.first { it.value == value }
    }
}

/** The name the sign-in view model uses for the same actions. */
typealias MagicLinkAction = SignInAction
