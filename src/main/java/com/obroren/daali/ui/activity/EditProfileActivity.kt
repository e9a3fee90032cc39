/*
 * Edits the signed-in user's profile. onCreate first fills name, email and photo from the locally
 * stored user, then asks the server for the saved profile, whose answer fills every field through
 * updateProfile. Saving and changing the photo both check the network and show the progress
 * dialog. Both then go through userDataSource.queryUserName, whose callback key is passed to a
 * ProfileUpdateFunction or ProfileImageUploader built from values read beforehand. accountAction
 * must be assigned before onCreate, which uses it at once.
 */
package com.obroren.daali.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.callback.ResponseCallback
import app.callbacks2.ActionClickListener
import app.callbacks2.EditProfileActivityBase
import app.common.loadImage
import app.common.showSessionExpired
import app.listeners.ProfileImageResultCallback
import app.presenter.AccountAction
import app.presenter.ProfileImageUploader
import app.presenter.ProfileUpdateFunction
import app.util.AppUtils
import app.util.NetworkUtils
import app.view.ProfileView
import com.obroren.daali.databinding.ActivityEditProfileBinding
import com.obroren.daali.jsonPojo.profile.ProfileData
import com.obroren.daali.jsonPojo.profile.UpdateProfileImageRequest
import com.obroren.daali.jsonPojo.profile.UpdateProfileRequest
import com.obroren.daali.model.ProfileModel
import java.io.File

/**
 * Edit the profile (job 10): name, phone, city and address (PUT Profile) and the photo
 * (POST Profile/image), picked and rotated through AppActionsKt.pickImage/saveRotatedImage.
 */
class EditProfileActivity : EditProfileActivityBase(), ProfileView {
    lateinit var accountAction: AccountAction
    lateinit var binding: ActivityEditProfileBinding

    /** The picked photo's file path. */
    var selectedImagePath: String = ""

    /** The path pickImage prepared; the picker result is saved there (same path). */
    var pendingImage: String
        get() = selectedImagePath
        set(value) {
            selectedImagePath = value
        }

    /**
     * Registered as a field initialiser, so the launcher exists before the activity starts.
     * registerForActivityResult throws if it is called after the activity has reached STARTED.
     */
    val imageCallback: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            ProfileImageResultCallback(this).onActivityResult(it)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.btnChangeImage.setOnClickListener(ActionClickListener(2, this))
        binding.btnSave.setOnClickListener { saveProfile() }
        // Only the first stored user is used, and a null or empty list leaves the fields blank.
        // Views are touched inside runOnUiThread because this callback is not assumed to run on
        // the main thread.
        accountAction.userDataSource.queryAllUsers { users ->
            users?.firstOrNull()?.let { user ->
                runOnUiThread {
                    binding.nameInput.setText(user.user_name)
                    binding.txtEmail.text = user.email
                    // An empty image string leaves the image view as it is.
                    if (user.image.isNotEmpty()) binding.imgUserImage.loadImage(user.image)
                }
            }
        }
        // Phone, city and address are not stored on the device: the saved profile fills them.
        accountAction.userDataSource.queryUserName { key ->
            accountAction.repository.loadProfileAndReward(key, AppUtils.getDeviceId(this) ?: "", object : ResponseCallback {
                override fun onSuccess(data: Any) {
                    (data as ProfileData).profile?.let { updateProfile(it) }
                }

                override fun onError(message: String?) {
                    AppUtils.showToast(this@EditProfileActivity, message ?: "")
                }

                override fun onComplete() {
                    onSessionExpired()
                }
            })
        }
    }

    /**
     * Offline, the no-internet dialog is shown and nothing is sent. The four fields and the user
     * id are read here, on the main thread, before the asynchronous queryUserName. The request
     * therefore carries the text as it was when Save was pressed.
     */
    private fun saveProfile() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            NetworkUtils.showNoInternetDialog(this)
            return
        }
        setLoading(true)
        val token = AppUtils.getAccessToken(this)
        val name = binding.nameInput.text.toString()
        val phone = binding.phoneInput.text.toString()
        val city = binding.cityInput.text.toString()
        val address = binding.addressInput.text.toString()
        // Empty when no id was ever saved under app_user_id.
        val userId = storedUserId()
        accountAction.userDataSource.queryUserName { key ->
            ProfileUpdateFunction(accountAction, UpdateProfileRequest(userId, name, phone, city, address), token)
                .invoke(key)
        }
    }

    /** The photo was picked and saved to selectedImagePath: show and upload it. */
    fun onImageSelected() {
        // Does nothing when no path was recorded.
        if (selectedImagePath.isEmpty()) return
        // The preview is set from the local file before the network check, so it shows even when
        // offline and the upload is skipped.
        binding.imgUserImage.setImageURI(android.net.Uri.fromFile(File(selectedImagePath)))
        if (!NetworkUtils.isNetworkAvailable(this)) {
            NetworkUtils.showNoInternetDialog(this)
            return
        }
        setLoading(true)
        // May be null; it is passed to the uploader as it is.
        val deviceId = AppUtils.getDeviceId(this)
        val file = File(selectedImagePath)
        val userId = storedUserId()
        accountAction.userDataSource.queryUserName { key ->
            ProfileImageUploader(accountAction, UpdateProfileImageRequest(userId, file), deviceId).invoke(key)
        }
    }

    /** The signed-in user's id, saved at login (queryUserName hands over the access token instead). */
    private fun storedUserId(): String = getSharedPreferences("DaaliPrefs", 0).getString("app_user_id", "") ?: ""

    override fun setLoading(loading: Boolean) {
        if (loading) progressDialog.show() else progressDialog.dismiss()
    }

    override fun onSessionExpired() {
        accountAction.reset()
        showSessionExpired(this)
    }

    /**
     * Overwrites every field, including anything typed before the server answer arrived. A null
     * phone becomes empty text.
     */
    override fun updateProfile(profile: ProfileModel) {
        binding.nameInput.setText(profile.name)
        binding.txtEmail.text = profile.email
        binding.phoneInput.setText(profile.phone.orEmpty())
        binding.cityInput.setText(profile.city)
        binding.addressInput.setText(profile.address)
        if (profile.image.isNotEmpty()) binding.imgUserImage.loadImage(profile.image)
    }
}
