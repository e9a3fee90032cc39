/*
 * Shows the walk-through slides in a ViewPager with a "current / total" indicator text. The
 * buttons get click dispatchers, each built with a small integer code and this activity, and those
 * dispatchers call back into its public methods. Skip and the final next end the walk-through
 * through finishWalkThrough.
 */
package com.obroren.daali.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.callbacks2.ActionClickListener
import app.callbacks2.ClickDispatcher7
import app.callbacks2.ViewClickListener
import app.ui.adapter.WalkThroughPagerAdapter
import com.obroren.daali.databinding.ActivityWalkThroughBinding
import com.obroren.daali.model.WalkThroughModel

/**
 * How to use the app (job 55): the WalkThroughModel slides with a page indicator; next moves on
 * (ViewClickListener(7)), the last next or skip ends it, close goes back.
 */
class WalkThroughActivity : AppCompatActivity() {
    lateinit var binding: ActivityWalkThroughBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalkThroughBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewPager.adapter = WalkThroughPagerAdapter(this)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateIndicator(position)
            }
        })
        binding.btnNext.setOnClickListener(ViewClickListener(7, this))
        binding.btnClose.setOnClickListener(ActionClickListener(7, this))
        binding.btnSkip.setOnClickListener(ClickDispatcher7(4, this))
        // ViewPager does not call onPageSelected for the starting page, so the first indicator is
        // set by hand.
        updateIndicator(0)
    }

    fun updateIndicator(position: Int) {
        // Positions are zero-based, so position 2 with five enum values reads "3 / 5".
        binding.txtIndicator.text = "${position + 1} / ${WalkThroughModel.values().size}"
    }

    fun finishWalkThrough() {
        finish()
    }

    /** Skip (ClickDispatcher7(4)): ends the walk-through from any slide. */
    fun convertAndApplySoapValue() {
        finishWalkThrough()
    }
}
