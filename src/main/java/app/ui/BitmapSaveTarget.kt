/*
 * Receives a bitmap that Glide loaded for ImageViewerFragment and writes it as a full-quality JPEG
 * into the shared Pictures folder. Each branch below only tries to obtain an output stream. The
 * single compress-and-toast step at the end runs for whichever branch produced one. If no stream
 * exists, the save is skipped without a message.
 */
package app.ui

import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.UUID
import app.activity.ActivityPermissions
import app.content.ContextPermissions
import app.image.ImageTarget

class BitmapSaveTarget(private val owner: ImageViewerFragment) : ImageTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // A random UUID keeps each saved name unique, so repeated saves of the same image never
        // overwrite each other.
        val fileName = "Inquiry-" + UUID.randomUUID() + ".jpg"
        var outputStream: OutputStream? = null
        // Android 10+ writes through MediaStore; older versions need the storage permission.
        if (Build.VERSION.SDK_INT >= 29) {
            val contentResolver: ContentResolver? = owner.requireContext().contentResolver
            if (contentResolver != null) {
                val values = ContentValues()
                values.put("_display_name", fileName)
                values.put("mime_type", "image/jpg")
                values.put("relative_path", Environment.DIRECTORY_PICTURES)
                val uri: Uri? =
                    contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                // A null URI from insert leaves outputStream null, so nothing is written.
                outputStream = if (uri != null) contentResolver.openOutputStream(uri) else null
            }
        } else if (ContextPermissions.checkSelfPermission(
                owner.requireActivity(),
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ) != 0
        ) {
            // Here only the permission request is made, using the fragment's permissions and
            // requestCode. outputStream stays null, so this tap saves nothing and the user has to
            // tap again after granting access.
            ActivityPermissions.requestPermissions(
                owner.requireActivity(),
                owner.permissions,
                owner.requestCode
            )
        } else {
            val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val file = File(directory, fileName)
            outputStream = FileOutputStream(file)
        }
        outputStream?.use {
            resource.compress(Bitmap.CompressFormat.JPEG, 100, it)
            Toast.makeText(owner.context, "Saved to Photos", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
