/*
 * Stores five timestamps in PrefsStore under five decoded keys. Each key has a top-level get/set
 * pair, and TimestampStore can clear or read any key. The keys are decoded once and kept, so every
 * read and write uses the same strings.
 */
package unnamed

// Preference keys of the stored timestamps
@JvmField
val firstTime: String = StringDecryptor.decrypt("")
@JvmField
val secondTime: String = StringDecryptor.decrypt("")
@JvmField
val thirdTime: String = StringDecryptor.decrypt("")
@JvmField
val fourthTime: String = StringDecryptor.decrypt("")
@JvmField
val fifthTime: String = StringDecryptor.decrypt("")

/**
 * A missing entry reads as 0, so a stored 0 and no entry look the same to callers.
 */
fun getFirstTime(): Long {
    return PrefsStore.getLong(firstTime, 0)
}

fun setFirstTime(value: Long) {
    // Overwrites any earlier value under the same key.
    PrefsStore.putLong(firstTime, value)
}

fun getSecondTime(): Long {
    return PrefsStore.getLong(secondTime, 0)
}

fun setSecondTime(value: Long) {
    PrefsStore.putLong(secondTime, value)
}

fun getThirdTime(): Long {
    return PrefsStore.getLong(thirdTime, 0)
}

fun setThirdTime(value: Long) {
    PrefsStore.putLong(thirdTime, value)
}

fun getFourthTime(): Long {
    return PrefsStore.getLong(fourthTime, 0)
}

fun setFourthTime(value: Long) {
    PrefsStore.putLong(fourthTime, value)
}

fun getFifthTime(): Long {
    return PrefsStore.getLong(fifthTime, 0)
}

fun setFifthTime(value: Long) {
    PrefsStore.putLong(fifthTime, value)
}

/** The stored timestamps as one object, for callers that name the store. */
object TimestampStore {
    /**
     * After removal, getTimestamp and the matching getter return 0 for that key.
     */
    @JvmStatic
    fun clear(key: String) {
        PrefsStore.remove(key)
    }

    /** The time stored under the key, 0 if none. */
    @JvmStatic
    fun getTimestamp(key: String): Long = PrefsStore.getLong(key, 0)
}
