package app.model

data class UserDb(

    var user_name: String,
    var email: String,
    var image: String,
    var notificationCount: Int,
    var accountCount: Int,
    var activeAccountCount: Int,
    var email_verify: Boolean,
    val saltEdgeLeadId: String?,
    val accessToken: String,
    val refreshToken: String,
)
{
    /**
     * Outside the constructor, so equals, hashCode and copy ignore it.
     */
    var rowId: Int = 0
}
