package unnamed

/** The local pushes' status: 0 while they are on (PushTask checks its configs only then); nothing turns them off. */
object ConfigStatus {
    @JvmField
    var status: Int = 0
}
