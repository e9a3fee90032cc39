/*
 * Refreshes the settings header from a UserDb, updating the avatar, profile border and
 * notification badge, and does nothing while the owner's binding is null.
 */
package app.ui

import app.common.loadCircleImage
import app.model.UserDb
import app.support.AppUtils.Companion.setBorderBackground
import app.support.setVisible

internal class ProfileHeaderUpdater(private val owner: SettingFragment) : (UserDb) -> Unit {
    override fun invoke(user: UserDb) {
        owner.binding?.apply {
            // An empty image leaves the current avatar in place.
            if (user.image.isNotEmpty()) imgUserImage.loadCircleImage(user.image)
            setBorderBackground(user.notificationCount, layoutProfile)
            tvNotificationCount.text = user.notificationCount.toString()
            flNotificationCount.setVisible(user.notificationCount > 0)
            tvNotificationCount.setVisible(user.notificationCount > 0)
        }

    }
}
