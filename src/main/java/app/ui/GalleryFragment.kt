/*
 * Shows a business's gallery images in a full-screen dialog that the user can swipe through.
 * onCreate chooses a fullscreen theme and logs a screen_view analytics event. onCreateView
 * inflates the layout and stores the back button, dot indicator and pager in binding.
 * onViewCreated reads the gallery path, the JSON image list and the starting index from the
 * arguments, then fills the pager.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import androidx.core.os.bundleOf
import app.binding.FrameCardBinding2
import app.ui.adapter.GalleryPagerAdapter
import app.util.ImagePageTransformer
import androidx.viewbinding.ViewBindings
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.obroren.daali.R
import com.obroren.daali.model.BusinessGallery

class GalleryFragment : DialogFragment() {
   @JvmField
   var binding: FrameCardBinding2? = null

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // Style 0 is the normal dialog style; the theme makes the dialog cover the whole screen with
      // no title bar.
      setStyle(0, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

       var firebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(requireContext())
       firebaseAnalytics.logEvent(
           "screen_view",bundleOf(
               "screen_name" to
               "Gallery",
               "screen_class" to
               "Gallery_view"
           ))

   }

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View? {
      var root = inflater.inflate(R.layout.fragment_gallery_screen, container, false)
      // A required view that is missing fails here with its resource name, instead of failing
      // later at a cast.
      val btnBack = ViewBindings.findChildViewById<View>(root, R.id.btnBack) as AppCompatImageView?
              ?: throw NullPointerException(
                  "Missing required view with ID: ${root.resources.getResourceName(R.id.btnBack)}"
              )
      val dotIndicator = ViewBindings.findChildViewById<View>(root, R.id.dotIndicator) as TabLayout?
              ?: throw NullPointerException(
                  "Missing required view with ID: ${root.resources.getResourceName(R.id.dotIndicator)}"
              )
      val imgViewpager = ViewBindings.findChildViewById<View>(root, R.id.imgViewpager) as ViewPager?
              ?: throw NullPointerException(
                  "Missing required view with ID: ${root.resources.getResourceName(R.id.imgViewpager)}"
              )
      binding = FrameCardBinding2(root as FrameLayout, btnBack, dotIndicator, imgViewpager,1)

      return root
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // Without arguments nothing is set up and the pager stays empty.
      if (arguments != null) {
         val galleryPath = requireArguments().getString("gallery_path", "")
         val galleryJson = requireArguments().getString("gallery", "")
         val selectedIndex = requireArguments().getInt("selected", 0)
         val dataSet =
            Gson().fromJson(
               galleryJson,
               Array<BusinessGallery>::class.java,
            )

         // The casts expect firstView, secondView and thirdView to be the back button, indicator
         // and pager; after this block the pager jumps to selectedIndex without animation.
         binding?.apply {
            val pager = thirdView as ViewPager
            // The adapter is set before setupWithViewPager so the indicator gets one dot per page;
            // false keeps the tabs from rebuilding on later adapter changes.
            pager.adapter = GalleryPagerAdapter(
               pager.context, galleryPath, R.layout.item_image_slider, dataSet.toList(), null
            )
            pager.setPageTransformer(true, ImagePageTransformer())
            (secondView as TabLayout).setupWithViewPager(pager, false)
            (firstView as AppCompatImageView).setOnClickListener {
               dismiss()
            }
         }
         (binding?.thirdView as ViewPager?)?.setCurrentItem(selectedIndex, false)

      }
   }

   override fun onDestroyView() {
      // Clearing binding drops the fragment's references to the old views once its view is
      // destroyed.
      binding = null
      super.onDestroyView()
   }

   companion object {
      const val STYLE_NORMAL = 0x00000000
   }
}
