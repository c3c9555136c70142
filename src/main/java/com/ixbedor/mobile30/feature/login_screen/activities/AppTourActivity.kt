/*
 * Runs a paged tour in a ViewPager2 fed by TourPagerAdapter, with a TabLayout kept in step by
 * TabLayoutMediator. Every page change goes through updateControls. It records the position and
 * sets the left button's label, the navigation bar color, and whether the skip button, header and
 * tabs are shown. The left button moves to the next page, or leaves for the dashboard once its
 * label reads the finish text. The header back button steps one page back, and the right button
 * and the header text both leave for the dashboard at once.
 */
package com.ixbedor.mobile30.feature.login_screen.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.resources2.R
import app.tour.TourPagerAdapter
import app.ui.binding.TabPagerBinding
import com.ixbedor.mobile30.feature.dashboard_scn.activities.DashboardActivity
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.utils.AppLogger
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppTourActivity : Hilt_AppTourActivity() {
    private lateinit var pagerAdapter: TourPagerAdapter
    private lateinit var viewBinding: TabPagerBinding
    /**
     * Holds the last position passed to updateControls, which reads it right after setting it.
     */
    private var currentPage = 0
    private val logger = AppLogger(AppTourActivity::class.java.simpleName)

    private fun init() {
        changeStatusBarColor(R.color.primaryPurple)
        pagerAdapter = TourPagerAdapter()
        viewBinding.pager.adapter = pagerAdapter

        // attach() creates one tab per page and keeps the selected tab in step with the pager; the
        // empty lambda gives the tabs no text or icon.
        TabLayoutMediator(viewBinding.tabs, viewBinding.pager) { _, _ ->
        }.attach()

        viewBinding.pager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateControls(position)
            }
        })

        viewBinding.rightButton.setOnClickListener {
            navigateToDashboard()
        }
        viewBinding.header.headerText.setOnClickListener { //Skip click
            navigateToDashboard()
        }
        viewBinding.header.backButton.setOnClickListener {
            goToPreviousPage()
        }

        viewBinding.leftButton.setOnClickListener {
            goNextOrFinish()
        }
    }

    private fun goToPreviousPage() {
        // This guard stops position 0 from asking for page -1.
        if (viewBinding.pager.currentItem > 0) {
            viewBinding.pager.setCurrentItem(viewBinding.pager.currentItem - 1)
        }
    }

    private fun goNextOrFinish() {
        // The decision rests on the button's visible label, which ties it to updateControls. On a
        // 3-page tour the label is the finish text only at position 2, so clicks at positions 0
        // and 1 move to currentItem + 1.
        if (viewBinding.leftButton.text.toString()
                .equals(getString(R.string.app_tour_btn_finish), ignoreCase = true)
        ) {
            navigateToDashboard()
        } else {
            viewBinding.pager.setCurrentItem(viewBinding.pager.currentItem + 1)
        }
    }

    private fun navigateToDashboard() {
        val intent = Intent(this, DashboardActivity::class.java).apply {
            // Clearing the task means that pressing back from the dashboard does not return to the
            // tour.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
    }

    private fun updateControls(position: Int) {
        currentPage = position
        // With a 3-page adapter, position 2 gives itemCount 3 == 2 + 1, so it is the last page. A
        // 1-page tour takes this branch at position 0, ahead of the first-page case. A null
        // adapter never counts as last.
        val isLastPage = (viewBinding.pager.adapter?.itemCount == currentPage + 1)
        if (isLastPage) {
            viewBinding.leftButton.setText(getString(R.string.app_tour_btn_finish))
            window.navigationBarColor = getColor(R.color.white)
        } else if (currentPage == 0) {
            viewBinding.leftButton.setText(getString(R.string.app_tour_btn_back_home))
            window.navigationBarColor = getColor(R.color.primaryPurple)
        } else {
            viewBinding.leftButton.setText(getString(R.string.app_tour_btn_next))
            window.navigationBarColor = getColor(R.color.white)
        }
        // Show/hide buttons
        viewBinding.rightButton.visibility = if (currentPage == 0) View.VISIBLE else View.GONE
        viewBinding.header.root.visibility = if (currentPage == 0) View.GONE else View.VISIBLE
        viewBinding.tabs.visibility = if (currentPage == 0) View.GONE else View.VISIBLE
    }

    override fun getScreenView(): DatdogScreenview =
         DatdogScreenview("AppTourScreen")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before init runs, because init reads its views.
        viewBinding = TabPagerBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        init()
    }
}
