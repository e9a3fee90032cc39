/*
 * Sets up a titled screen and places the review fragment in its container, passing on the business
 * and branch ids from the launching intent. Each extra is read with orEmpty, so a missing one
 * reaches the title or the fragment as an empty string, not as null.
 */
package com.obroren.daali.ui.activity

import android.os.Bundle
import app.callbacks2.BranchReviewActivityBase
import app.common.showSessionExpired
import app.presenter.UserPresenter
import app.ui.BusinessReviewFragment
import app.view.GiftDetailsListener
import com.obroren.daali.databinding.ActivityContactUsBinding

/**
 * A branch's reviews (job 22), opened from business details with `business_id`, `branch_id` and
 * `business_name`: hosts BusinessReviewFragment under the business name.
 */
class BranchReviewActivity : BranchReviewActivityBase(), GiftDetailsListener {
    /**
     * Reset on session expiry, just before the expiry notice is shown.
     */
    lateinit var userPresenter: UserPresenter

    /** activity_branch_review has the same views as activity_contact_us (back, title, container). */
    lateinit var binding: ActivityContactUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bind only checks by id for the views it needs, so any layout that has those ids can be
        // bound this way. The null parent leaves the layout parameters to setContentView.
        binding = ActivityContactUsBinding.bind(layoutInflater.inflate(com.obroren.daali.R.layout.activity_branch_review, null, false))
        setContentView(binding.root)
        binding.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.txtTitle.text = intent.getStringExtra("business_name").orEmpty()
        // Runs only on a fresh start. After recreation, the fragment manager restores the existing
        // fragment, and adding another would put a duplicate in the container.
        if (savedInstanceState == null) {
            val fragment = BusinessReviewFragment().apply {
                arguments = Bundle().apply {
                    putString("business_id", intent.getStringExtra("business_id").orEmpty())
                    putString("branch_id", intent.getStringExtra("branch_id").orEmpty())
                }
            }
            // replace without a back-stack entry makes the reviews the base screen, so back leaves
            // the activity.
            supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, fragment).commit()
        }
    }

    override fun onSessionExpired() {
        userPresenter.reset()
        showSessionExpired(this)
    }
}
