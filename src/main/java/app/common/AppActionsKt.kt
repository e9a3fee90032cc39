/*
 * Helpers that activities call to take or pick a photo and save it upright, open links in a custom
 * tab, run the rating and feedback flow, store a referral code and show a session-expired dialog.
 * State is shared through two globals: DaaliPrefs.prefs is reassigned from the activity before
 * each write, and MyApplication.timerStopped is set true just before control passes to another
 * screen or app (custom tab, image chooser, review flow). After a review, TaggedAction sets
 * timerStopped back to false. pickImage returns the path the camera writes into. saveRotatedImage
 * reads that path only when its imageUri is null. showRatingDialog branches into either
 * requestReview, continued by ReviewFlowListener, or sendFeedback.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.FragmentActivity
import app.callbacks.BackPressedCallback
import app.dialogs.FeedbackDialog
import app.dialogs.ReviewUsDialog
import app.utils.ImageUtils
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.obroren.daali.config.MyApplication
import com.obroren.daali.ui.activity.AuthActivity
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import app.formatting.DateFormatter
import app.prefs.DaaliPrefs
import app.utils.AppUtils

/**
 * Decodes the image, turns it upright and writes it as a new JPEG in the app's external pictures
 * folder, returning the new path. A content uri gets its angle from the MediaStore ORIENTATION
 * column; otherwise the file at currentPhotoPath is read and its EXIF tag decides. If the temp
 * file can't be created, the uri branch returns "" while the file branch returns currentPhotoPath.
 * A failed write is only logged, and the created file's path is still returned.
 */
fun saveRotatedImage(
    activity: FragmentActivity,
    imageUri: Uri?,
    currentPhotoPath: String
): String {
    var image: Bitmap?

    if (imageUri != null) {
        image = MediaStore.Images.Media.getBitmap(activity.contentResolver, imageUri)

        var file2: File? = null
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true

        val columns = arrayOf(MediaStore.Images.Media.ORIENTATION)

        val imageCursor =
            activity.contentResolver.query(
                imageUri,
                columns,
                null,
                null,
                null
            )
        imageCursor?.moveToFirst()

        // A null cursor gives a null orientation, which matches no branch, so the image is saved
        // unrotated.
        val orientation = imageCursor?.getInt(0)
        var rotationAngle: Float? = null
        // Only 90, 180 and 270 rotate; 0 or any other value leaves rotationAngle null. Example: 90
        // on a 4000x3000 bitmap yields a 3000x4000 bitmap, because createBitmap sizes the result
        // to the rotated bounds.
        when (orientation) {
            90 -> rotationAngle = 90F
            180 -> rotationAngle = 180F
            270 -> rotationAngle = 270F
        }


        rotationAngle?.let {
            val matrix = Matrix()
            matrix.postRotate(it)
            image =
                image?.let { it1 ->
                    Bitmap.createBitmap(
                        it1, 0, 0, it1.width, it1.height, matrix, true
                    )
                }
        }
        // The final bitmap, rotated or not, goes to ImageUtils.add before it is written to disk.
        image?.let {
            ImageUtils.add(it)
        }


        // createTempFile adds random digits between this prefix and ".jpg", so two calls within
        // the same second still get distinct files.
        val imageFileName = "b4g_" + DateFormatter.format(Date(), "yyyyMMdd_HHmmss", 2) + "_"

        // getExternalFilesDir can return null; createTempFile then falls back to the system temp
        // directory.
        val storageDir: File? =
            activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        var newImageFilePath = ""


        try {
            val fileImage = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
            )
            newImageFilePath = fileImage.absolutePath

            file2 = File(newImageFilePath)
            try {
                val out = FileOutputStream(file2)
                // JPEG quality 50. When image is null nothing is written, and the empty file's
                // path is still returned.
                image?.compress(Bitmap.CompressFormat.JPEG, 50, out)
                out.flush()
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } catch (e: Exception) {
            // An empty string tells the caller that no file was made.
            newImageFilePath = ""
            e.printStackTrace()
        }

        return newImageFilePath
    } else {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true

        var file2: File? = null

        file2 = File(currentPhotoPath)

        val options2 = BitmapFactory.Options()
        options2.inPreferredConfig = Bitmap.Config.ARGB_8888

        var rotationAngle: Float? = null
        val bitmap = BitmapFactory.decodeStream(FileInputStream(file2), null, options2)
        val ei = ExifInterface(currentPhotoPath)
        // Only the three pure rotations are handled. Mirrored, transposed or undefined tags leave
        // the bitmap as decoded.
        val orientation = ei.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )

        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotationAngle = 90F
            ExifInterface.ORIENTATION_ROTATE_180 -> rotationAngle = 180F
            ExifInterface.ORIENTATION_ROTATE_270 -> rotationAngle = 270F
        }

        // decodeStream returns null for undecodable data; then nothing is rotated, handed on or
        // written.
        image = bitmap
        rotationAngle?.let {
            val matrix = Matrix()
            matrix.postRotate(it)
            image =
                image?.let { it1 ->
                    Bitmap.createBitmap(
                        it1, 0, 0, it1.width, it1.height, matrix, true
                    )
                }
        }
        image?.let {
            ImageUtils.add(it)
        }


        val imageFileName = "b4g_" + DateFormatter.format(Date(), "yyyyMMdd_HHmmss", 2) + "_"

        val storageDir: File? =
            activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        var newImageFilePath = ""


        try {
            val fileImage = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
            )
            newImageFilePath = fileImage.absolutePath

            file2 = File(newImageFilePath)
            try {
                val out = FileOutputStream(file2)
                image?.compress(Bitmap.CompressFormat.JPEG, 50, out)
                out.flush()
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } catch (e: Exception) {
            // Without a new file the original photo path is kept
            newImageFilePath = currentPhotoPath
            e.printStackTrace()
        }

        return newImageFilePath
    }
}

