/*
 * Fetches a user's profile and reward records over signed GET calls, either both together or the
 * reward alone, and reports the outcome to a ResponseCallback on the Android main thread. Each
 * call signs its own URL with an expiry time and sends the token and user id encrypted; RxJava
 * runs the requests on the io scheduler. For the pair, Single.zip waits for both replies,
 * ProfileRewardZipper packs them into a ProfileRewardZip, and ProfileRewardObserver checks the
 * codes and decodes both bodies. The reward-only call goes to RewardResponseObserver, which also
 * parses error bodies for a message.
 */
package app.request

import retrofit2.Retrofit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Response
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.Single
import com.google.gson.reflect.TypeToken
import app.adapter.BiFunctionAdapter
import app.api.ProfileApi
import app.callback.ResponseCallback
import app.crypto.signing.RequestSigner
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.jsonPojo.profile.ProfileData
import com.obroren.daali.jsonPojo.zip.ProfileRewardZip
import com.obroren.daali.model.ProfileModel
import com.obroren.daali.model.RewardModel

/**
 * Remote data source for the profile and reward records.
 *
 * Sends signed GET requests for the profile and the reward data, then
 * decrypts and parses the responses.
 */
class ProfileRepository(val networkProvider: Retrofit, val cryptoLibrary: RequestSigner) {
    /**
     * Builds both requests, zips them and subscribes at once. No Disposable is returned, so the
     * caller cannot cancel them, and a transport failure in either request fails the zip as a
     * whole.
     */
    fun loadProfileAndReward(token: String, userId: String, callback: ResponseCallback) {
        val profileApi = networkProvider.create(ProfileApi::class.java)
        val rewardApi = networkProvider.create(ProfileApi::class.java)

        // One expiry value feeds both signatures and is sent as the first argument of each call,
        // so the signed expiry and the sent expiry stay equal.
        val expiresAt = RequestSigner.expiryMillis()

        val profileUrl = "https://app.example/admin/index.php/api/v-3/user/Profile"
        val rewardUrl = "https://app.example/admin/index.php/api/v-3/user/Profile/reward"

        // Each signature takes its own URL, so the profile and reward requests cannot share one.
        val profileSign = RequestSigner.signRequest(token, userId, expiresAt, "GET", profileUrl, "")
        val rewardSign = RequestSigner.signRequest(token, userId, expiresAt, "GET", rewardUrl, "")

        val edToken = RequestSigner.encryptAes(token)
        val edUid = RequestSigner.encryptAes(userId)

        // The profile request encrypts the token and user id again on its own.
        val profileObservable =
            profileApi.getProfile(
                expiresAt.toString(),
                profileSign,
                RequestSigner.encryptAes(token),
                RequestSigner.encryptAes(userId)
            )
        val rewardObservable =
            rewardApi.getReward(expiresAt.toString(), rewardSign, edToken, edUid)

        // Zip emits only once both Singles succeed; subscribeOn puts the network work on the io
        // scheduler.
        val combined = Single.zip(profileObservable, rewardObservable, BiFunctionAdapter(3, ProfileRewardZipper))
            .subscribeOn(Schedulers.io())
        // ProfileRewardObserver reports failures with a fixed message and inspects the status
        // codes.
        combined.observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProfileRewardObserver(callback))
    }

    /**
     * Signs and sends only the reward request, then routes the reply to RewardResponseObserver on
     * the main thread; like the combined load, it keeps no Disposable.
     */
    fun loadReward(token: String, userId: String, callback: ResponseCallback) {
        val rewardApi = networkProvider.create(ProfileApi::class.java)

        val expiresAt = RequestSigner.expiryMillis()
        val rewardUrl = "https://app.example/admin/index.php/api/v-3/user/Profile/reward"
        val rewardSign = RequestSigner.signRequest(token, userId, expiresAt, "GET", rewardUrl, "")

        val rewardObservable = rewardApi.getReward(
            expiresAt.toString(),
            rewardSign,
            RequestSigner.encryptAes(token),
            RequestSigner.encryptAes(userId)
        ).subscribeOn(Schedulers.io())

        // Failures and replies go to RewardResponseObserver.
        rewardObservable.observeOn(AndroidSchedulers.mainThread())
            .subscribe(RewardResponseObserver(callback))
    }

    private class ProfileErrorHandler(private val callback: ResponseCallback) : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            callback.onError("Request failed, Please try again")
        }
    }

    private class RewardErrorHandler(private val callback: ResponseCallback) : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            callback.onError("Request failed, Please try again")
        }
    }

    /**
     * Decides the combined outcome. A missing response or any non-200 code ends in a single
     * onError or onComplete; otherwise both bodies are decoded into a ProfileData.
     */
    internal class ProfileRewardObserver(private val callback: ResponseCallback) : SingleObserver<Any> {
        override fun onSubscribe(d: Disposable) {

        }

        override fun onSuccess(t: Any) {
            val zip = t as ProfileRewardZip
            val profileResponse = zip.profileResponse
            val rewardResponse = zip.rewardResponse
            // Worked cases: profile 401 with reward 200 gives onComplete. Profile 200 with reward
            // 401 gives onError, because only the profile code is checked for 401. Profile 500
            // gives onError whatever the reward code is.
            if (profileResponse == null || profileResponse.code() != 200 || rewardResponse == null || rewardResponse.code() != 200) {
                if (profileResponse == null || profileResponse.code() != 401) {
                    callback.onError("Request failed, Please try again")
                } else {
                    callback.onComplete()
                }
                return
            }
            // From here both codes are 200. If the body does not decode to a RecordResponse
            // holding a ProfileModel, profile is left null rather than failing.
            var profile: ProfileModel? = null
            if (profileResponse.code() == 200) {
                val profileType = object : TypeToken<RecordResponse<ProfileModel?>?>() {}.type
                val profileResult = profileResponse.body() as BaseResponse?
                val profileData = profileResult?.getDecryptData(profileType)
                val someProfile = if (profileData is RecordResponse<*>) {
                    profileData.records
                } else {
                    null
                }
                profile = if (someProfile != null && someProfile is ProfileModel) {
                    someProfile
                } else {
                    null
                }
            }
            // The reward is decoded the same way, so ProfileData may carry null for either part
            // even on success.
            var reward: RewardModel? = null
            if (rewardResponse.code() == 200) {
                val rewardType = object : TypeToken<RecordResponse<RewardModel?>?>() {}.type
                val rewardResult = rewardResponse.body() as BaseResponse?
                val rewardData = rewardResult?.getDecryptData(rewardType)
                val someReward = if (rewardData is RecordResponse<*>) {
                    rewardData.records
                } else {
                    null
                }
                reward = if (someReward != null && someReward is RewardModel) {
                    someReward
                } else {
                    null
                }
            }
            callback.onSuccess(ProfileData(profile, reward))
        }

        override fun onError(e: Throwable) {
            callback.onError("Request failed, Please try again")
        }
    }

    /**
     * Handles the reward-only call. On 200 with a body it decodes a RecordResponse of RewardModel
     * and passes its records on. A 401 ends in onComplete, and other codes take the message from
     * the parsed error body.
     */
    internal class RewardResponseObserver(private val callback: ResponseCallback) : SingleObserver<Any> {
        override fun onSubscribe(d: Disposable) {

        }

        override fun onSuccess(t: Any) {
            val response = t as rp.b0_2<*>
            val code = response.code()
            val result = response.body() as BaseResponse?
            if (result != null && code == 200) {
                val type = object : TypeToken<RecordResponse<RewardModel?>?>() {}.type
                val data = result.getDecryptData(type)
                if (data is RecordResponse<*>) {
                    val rewardObject = data.records
                    // When records is null, no callback method is called at all.
                    if (rewardObject != null) {
                        callback.onSuccess(rewardObject)
                    }
                } else {
                    // This fallback text ends with a period, unlike the text used in onError for
                    // transport failures.
                    callback.onError("Request failed, Please try again.")
                }
            } else {
                if (code == 401) {
                    callback.onComplete()
                } else {
                    val errorJson = response.errorBody()?.string() ?: ""
                    // Malformed error JSON is caught and treated as no message.
                    val error = try { Gson().fromJson<ErrorResponse>(
                        errorJson,
                        object : TypeToken<ErrorResponse?>() {}.type
                    ) } catch (e: Exception) { null }
                    val message = error?.message ?: "Request failed, Please try again."
                    callback.onError(message)
                }
            }
        }

        override fun onError(e: Throwable) {
            callback.onError("Request failed, Please try again")
        }
    }

    /**
     * Receives the two zip results in the order profile, reward and casts them without checks, so
     * swapping the Singles passed to zip would swap the fields of ProfileRewardZip.
     */
    private object ProfileRewardZipper : (Any?, Any?) -> Any {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(p1: Any?, p2: Any?): Any {
            return ProfileRewardZip(p1 as rp.b0_2<BaseResponse>, p2 as rp.b0_2<BaseResponse>)
        }
    }
}
