/*
 * Pages a walk-through in a ViewPager, one page per WalkThroughModel value in declaration order.
 * instantiateItem inflates the step's layout, fills its title and info from Firebase Remote Config
 * by position, and adds an expandable extra text when the layout is fragment_second. It then
 * attaches the page to the container, and destroyItem detaches it. The page view itself is the
 * page key, which isViewFromObject checks by identity.
 */
package app.ui.adapter

import android.content.Context
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter

import com.obroren.daali.R
import com.obroren.daali.model.WalkThroughModel
import app.support.gone
import app.support.show

/**
 *
 * [PagerAdapter] presenting the different steps of the walk through
 *
 */
class WalkThroughPagerAdapter(val context: Context) : PagerAdapter() {

    override fun getCount(): Int {
        // Positions run from 0 below this count, and instantiateItem and getPageTitle both index
        // values() with them.
        return WalkThroughModel.values().size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {

        val step = WalkThroughModel.values()[position]

        // Inflated with attachToRoot false and added to collection at the end, because
        // PagerAdapter expects instantiateItem to add its own page.
        val modelObject = LayoutInflater.from(context).inflate(
            step.layoutId, collection, false
        ) as ViewGroup

        val txtInfo: TextView = modelObject.findViewById(R.id.txtInfo)
        val txtTitle: TextView = modelObject.findViewById(R.id.txtTitle)

        // Positions 0 to 6 each map to a Remote Config key; a position above 6 keeps the title
        // from the layout. Position 3, for example, reads walk_through_instant_gift_title.
        when (position) {
            0 -> txtTitle.text =
                FirebaseRemoteConfig.getInstance().getString("walk_through_title_1")
            1 -> txtTitle.text =
                FirebaseRemoteConfig.getInstance().getString("walk_through_title_2")
            2 -> txtTitle.text =
                FirebaseRemoteConfig.getInstance().getString("walk_through_title_3")
            3 -> txtTitle.text =
                FirebaseRemoteConfig.getInstance().getString("walk_through_instant_gift_title")
            4 -> txtTitle.text =
                FirebaseRemoteConfig.getInstance().getString("walk_through_clicktoearn_title")
            5 -> txtTitle.text =
                FirebaseRemoteConfig.getInstance().getString("walk_through_title_4")
            6 -> txtTitle.text =
                FirebaseRemoteConfig.getInstance().getString("walk_through_title_5")
        }

        when (position) {
            0 -> txtInfo.text =
                FirebaseRemoteConfig.getInstance().getString("walk_through_info_1")
            1 -> txtInfo.text =
                FirebaseRemoteConfig.getInstance().getString("walk_through_info_2")
            2 -> txtInfo.text =
                FirebaseRemoteConfig.getInstance().getString("walk_through_info_3")
            3 -> txtInfo.text =
                FirebaseRemoteConfig.getInstance().getString("walk_through_instant_gift_info")
            4 -> txtInfo.text =
                FirebaseRemoteConfig.getInstance().getString("walk_through_clicktoearn_info")
            5 -> txtInfo.text =
                FirebaseRemoteConfig.getInstance().getString("walk_through_info_4")
            6 -> txtInfo.text =
                FirebaseRemoteConfig.getInstance().getString("walk_through_info_5")
        }

        // Only steps using fragment_second get the view more toggle, and those layouts must
        // contain txtViewMore and txtInfoMore.
        if (step.layoutId == R.layout.fragment_second) {
            val txtViewMore = modelObject.findViewById<TextView>(R.id.txtViewMore)
            val txtInfoMore = modelObject.findViewById<TextView>(R.id.txtInfoMore)
            txtInfoMore.text = FirebaseRemoteConfig.getInstance().getString("walk_through_info_more_2")
            txtViewMore.setOnClickListener {

                // Transition
                TransitionManager.beginDelayedTransition(
                    txtViewMore.rootView as ViewGroup, AutoTransition().apply {

                        // beginDelayedTransition runs before the visibility change below, so this
                        // 100 ms AutoTransition animates the show or hide across the whole root
                        // view.
                        duration = 100

                    }
                )

                // When the extra text is visible, it is hidden and the label becomes view_more.
                // Otherwise it is shown and the label becomes view_less.
                if (txtInfoMore.isVisible) {
                    txtViewMore.setText(R.string.view_more)
                    txtInfoMore.gone()
                } else {
                    txtViewMore.setText(R.string.view_less)
                    txtInfoMore.show()
                }
            }
        }

        collection.addView(modelObject)

        return modelObject
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        // Removes the same view that instantiateItem returned as the page key.
        collection.removeView(view as View)
    }

    override fun getPageTitle(position: Int): CharSequence {

        // The title comes from the enum constant at this position, not from Remote Config.
        val customPagerEnum = WalkThroughModel.values()[position]
        return customPagerEnum.title
    }
}