/**
 * Opens url in a custom tab and pins it to one browser package when that package can handle the
 * link. Every failure is logged and swallowed, so nothing is launched and the caller is not told.
 */
fun openCustomTab(
    activity: Activity,
    url: String
) {
    val customTabs = try {
        CustomTabsIntent.Builder().build()
    } catch (e: Exception) {
        Log.d("Exception", e.message.toString())
        return
    }

    try {
        with(customTabs.intent) {
            data = Uri.parse(url)

            val pm = activity.packageManager
            // Lists the activities that can view this url. If the named package is among them,
            // setPackage pins the tab to it; otherwise the system's default handler is used.
            val resInfoList = pm.queryIntentActivities(this, PackageManager.MATCH_DEFAULT_ONLY)
            for (resInfo in resInfoList) {
                val packageName = resInfo.activityInfo.packageName
                if (TextUtils.equals(packageName, "com.android.chrome")) {
                    setPackage(packageName)
                }
            }

            MyApplication.timerStopped = true

            // launchUrl sets the intent data again from its own uri argument.
            customTabs.launchUrl(activity, Uri.parse(url))
        }
    } catch (e: Exception) {
        Log.d("Exception", e.message.toString())
    }
}

// Permissions
fun pickImage(activity: Activity, launcher: ActivityResultLauncher<Intent>): String {
    // Returns the absolute path of the file the camera will write into, or "" when a permission is
    // missing or the file can't be created. The path is returned right after launch, before any
    // result arrives, so the caller must keep it. With EXTRA_OUTPUT the capture lands in that file
    // rather than in the result intent.
    var file: File?
    var fileUrl: Uri? = null


    //Check Runtime Permission Here
    if (ContextCompat.checkSelfPermission(
            activity,
            android.Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            activity,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        var cameraIntent: Intent

        // The gallery pick is the chooser's main intent, and the camera intent is added through
        // EXTRA_INITIAL_INTENTS, so both appear in one dialog.
        val pickMedia =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        pickMedia.type = "image/*"

        cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)

        file = try {
            createImageFile(activity)
        } catch (e: IOException) {
            null
        }


        if (file != null) {
            fileUrl = FileProvider.getUriForFile(activity, "com.obroren.daali.fileprovider", file!!)
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUrl)

            val chooserIntent = Intent.createChooser(pickMedia, "Select Picture")
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))

            MyApplication.timerStopped = true

            launcher.launch(chooserIntent)

            return file!!.absolutePath
        }

        return ""
    } else {
        // Both permissions are requested again even if one is already granted, and nothing is
        // launched. Code 1001 comes back in the activity's permission result, so the caller must
        // call pickImage again after the grant.
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            1001
        )
        return ""
    }

}

/**
 * Creates an empty file named with a "JPEG_" prefix, a timestamp, random digits and ".jpg". The
 * IOException that createTempFile can throw is caught by pickImage.
 */
@Throws(IOException::class)
fun createImageFile(activity: Activity): File {
    // Create an image file name
    val timeStamp: String = DateFormatter.format(Date(), "yyyyMMdd_HHmmss", 2)
    val storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    return File.createTempFile(
        "JPEG_${timeStamp}_", /* prefix */
        ".jpg", /* suffix */
        storageDir /* directory */
    )
}

