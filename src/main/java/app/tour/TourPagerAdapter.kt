/*
 * Builds each tour page in code as a full-size TextView and shows the string resource at the same
 * index in pages. The page count is simply the array's length.
 */
package app.tour

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.R

/**
 * The pages of the app tour (AppTourActivity's ViewPager2): one centred text per page.
 */
class TourPagerAdapter : RecyclerView.Adapter<TourPagerAdapter.PageHolder>() {

    /**
     * The order here is the page order; adding an id adds a page with no other change.
     */
    private val pages = intArrayOf(
        R.string.app_tour_page_welcome,
        R.string.app_tour_page_accounts,
        R.string.app_tour_page_transactions,
        R.string.app_tour_page_claims
    )

    class PageHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        // Converts 24 dp to pixels. toInt truncates, so a density of 1.33 gives 31.92, which
        // becomes 31.
        val padding = (24 * parent.resources.displayMetrics.density).toInt()
        // ViewPager2 needs each page to fill it.
        val text = TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
            textSize = 20f
            setPadding(padding, padding, padding, padding)
        }
        return PageHolder(text)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // position stays below pages.size because getItemCount reports that size, so the index is
        // always in range.
        holder.textView.setText(pages[position])
    }

    override fun getItemCount(): Int = pages.size
}
