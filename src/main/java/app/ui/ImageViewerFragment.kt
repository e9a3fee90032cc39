/*
 * Shows one remote image full screen in a dialog, zoomable through SubsamplingScaleImageView. A
 * back button dismisses the dialog and a second button saves the image. The URL comes from the
 * "imageUrl" argument and is read in onViewCreated before anything uses it. Saving reloads the URL
 * as a bitmap through Glide into BitmapSaveTarget, which reads requestCode and permissions from
 * here when it must ask for storage access.
 */
package app.ui

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.core.os.bundleOf
import app.common.loadSubsampledImage
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.obroren.daali.R

class ImageViewerFragment : DialogFragment() {
    lateinit var imageUrl: String
    /**
     * Passed with permissions by BitmapSaveTarget when it requests storage access on older Android
     * versions.
     */
    val requestCode = 1
    val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        // Logged on every onCreate, so a fragment recreated after a configuration change logs
        // again.
        FirebaseAnalytics.getInstance(requireContext()).logEvent(
            "screen_view", bundleOf(
                "screen_name" to "Inquiry Image View",
                "screen_class" to "Image_view"
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_image_screen, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Arguments must be set before the view is created; a missing key falls back to an
            // empty string.
            imageUrl = requireArguments().getString("imageUrl", "") ?: ""
        }
        val subsamplingImageView = view.findViewById<SubsamplingScaleImageView>(R.id.imgImage)
        subsamplingImageView.loadSubsampledImage(imageUrl)

        val btnBack = view.findViewById<ImageView>(R.id.btnBack)

        val btnRemind = view.findViewById<ImageView>(R.id.btnRemind)

        btnBack.setOnClickListener { dismiss() }
        btnRemind.setOnClickListener {
            // Loads a fresh bitmap copy because the subsampling view exposes no bitmap to save.
            Glide.with(requireContext()).asBitmap().load(imageUrl).into(BitmapSaveTarget(this))
        }
    }
}
