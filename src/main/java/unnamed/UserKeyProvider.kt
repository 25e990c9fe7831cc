package unnamed

/** The key of a user's encrypted data: the user id followed by the app's part of the key. */
class UserKeyProvider private constructor() {
    fun buildKey(userId: String, appPart: String): String = userId + appPart

    companion object {
        private val instance = UserKeyProvider()

        @JvmStatic
        fun getInstance(): UserKeyProvider = instance
    }
}
