/*
 * Lets the user narrow a claims list either by a date window or by a claim status, by editing one
 * AdvancedFilter read from the fragment arguments and passing it to a listener when an apply
 * button is tapped. onCreate reads the mode flag and the filter. onCreateView then shows only the
 * header (dates) or the footer (status) and wires that section's listeners. Date presets write
 * start and end dates plus a display label into the filter, while the custom path opens
 * DateRangeFragment and takes its result. Guard flags stop programmatic check changes from
 * re-entering the listeners, and nothing is reported unless setFilterListener was called first.
 */
package com.ixbedor.mobile30.feature.claims_screen.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioGroup
import com.ixbedor.mobile30.feature.claims_screen.models.AdvancedFilter
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.google.android.material.checkbox.MaterialCheckBox
import app.ui.binding.TwoSectionBinding
import app.dialogs.AlertDialogHelper
import app.resources2.R
import dates.DateFormatUtils
import java.util.Calendar
import java.util.Locale

class ClaimsFilterFragment : Hilt_ClaimsFilterFragment() {

    private lateinit var viewBinding: TwoSectionBinding

    /**
     * True shows the claim status footer and false shows the date header; it is read from the
     * arguments in onCreate.
     */
    private var filterByClaimStatus = false
    /**
     * Stays null until setFilterListener is called, so apply taps then only dismiss.
     */
    private var listener: ClaimsFilterListener? = null

    /**
     * Listeners edit this filter in place; it stays null only when the fragment has no arguments,
     * and then every filter?. write is skipped.
     */
    private var filter: AdvancedFilter? = null
    /**
     * Raised by updateDateUi while it checks radio2 in code, so the radio group listener ignores
     * that change.
     */
    private var ignoreDateChanges = false
    /**
     * Gates the footer apply button; it follows the last checkbox event, so unchecking the
     * selected box sets it false.
     */
    private var claimChecked = false
    /**
     * Raised while a checkbox handler calls syncClaimCheckboxes, so the check changes it causes do
     * not run the handler again.
     */
    private var ignoreClaimChanges = false

