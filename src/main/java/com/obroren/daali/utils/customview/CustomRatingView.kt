/*
 * A five-level rating row in which exactly one level at a time is shown in its active form.
 * Construction inflates the layout into this view, collects the ten frames (an inactive and an
 * active frame per level) into an ImageRequest holder, and wires clicks on the inactive frames to
 * setRating. setRating first notifies the optional listener and then swaps frame visibility, so
 * the listener runs before the views change. The listener can be set through the property or
 * through setListener.
 */
package com.obroren.daali.utils.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.support.AppUtils
import com.obroren.daali.R
import app.binding.ImageRequest

class CustomRatingView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    lateinit var binding: ImageRequest

    var ratingListener: RatingListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_custom_rating, this)

        // Each lookup fails fast with a NullPointerException naming the missing resource, so a
        // layout lacking any of the ten IDs crashes at construction rather than later on a click.
        val rating1: FrameLayout = findViewById<FrameLayout>(R.id.rating1)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.rating1))
        val rating1Active: FrameLayout = findViewById<FrameLayout>(R.id.rating1Active)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.rating1Active))
        val rating2: FrameLayout = findViewById<FrameLayout>(R.id.rating2)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.rating2))
        val rating2Active: FrameLayout = findViewById<FrameLayout>(R.id.rating2Active)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.rating2Active))
        val rating3: FrameLayout = findViewById<FrameLayout>(R.id.rating3)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.rating3))
        val rating3Active: FrameLayout = findViewById<FrameLayout>(R.id.rating3Active)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.rating3Active))
        val rating4: FrameLayout = findViewById<FrameLayout>(R.id.rating4)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.rating4))
        val rating4Active: FrameLayout = findViewById<FrameLayout>(R.id.rating4Active)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.rating4Active))
        val rating5: FrameLayout = findViewById<FrameLayout>(R.id.rating5)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.rating5))
        val rating5Active: FrameLayout = findViewById<FrameLayout>(R.id.rating5Active)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.rating5Active))
        binding = ImageRequest(this, rating1, rating1Active, rating2, rating2Active, rating3, rating3Active, rating4, rating4Active, rating5, rating5Active)

        // Only the inactive frames get click handlers here, so tapping the level that is already
        // active sends no callback from this code.
        binding.
                rating1.setOnClickListener { setRating(1) }
        binding.
                rating2.setOnClickListener { setRating(2) }
        binding.
                rating3.setOnClickListener { setRating(3) }
        binding.
                rating4.setOnClickListener { setRating(4) }
        binding.
                rating5.setOnClickListener { setRating(5) }
    }

    fun setRating(rating: Int) {
        if (ratingListener != null) {
            ratingListener!!.onRatingChanged(rating)
        }
        // Selection is single, not cumulative: setRating(3) passes true for frames 1, 2, 4 and 5
        // and false for frame 3, and the active set below mirrors that, so only the third active
        // frame is flagged. A value outside 1 to 5 flags no active frame, yet it still reaches the
        // listener.
        AppUtils.setVisible(binding. rating1, rating != 1)
        AppUtils.setVisible(binding. rating2, rating != 2)
        AppUtils.setVisible(binding. rating3, rating != 3)
        AppUtils.setVisible(binding. rating4, rating != 4)
        AppUtils.setVisible(binding. rating5, rating != 5)

        AppUtils.setVisible(binding. rating1Active, rating == 1)
        AppUtils.setVisible(binding. rating2Active, rating == 2)
        AppUtils.setVisible(binding. rating3Active, rating == 3)
        AppUtils.setVisible(binding. rating4Active, rating == 4)
        AppUtils.setVisible(binding. rating5Active, rating == 5)
    }

    fun setListener(listener: RatingListener) {
        ratingListener = listener
    }

    interface RatingListener {
        fun onRatingChanged(rating: Int)
    }
}