/**
 * Records that the review process started, then asks Play for review info; ReviewFlowListener
 * continues once that request completes. The prefs are written before the request finishes, so
 * they are stored even if it fails.
 */
fun requestReview(
    activity: Activity,
    listener: BackPressedCallback
) {
    val manager = ReviewManagerFactory.create(activity)
    val request = manager.requestReviewFlow()
    // Prefs are reassigned from the activity first, so the write works even if nothing set
    // DaaliPrefs.prefs earlier.
    DaaliPrefs.prefs = activity.getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
    DaaliPrefs.prefs?.edit()?.apply {
        putBoolean("is_review_process", true)
        val currentDate = DateFormatter.format(Date(), "yyyy-MM-dd HH:mm:ss", 2)
        putString("review_process_date", currentDate)
        apply()
    }
    MyApplication.timerStopped = true
    request.addOnCompleteListener(ReviewFlowListener(manager, activity, listener))
}

fun handleReferral(activity: Activity) {

    with(FirebaseDynamicLinks.getInstance()) {
        getDynamicLink(
            activity.intent
        ).addOnSuccessListener(activity) {
            val deepUrl = it?.link
            // getBooleanQueryParameter is false when the parameter is missing or equals "false" or
            // "0". So referby=ABC123 is stored under refer_code, while referby=0 is skipped.
            if (deepUrl != null && deepUrl.getBooleanQueryParameter("referby", false)) {
                deepUrl.getQueryParameter("referby").let {
                    Log.d("referby", it.toString())
                    it?.let {
                        DaaliPrefs.prefs =
                            activity.getSharedPreferences(
                                "DaaliPrefs",
                                Context.MODE_PRIVATE
                            )
                        DaaliPrefs.prefs?.edit()?.apply {
                            putString("refer_code", it)
                            apply()
                        }
                    }
                }
            }
        }
    }
}

fun showSessionExpired(activity: Activity) {
    AppUtils.showDialog(
        activity,
        "Session Expired!",
        "Please login again.",
        object : BackPressedCallback {
            override fun onNegative() {

            }

            // Starts the auth screen and finishes the current activity, so Back does not return
            // here.
            override fun onPositive() {
                activity.startActivity(AuthActivity.intentFor(activity))
                activity.finish()
            }

        })
}


/**
 * Marks the review process exactly as requestReview does, then shows the feedback dialog. Only a
 * send sets is_review.
 */
fun sendFeedback(
    activity: Activity,
    resultLauncher: ActivityResultLauncher<Intent>
) {
    DaaliPrefs.prefs = activity.getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
    DaaliPrefs.prefs?.edit()?.apply {
        putBoolean("is_review_process", true)
        val currentDate = DateFormatter.format(Date(), "yyyy-MM-dd HH:mm:ss", 2)
        putString("review_process_date", currentDate)
        apply()
    }
    FeedbackDialog(
        activity,
        object : FeedbackDialog.FeedbackCallback {
            override fun onSend(feedback: String) {
                DaaliPrefs.prefs = activity.getSharedPreferences("DaaliPrefs", Context.MODE_PRIVATE)
                DaaliPrefs.prefs?.edit()?.apply {
                    putBoolean("is_review", true)
                    apply()
                }
                val intent = Intent(Intent.ACTION_SEND).apply {
                    data = Uri.parse("mailto:")
                    type = "text/plain"
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("contact@support.example"))
                    putExtra(Intent.EXTRA_SUBJECT, "App Feedback")
                    putExtra(Intent.EXTRA_TEXT, feedback)
                    // setPackage limits the intent to that one mail app, so resolveActivity below
                    // finds nothing when it is absent.
                    setPackage("com.google.android.gm")
                }

                // If no activity resolves, a toast is shown instead. is_review has already been
                // written at that point.
                intent.resolveActivity(activity.packageManager)?.let {
                    resultLauncher.launch(intent)
                } ?: kotlin.run {
                    Toast.makeText(
                        activity.baseContext,
                        "Gmail App is not installed",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    ).apply { show() }
}

/**
 * Yes leads to the in-app review and No to the feedback email. Both paths set is_review_process.
 */
fun showRatingDialog(
    activity: Activity,
    callback: BackPressedCallback,
    resultLauncher: ActivityResultLauncher<Intent>
) {
    ReviewUsDialog(
        activity,
        object : ReviewUsDialog.ReviewListener {
            override fun onYes() {
                requestReview(activity, callback)
            }

            override fun onNo() {
                sendFeedback(activity, resultLauncher)
            }
        }
    ).apply { show() }
}
