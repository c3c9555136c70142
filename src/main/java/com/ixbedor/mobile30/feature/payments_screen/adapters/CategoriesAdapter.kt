/*
 * Shows each string in the given list as a tappable text label and reports the tapped string to
 * the listener. Rows map one to one onto list positions, so the item count and bound text both
 * come straight from the list.
 */
package com.ixbedor.mobile30.feature.payments_screen.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextLabelBinding

class CategoriesAdapter(
    private val categories: ArrayList<String>,
    private val listener: CategoryListener
) : RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder>() {

    fun interface CategoryListener { fun categorySelected(category: String) }

    class CategoryViewHolder(val binding: TextLabelBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(TextLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.let { h ->
            val cat = categories[position]
            h.binding.label.text = cat
            // The lambda captures this row's string, so a tap reports the category that was bound
            // to the row.
            h.binding.root.setOnClickListener { listener.categorySelected(cat) }
        }
    }

    override fun getItemCount(): Int = categories.size
}
