package unnamed;

/** Told when two downloads claim one cache entry. */
public interface ConflictListener {
    void onConflict(String currentKey, String conflictKey, String conflictValue, int priority, String cacheKey);
}