    companion object {
        val TAG: String = ClaimsFilterFragment::class.java.simpleName

        /**
         * The argument keys must match the ones read back in onCreate.
         */
        fun newInstance(filterByStatus: Boolean, advancedFilter: AdvancedFilter): ClaimsFilterFragment {
            val fragment = ClaimsFilterFragment()
            val args = Bundle()
            args.putBoolean("FILTER_BY_CLAIM_STATUS", filterByStatus)
            args.putParcelable("CLAIM_FILTER", advancedFilter)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            filterByClaimStatus = it.getBoolean("FILTER_BY_CLAIM_STATUS")
            // The typed getParcelable exists from API 33; older versions use the deprecated form
            // with a safe cast, so a value of another type becomes null.
            val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("CLAIM_FILTER", AdvancedFilter::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("CLAIM_FILTER") as? AdvancedFilter
            }
            // A missing or wrongly typed filter falls back to a default AdvancedFilter.
            filter = parcelable ?: AdvancedFilter()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must be assigned before updateSections, because every listener it wires
        // reads viewBinding.
        viewBinding = TwoSectionBinding.inflate(layoutInflater, container, false)

        updateSections()
        return viewBinding.root
    }

    /**
     * Displays the correct section depending
     * on the user's claim filter preference.
     */
    private fun updateSections() {
        if (filterByClaimStatus) {
            viewBinding.header.root.visibility = View.GONE
            viewBinding.footer.root.visibility = View.VISIBLE
            bindClaimListeners()
        } else {
            viewBinding.header.root.visibility = View.VISIBLE
            viewBinding.footer.root.visibility = View.GONE
            bindDateListeners()
        }
    }

    /**
     * Handles actions for the date filter section.
     */
    private fun bindDateListeners() {
        val header = viewBinding.header
        selectDatePreset()

        // Each preset stores prefix plus label in localDateStatus and formatted start and end
        // dates, with radio_one clearing both dates; every real change ends in preset mode with
        // the custom row hidden.
        header.radioGroup.setOnCheckedChangeListener { group:RadioGroup, checkedId:Int ->
            if (ignoreDateChanges) return@setOnCheckedChangeListener

            if (checkedId == R.id.radio_one) {
                filter?.startDate = null
                filter?.endDate = null
                filter?.localDateStatus = getString(R.string.date_filter_all)

            } else if (checkedId == R.id.radio_three) {
                //This week, starting on Monday
                filter?.localDateStatus = getString(R.string.date_status_prefix) + getString(R.string.date_filter_this_week)
                val calendar = Calendar.getInstance()
                // With weeks counted from Monday, setting DAY_OF_WEEK to Monday moves the calendar
                // back to the Monday of the current week rather than forward.
                calendar.firstDayOfWeek = Calendar.MONDAY
                calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
                val startDate = DateFormatUtils.formatDate(calendar)
                filter?.startDate = startDate
                val endDate = DateFormatUtils.formatDate(Calendar.getInstance())
                filter?.endDate = endDate

            } else if (checkedId == R.id.radio_four) {
                //Last 30 days
                filter?.localDateStatus = getString(R.string.date_status_prefix) + getString(R.string.date_filter_last_30_days)
                val calendar = Calendar.getInstance()
                // For example, 15 March minus 30 days gives 14 February; the end date always comes
                // from a fresh Calendar for now.
                calendar.add(Calendar.DAY_OF_MONTH, -30)
                val startDate = DateFormatUtils.formatDate(calendar)
                filter?.startDate = startDate
                val endDate = DateFormatUtils.formatDate(Calendar.getInstance())
                filter?.endDate = endDate

            } else if (checkedId == R.id.radio_five) {
                //Last 60 days
                filter?.localDateStatus = getString(R.string.date_status_prefix) + getString(R.string.date_filter_last_60_days)
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DAY_OF_MONTH, -60)
                val startDate = DateFormatUtils.formatDate(calendar)
                filter?.startDate = startDate
                val endDate = DateFormatUtils.formatDate(Calendar.getInstance())
                filter?.endDate = endDate

            } else if (checkedId == R.id.radio_six) {
                //Last 6 months
                filter?.localDateStatus = getString(R.string.date_status_prefix) + getString(R.string.date_filter_last_6_months)
                val calendar = Calendar.getInstance()
                // Calendar.add clamps the day, so 31 August minus six months gives the last day of
                // February.
                calendar.add(Calendar.MONTH, -6)
                val startDate = DateFormatUtils.formatDate(calendar)
                filter?.startDate = startDate
                val endDate = DateFormatUtils.formatDate(Calendar.getInstance())
                filter?.endDate = endDate

            } else if (checkedId == R.id.radio_seven) {
                //Last year
                filter?.localDateStatus = getString(R.string.date_status_prefix) + getString(R.string.date_filter_last_year)
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.YEAR, -1)
                val startDate = DateFormatUtils.formatDate(calendar)
                filter?.startDate = startDate
                val endDate = DateFormatUtils.formatDate(Calendar.getInstance())
                filter?.endDate = endDate
            }
            updateDateUi(false)
        }

        // radio2 reopens the picker on the current custom range, while button2 starts a new range
        // with the dates cleared.
        header.radio2.setOnClickListener { showDateRange(true) }
        header.button2.setOnClickListener { showDateRange(false) }

        // Both of these buttons close without notifying the listener.
        header.button3.setOnClickListener { dismiss() }

        header.button4.setOnClickListener { dismiss() }

