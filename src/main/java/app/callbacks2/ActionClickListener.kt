/*
 * Dispatches a click from any of many screens through a single View.OnClickListener. The integer
 * action picks a branch, and target is cast to the screen, dialog, binding or view that the branch
 * works on. Each branch only reads and calls members of its target. A listener must therefore be
 * built with an action whose branch matches the target's type, or the cast throws
 * ClassCastException at click time. Nothing is kept between clicks, and the branches share no
 * state beyond the two constructor values.
 */
package app.callbacks2

import android.Manifest
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsLogger
import app.binding.CardInfoBinding
import app.common.pickImage
import app.contract.AccountsContract
import app.dialogs.CouponDetailsDialog
import app.dialogs.ReferInfoDialog
import app.dialogs.ReviewUsDialog
import app.dialogs.VerifyPasswordDialog
import app.dialogs.VoucherPurchaseDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.presenter.AccountsPresenter
import app.presenter.CredentialLambda
import app.presenter.FirstBusinessListener
import app.presenter.GiftCardPresenter2
import app.ui.BankLinkPrompt
import app.ui.CampaignFragment
import app.ui.CardTransactionsFragment
import app.ui.GiftCardFragment
import app.ui.PurchasedHistoryFragment
import app.ui.TransactionFilterSheet
import app.ui.VoucherListFragment2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.giftcard.VoucherVerifyRewardRequest
import com.obroren.daali.model.NoticeTypeEnum
import com.obroren.daali.model.TransFilterModel
import com.obroren.daali.ui.activity.BecomeDaaliAmbassador
import com.obroren.daali.ui.activity.BusinessDetailsActivity
import com.obroren.daali.ui.activity.CheckoutGiftActivity
import com.obroren.daali.ui.activity.EditProfileActivity
import com.obroren.daali.ui.activity.GiftWalletDetailsActivity
import com.obroren.daali.ui.activity.InviteFriendActivity
import com.obroren.daali.ui.activity.NotificationsSettingActivity
import com.obroren.daali.ui.activity.UserSettingActivity
import com.obroren.daali.ui.activity.WalkThroughActivity
import com.obroren.daali.utils.customview.CustomRatingView
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import app.utils.AppUtils
import app.utils.NetworkUtils
import app.view.GiftCardView2

/**
 * action selects the when branch; values outside 0 to 18 match nothing and the click does nothing.
 * target is held as Any and only cast inside onClick, so a mismatch shows up on the first tap
 * rather than at construction.
 */
