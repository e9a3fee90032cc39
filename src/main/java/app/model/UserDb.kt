/*
 * Room table row for one stored user, holding profile fields, counters and tokens.
 */
package app.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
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
     * Declared in the body, so the data class's equals, hashCode and copy ignore it; a value of 0
     * lets Room generate the key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "userId")
    var rowId: Int = 0
}