        // Reports the edited filter, if any, and closes either way.
        header.button1.setOnClickListener {
            filter?.let { valid->
                listener?.onClaimFilterApplied(valid)
            }
            dismiss()
        }
    }

    /**
     * Shows the date range picker dialog.
     */
    private fun showDateRange(openOnExisting: Boolean) {
        val header = viewBinding.header
        // A new range copies every other field of the current filter but passes null in the two
        // constructor slots after sort order.
        val backup = if (openOnExisting) {
            filter ?: AdvancedFilter()
        } else {
            AdvancedFilter(
                filter?.sortOrder, null, null,
                filter?.claimStatus,
                filter?.providerName,
                filter?.searchPhrase,
                filter?.localClaimStatus,
                filter?.localDateStatus
            )
        }

        val sheet = DateRangeFragment.newInstance(backup)
        sheet.show(childFragmentManager, DateRangeFragment.tag)
        // The picker's result replaces the whole filter reference and switches to custom mode,
        // whose radio2 label is taken from the new localDateStatus.
        sheet.setFilterListener(object : DateRangeFragment.DateRangeFilterListener {
            override fun onDateRangeFilterApplied(_advancedFilter: AdvancedFilter) {
                filter = _advancedFilter
                updateDateUi(true)
            }
        })
    }

    /**
     * Prefills date preset selection based on current filter state.
     */
    private fun selectDatePreset() {
        val header = viewBinding.header
        // Strips the prefix so the stored label compares against button text; for example, prefix
        // plus "Last 30 days" becomes "Last 30 days".
        val existing = filter?.localDateStatus?.replace(getString(R.string.date_status_prefix), "")
        // radio2, the custom row, is in the list too, so its current text can also match.
        val options = listOf(
            header.radio1, header.radio7, header.radio3,
            header.radio5, header.radio4, header.radio6, header.radio2
        )
        var found = false
        for (option in options) {
            val value = option.text.toString()
            if (value.equals(existing, ignoreCase = true)) {
                option.isChecked = true
                found = true
            } else {
                option.isChecked = false
            }
        }
        // When no button matches, such as for a custom range label or a null status, the UI
        // switches to custom mode with radio2 showing that label.
        if (!found) {
            updateDateUi(true)
        }
    }

    /**
     * Switches the date UI into custom mode or back to presets.
     */
    private fun updateDateUi(customMode: Boolean) {
        val header = viewBinding.header
        // Setting isChecked here would otherwise trigger the radio group listener and undo the
        // mode change.
        ignoreDateChanges = true
        if (customMode) {
            header.radio2.isChecked = true
            header.radio2.visibility = View.VISIBLE
            header.button2.visibility = View.GONE
            header.radio2.text = filter?.localDateStatus?.replace(getString(R.string.date_status_prefix), "")
        } else {
            header.radio2.isChecked = false
            header.radio2.visibility = View.GONE
            header.button2.visibility = View.VISIBLE
        }
        ignoreDateChanges = false
    }

    /**
     * Handles actions for the claim status filter section.
     */
    private fun bindClaimListeners() {
        val footer = viewBinding.footer
        val claimOptions = listOf(
            footer.check1, footer.check3, footer.check5, footer.check4, footer.check2
        )
        // Prefills before any listener is attached, so the initial sync fires no handlers.
        syncClaimCheckboxes(claimOptions)

        for (option in claimOptions) {
            option.setOnCheckedChangeListener { buttonView:CompoundButton, isChecked:Boolean ->
                if (ignoreClaimChanges) return@setOnCheckedChangeListener

                // This is recorded before the isChecked branch, so unchecking the only selected
                // box leaves claimChecked false and apply blocked.
                claimChecked = isChecked
                ignoreClaimChanges = true
                if (isChecked) {
                    val status = buttonView.text.toString()
                    // The "all" label maps to a null claimStatus; any other label is upper-cased
                    // with Locale.ROOT, so "Pending" becomes "PENDING".
                    val claimStatus = if (status == getString(R.string.claim_status_all)) {
                        null
                    } else {
                        status.uppercase(Locale.ROOT)
                    }
                    filter?.claimStatus = claimStatus
                    filter?.localClaimStatus = buttonView.text.toString()
                    // Re-syncing against the new label unchecks every other box, which keeps the
                    // selection to a single box.
                    syncClaimCheckboxes(claimOptions)
                }
                ignoreClaimChanges = false
            }
        }

        footer.button2.setOnClickListener { dismiss() }

        footer.button3.setOnClickListener { dismiss() }

        footer.button1.setOnClickListener {
            // With no status selected, an error dialog is shown and the fragment stays open.
            if (!claimChecked) {
                AlertDialogHelper.showErrorDialog(requireActivity(), null, getString(R.string.claim_status_required))
            } else {
                filter?.let { valid->
                    listener?.onClaimFilterApplied(valid)
                }
                dismiss()
            }
        }
    }

    /**
     * Keeps claim checkboxes in sync with the stored claim status.
     */
    private fun syncClaimCheckboxes(options: List<MaterialCheckBox>) {
        val footer = viewBinding.footer
        val current = filter?.localClaimStatus
        // A null label leaves the boxes as they are and does not change claimChecked.
        if (current != null) {
            for (option in options) {
                option.isChecked = option.text.toString().equals(current, ignoreCase = true)
                if (option.isChecked) {
                    // This only ever sets claimChecked to true; clearing it happens in the
                    // checkbox handler.
                    claimChecked = option.isChecked
                }
            }
        }
    }

    /**
     * Names this screen "ClaimsFilterScreen" for the screen view record.
     */
    override fun getScreenView(): DatdogScreenview {
        return DatdogScreenview("ClaimsFilterScreen")
    }

    /**
     * Defines callbacks for claim filter updates.
     */
    interface ClaimsFilterListener {
        /**
         * Receives the same AdvancedFilter object the fragment edited, not a copy made here.
         */
        fun onClaimFilterApplied(currentFilter: AdvancedFilter)
    }

    /**
     * Must be called after creation, because the listener is not part of the arguments and is not
     * restored with them.
     */
    fun setFilterListener(_listener: ClaimsFilterListener) {
        listener = _listener }
}
