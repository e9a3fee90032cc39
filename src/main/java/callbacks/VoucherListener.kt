/*
 * Contract between the invite-friends screen and its presenter. The presenter binds the referral
 * summary, shows or appends pages of friends together with their pagination, offers a reward
 * dialog for a user id, and toggles progress. The screen reports invite taps and which friend row
 * was tapped. The friend lists are nullable, so a page can arrive without a list. onSessionExpired
 * defaults to doing nothing.
 */
package callbacks

import app.callbacks.BaseView2
import com.obroren.daali.model.Pagination
import com.obroren.daali.model.ReferFriendModel
import com.obroren.daali.model.ReferModel

/**
 * The invite-friends screen (InviteFriendActivity): what its presenter shows and the friend row
 * whose reward is claimed.
 */
interface VoucherListener : BaseView2 {
    fun bindReferData(referPoint: ReferModel)

    fun showFriends(referFriendModelList: List<ReferFriendModel>?, page: Pagination)

    fun showRewardDialog(message: String?, userId: String)

    fun setLoading(inProgress: Boolean)

    /** Same as setLoading: the screen's progress state. */
    fun showProgress(loading: Boolean) = setLoading(loading)

    fun appendFriends(referFriendModelList: List<ReferFriendModel>?, pagination: Pagination)

    fun onInviteFriendsClicked()

    fun onFriendItemClicked(position: Int)

    /** The server answered 401. */
    fun onSessionExpired() {}
}
