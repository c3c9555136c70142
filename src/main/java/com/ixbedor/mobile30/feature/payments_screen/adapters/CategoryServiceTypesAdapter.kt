/*
 * Renders one titled group for each key of a category map, and each group holds a nested vertical
 * list of that key's service types. Every nested list gets its own ServiceTypesAdapter, built with
 * the group's name and the shared listener. Selections from any group therefore reach one
 * ServiceTypeListener along with their category.
 */
package com.ixbedor.mobile30.feature.payments_screen.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextRecyclerBinding
import com.ixbedor.mobile30.feature.payments_screen.models.ServiceType
import java.util.ArrayList
import java.util.HashMap

class CategoryServiceTypesAdapter(
    private val categoryMap: HashMap<String, ArrayList<ServiceType>>,
    private val listener: ServiceTypesAdapter.ServiceTypeListener
) : RecyclerView.Adapter<CategoryServiceTypesAdapter.CategoryGroupViewHolder>() {

    /**
     * Key order is fixed once, at construction, from the HashMap's key set, which has no defined
     * order. Keys added to the map later never get a group, because the item count comes from this
     * list.
     */
    private val categoryNames = ArrayList(categoryMap.keys)

    class CategoryGroupViewHolder(val binding: TextRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategoryGroupViewHolder {
        val binding = TextRecyclerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoryGroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryGroupViewHolder, position: Int) {
        val viewHolder = holder
        val category = categoryNames[position]
        val serviceTypes = categoryMap[category]

        viewHolder.binding.title.text = category

        val serviceTypesAdapter = ServiceTypesAdapter(
            category,
            serviceTypes ?: ArrayList(),
            listener
        )

        viewHolder.binding.recyclerList.apply {
            layoutManager =
                LinearLayoutManager(viewHolder.binding.root.context)
            adapter = serviceTypesAdapter
        }
    }

    override fun getItemCount(): Int = categoryNames.size
}