class ActionClickListener(val action: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val activity: BusinessDetailsActivity = target as BusinessDetailsActivity
                activity.openWebsite()
            }
            1 -> {
                val activity2: CheckoutGiftActivity = target as CheckoutGiftActivity
                val presenter = activity2.presenter as GiftCardPresenter2
                val view: GiftCardView2 = presenter.view
                // When offline, the notice is shown only while the view reports itself active, and
                // no request is made either way.
                if (!NetworkUtils.isConnected(
                        view.getViewContext()
                    )
                ) {
                    if (view.isActive()) {
                        NetworkUtils.showNoConnection(
                            view.getViewContext()
                        )
                    }
                } else {
                    // Loading is switched on before the user-name query starts. The query gets a
                    // CredentialLambda holding the presenter and the access token read from the
                    // view's context.
                    view.setLoading(true)
                    val context = view.getViewContext()
                    presenter.userDataSource.queryUserName(
                        CredentialLambda(
                            presenter, AppUtils.getAccessToken(context)
                        )
                    )
                }
            }
            2 -> {
                val activity3: EditProfileActivity = target as EditProfileActivity
                // pickImage's return value is kept in pendingImage, and imageCallback is handed
                // over so the picked result can reach the activity.
                activity3.pendingImage =
                    pickImage(activity3, activity3.imageCallback)
            }
            3 -> {
                val activity4: GiftWalletDetailsActivity = target as GiftWalletDetailsActivity
                val constraintLayout: View = activity4.binding!!.viewLayout
                val constraintLayout2: View = activity4.binding!!.viewLayout
                // The bitmap is sized from viewLayout's current measured width and height. A
                // layout that has not been laid out yet gives 0, and Bitmap.createBitmap throws
                // IllegalArgumentException for that.
                var height: Int = constraintLayout2?.height ?:0
                val createBitmap: Bitmap =
                    Bitmap.createBitmap(
                        activity4.binding!!.viewLayout.width ?: 0,
                        height,
                        Bitmap.Config.ARGB_8888
                    )
                val canvas: Canvas = Canvas(createBitmap)
                val background: Drawable? = constraintLayout?.background
                // The background is drawn first, or white when there is none, so the JPEG, which
                // has no alpha, gets a filled backdrop before the layout draws itself on top.
                if (background != null) {
                    background.draw(canvas)
                } else {
                    canvas.drawColor(Color.WHITE)
                }
                constraintLayout?.draw(canvas)
                val str: String =
                    "AcmeGiftCard-" + System.currentTimeMillis() + ".jpg"
                var fileOutputStream: OutputStream?
                if (Build.VERSION.SDK_INT >= 29) {
                    val contentResolver: ContentResolver? =
                        activity4.getContentResolver()
                    if (contentResolver != null) {
                        val contentValues: ContentValues =
                            ContentValues()
                        contentValues.put("_display_name", str)
                        contentValues.put("mime_type", "image/jpg")
                        contentValues.put("relative_path", Environment.DIRECTORY_PICTURES)
                        val insert: Uri? =
                            contentResolver.insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                contentValues
                            )
                        fileOutputStream =
                            if ((insert != null)) contentResolver.openOutputStream(insert) else null
                    } else
                        fileOutputStream = null

                } else {
                    // Below API 29, writing to the public Pictures directory needs
                    // WRITE_EXTERNAL_STORAGE. A result other than 0 (PERMISSION_GRANTED) triggers
                    // the request and this click saves nothing, so the user has to tap again after
                    // granting.
                    if (ContextCompat.checkSelfPermission(
                            activity4,
                           Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != 0
                    ) {
                        ActivityCompat.requestPermissions(
                            activity4,
                            activity4.permissions,
                            activity4.requestCode
                        )
                        fileOutputStream = null
                    } else {
                        val externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES
                        )
                        fileOutputStream =
                            FileOutputStream(File(externalStoragePublicDirectory, str))
                    }
                }
                if (fileOutputStream != null) {
                    // use closes the stream after compressing at quality 100, even when compress
                    // throws. The toast sits inside that block, so it appears only when a stream
                    // was opened.
                    fileOutputStream.use {
                        createBitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            100,
                            it
                        )
                        Toast.makeText(activity4, "Saved to Photos", 0).show()
                    }
                }
            }
            4 -> {
                val activity5: InviteFriendActivity = target as InviteFriendActivity
                ReferInfoDialog(activity5).show()
            }
            // notification setting
            5 -> {
                val activity6: NotificationsSettingActivity = target as NotificationsSettingActivity
                // The checkbox's current state is sent as the new value for the review-by notice
                // type, so the setting follows whatever the tap just toggled.
                activity6.updateSetting(
                    NoticeTypeEnum.ReviewBy.typeName(),
                    (activity6.binding!!.reviewByCheckBox.isChecked())
                )
            }
            // user settings
            6 -> {
                val activity7: UserSettingActivity = target as UserSettingActivity
                // Deletion is gated behind password verification; the dialog gets a listener
                // created with the "delete" task to report back to.
                VerifyPasswordDialog(
                    activity7,
                    (UserSettingTaskListener(
                        activity7,
                        "delete"
                    ))
                ).show()
            }
            7 -> {
                val activity: WalkThroughActivity = target as WalkThroughActivity
                // This goes through the back dispatcher, so any enabled back callbacks run the
                // same as for the system back gesture.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            8 -> {
                val dialog: VoucherPurchaseDialog = target as VoucherPurchaseDialog
                // The check passes when standardPoints is at least pointRate. For example, 500
                // points against a rate of 300 forwards the title and a request built from
                // quantity, while 200 against 300 only shows the toast. A null in either value
                // throws NullPointerException.
                if (dialog.reward.standardPoints!! >= dialog.pointRate!!) {
                    dialog.listener.onVoucherVerified(
                        dialog.title,
                        (VoucherVerifyRewardRequest(dialog.quantity))
                    )
                } else {
                    Toast.makeText(
                        dialog.context,
                        "Oops !!! Sorry \uD83D\uDE0C, You don't have a enough acme point.",
                        0
                    ).show()
                }
                // The dialog is dismissed in both branches, after either the listener call or the
                // toast.
                dialog.dismiss()
            }
            9 -> {
                val dialog2: CouponDetailsDialog = target as CouponDetailsDialog
                // A URL is passed only when visit is "1" and visitUrl has text. Visit "1" with a
                // null or empty URL, or any other visit value, claims with an empty string; for
                // example, visit "0" with a URL still sends "".
                if ((dialog2.coupon.visit == "1")) {
                    if (dialog2.coupon.visitUrl.isNullOrEmpty()) {
                        dialog2.callBack.onCouponClaim(dialog2.coupon.couponId, "")
                    } else {
                        dialog2.callBack.onCouponClaim(
                            dialog2.coupon.couponId,
                            dialog2.coupon.visitUrl
                        )
                    }
                } else {
                    dialog2.callBack.onCouponClaim(dialog2.coupon.couponId, "")
                }
                dialog2.dismiss()
            }
            10 -> {
                val dialog3: ReviewUsDialog = target as ReviewUsDialog
                // The listener is told before the dialog closes; this button does nothing else.
                dialog3.listener.onYes()
                dialog3.dismiss()
            }
            11 -> {
                val fragment: CampaignFragment = target as CampaignFragment
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(),
                        BecomeDaaliAmbassador::class.java
                    )
                )
            }
            12 -> {
                // Toggle the card info text and rotate its arrow accordingly
                val binding: CardInfoBinding = target as CardInfoBinding
                // Visibility 0 is View.VISIBLE and 8 is View.GONE. So i holds GONE when the text
                // is currently shown and VISIBLE otherwise.
                val visibility: Int = binding.txtCardInfo7.getVisibility()
                val i: Int = if ((visibility != 0)) 0 else 8
                // A shown text (i is 8) is collapsed and its arrow rotated to 90 degrees. A hidden
                // text (i is 0) is expanded and its arrow returned to 0.
                if ((i != 0)) {
                    AppUtils.collapse(binding.txtCardInfo7)
                } else {
                    AppUtils.expand(binding.txtCardInfo7)
                }
                AppUtils.rotate(binding.btnCardInfo7, if((i != 0)) 90.0f else 0.0f)
            }
            13 -> {
                val fragment2: CardTransactionsFragment = target as CardTransactionsFragment
                // The cast to AccountsPresenter expects that concrete type. The query's result
                // goes to a FirstBusinessListener wrapping a BankLinkPrompt built on this
                // fragment.
                val presenter2: AccountsContract = fragment2.presenter
                (presenter2 as AccountsPresenter).userDataSource
                    .queryAllUsers((FirstBusinessListener(BankLinkPrompt(fragment2))))
            }
            // gift card fragment
            14 -> {
                val fragment3: GiftCardFragment = target as GiftCardFragment
                fragment3.listener.openProfile()
            }
            // purchased history fragment
            15 -> {
                val fragment4: PurchasedHistoryFragment = target as PurchasedHistoryFragment
                // Back is dispatched on the hosting activity, so it is that activity's back
                // callbacks that run.
                fragment4.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            16 -> {
                val fragment5: VoucherListFragment2 = target as VoucherListFragment2
                // After opening reward details with argument 7, a view_all event with the value
                // experiences is logged through the fragment's FirebaseAnalytics instance.
                fragment5.openRewardDetails(7)
                AnalyticsLogger.logEvent(
                    "value",
                    "experiences",
                    FirebaseAnalytics.getInstance(fragment5.requireContext()),
                    "view_all"
                )
            }
            17 -> {
                val sheet: TransactionFilterSheet = target as TransactionFilterSheet
                // A freshly constructed TransFilterModel is serialized, so the result carries that
                // model's default values rather than anything read from the sheet.
                val json: String? = Gson().toJson(TransFilterModel())
                // The JSON travels under filter_data with request key requestKey, and only a
                // fragment result listener registered for that same key receives it. dismiss
                // follows, so the sheet closes after posting.
                sheet.setFragmentResult("requestKey", bundleOf(Pair("filter_data", json)))
                sheet.dismiss()
            }
            // Sets the rating view to 1 whatever its current value.
            18 -> {
                (target as CustomRatingView).setRating(1)
            }
            // R8 also merged here a click listener of the Stripe SDK; it runs inside that SDK.
        }
    }
}
