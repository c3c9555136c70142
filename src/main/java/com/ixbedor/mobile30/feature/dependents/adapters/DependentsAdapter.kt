/*
 * Shows dependents in a RecyclerView, one ImageTextsBinding row each, with the full name as title
 * and the relationship as subtitle. The mode is fixed at construction. In select mode the adapter
 * marks one chosen dependent and reports picks. In edit mode it reports edit taps. Both modes call
 * the DependentsListener. Callers load rows through setDependents, which replaces the list and may
 * set the selection. onBindViewHolder then sends each row through bindDependent to the binder for
 * the current mode.
 */
package com.ixbedor.mobile30.feature.dependents.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import com.ixbedor.mobile30.feature.dependents.models.Dependent
import app.ui.binding.ImageTextsBinding
import app.resources2.ImageIds
import app.resources2.R
import app.dialogs.AppUtils

/**
 * selectedDependent is kept by the adapter and changes in two ways: through setDependents and
 * through taps in select mode.
 */
internal class DependentsAdapter(private val selectable: Boolean = false, private var hideButtons: Boolean = false, private var selectedDependent: Dependent? = null, private val listener: DependentsListener): RecyclerView.Adapter<DependentsAdapter.DependentViewHolder>() {

    interface DependentsListener {
        fun onDependentSelected(dependent: Dependent)
        fun onDependentEditClick(dependent: Dependent)
    }

    /**
     * The adapter's own copy of the rows; getItemCount and bindDependent index into it, and only
     * setDependents changes it.
     */
    private val dependents = ArrayList<Dependent>()

    fun bindDependent(holder: DependentViewHolder, position: Int) {
        val dependent = dependents[position]
        val context = holder.binding.root.context

        holder.binding.titleText.text = AppUtils.getDependentFullName(dependent)
        holder.binding.subtitleText.text = dependent.relationship
        // The raw value DomesticPartner is swapped for readable text. Any other relationship
        // string is shown as given, and a null one leaves the subtitle empty.
        if(dependent.relationship == "DomesticPartner") {
            holder.binding.subtitleText.text = "Domestic partner"
        }

        if (selectable) {
            bindSelectRow(holder.binding, dependent, context)
        } else {
            bindEditRow(holder.binding, dependent, context)
        }

        // Only a true hideButtons changes visibility here, setting the icon INVISIBLE so it still
        // takes its space; with false the icon's visibility is left as it is.
        if(hideButtons)
            holder.binding.icon.visibility = if(hideButtons)View.INVISIBLE else View.VISIBLE
    }

    private fun bindSelectRow(binding: ImageTextsBinding, dependent: Dependent, context: Context) {
        // Forces the select icon to 70 by 70. LayoutParams sizes are in pixels, so the size on
        // screen varies with display density.
        val layoutParams = binding.icon.layoutParams
        layoutParams.width = 70
        layoutParams.height = 70
        binding.icon.layoutParams = layoutParams

        val ariaText = "${AppUtils.getDependentFullName(dependent)}, ${context.getString(R.string.select_hint)}, ${context.getString(R.string.row_hint)}"

        // Selection is matched by id rather than by object identity, so a dependent from a freshly
        // loaded list still shows as selected.
        if (selectedDependent?.id == dependent.id) {
            binding.icon.setImageResource(ImageIds.selectedIcon)
            binding.filterBar.background = AppCompatResources.getDrawable(context, ImageIds.selectedBackground)

            val selectedAriaText = "${context.getString(R.string.selected_label)}, $ariaText"
            AnalyticsTracker.setDescription(binding.filterBar, selectedAriaText)
        } else {
            binding.icon.setImageResource(ImageIds.unselectedIcon)
            binding.filterBar.background = AppCompatResources.getDrawable(context, ImageIds.unselectedBackground)

            AnalyticsTracker.setDescription(binding.filterBar, ariaText)
        }

        // Stores the pick before notifying the listener, then redraws every row so the previously
        // selected row loses its selected icon and background.
        binding.icon.setOnClickListener {
            selectedDependent = dependent
            listener.onDependentSelected(dependent)
            notifyDataSetChanged()
        }

        // Tapping anywhere on the row reuses the icon's handler, so both paths behave the same.
        binding.root.setOnClickListener {
            binding.icon.performClick()
        }

        AnalyticsTracker.setDescription(binding.icon, dependent.firstName + context.getString(R.string.select_icon_suffix))
    }

    private fun bindEditRow(binding: ImageTextsBinding, dependent: Dependent, context: Context) {
        binding.icon.setImageResource(ImageIds.editIcon)
        binding.filterBar.background = AppCompatResources.getDrawable(context, ImageIds.editBackground)
        var aria = "${AppUtils.getDependentFullName(dependent)}, ${context.getString(R.string.row_hint)}"
        AnalyticsTracker.setDescription(binding.filterBar, aria)

        binding.icon.setOnClickListener {
            listener.onDependentEditClick(dependent)
        }

        binding.root.setOnClickListener {
            binding.icon.performClick()
        }

        AnalyticsTracker.setDescription(binding.icon, AppUtils.getDependentFullName(dependent) + context.getString(R.string.edit_icon_suffix))
    }

    override fun getItemCount(): Int {
        return dependents.size
    }

    class DependentViewHolder(val binding: ImageTextsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DependentViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding = ImageTextsBinding.inflate(inflater, parent, false)
        return DependentViewHolder(binding)
    }

    /**
     * Copies the given elements into the adapter's own list; a null dependent keeps the current
     * selection instead of clearing it.
     */
    fun setDependents(newDependentsList: ArrayList<Dependent>, dependent: Dependent?) {
        dependents.clear()
        dependents.addAll(newDependentsList)

        dependent?.run {
            selectedDependent = dependent
        }

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DependentViewHolder, position: Int) {
        bindDependent(holder, position)
    }
}
