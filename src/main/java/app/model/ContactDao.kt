/*
 * Writes and count updates return nothing, and the two queries hand back their results only
 * through callbacks, so callers continue inside the lambda they pass.
 */
package app.model

/**
 * The stored user, as the presenters see it (RewardsBase.userDataSource). Every operation runs off
 * the main thread; the query results come back through the callbacks.
 */
interface ContactDao {
    fun insert(user: UserDb)
    fun clearAll()
    fun update(userDb: UserDb)
    /**
     * Callers such as CampaignPresenter2 name the delivered string an access token and sign
     * requests with it.
     */
    fun queryUserName(onsuccess: ((String) -> Unit))
    fun updateNotificationCount(countActiveVisit: Int)
    fun updateAccountCount(countActiveVisit: Int)
    fun queryAllUsers(onsuccess: ((List<UserDb>?) -> Unit))

    /** Runs [task] on the same background executor as the database work. */
    fun execute(task: Runnable)

    /** Runs [task] with the stored user name, as queryUserName does (the business list's name). */
    fun enqueue(task: (String) -> Unit) = queryUserName(task)
}
