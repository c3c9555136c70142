/*
 * Shows the user's dependents in a list, either to pick one and hand it back to the previous
 * activity, or, when opened from the payment cards flow, to delete one. onCreate reads the flags
 * that newInstance stored and registers a fragment result listener. onViewCreated then runs
 * setupView, which starts collecting events from two view models, builds the adapter and shows the
 * dependents cached in AppDataStore, or asks accountsViewModel to fetch them when the cache is
 * empty. Load events and most add/edit/delete results end in refreshList, which reorders and
 * filters the cached list before giving it to the adapter. A chosen or deleted dependent leaves
 * through returnResult, which sets RESULT_OK on the hosting DependentsActivity and finishes it.
 */
package com.ixbedor.mobile30.feature.dependents.fragments

import app.accounts.AccountsViewModel
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MainScreenBinding
import com.ixbedor.mobile30.data.AppDataStore
import com.ixbedor.mobile30.feature.dependents.activities.DependentsActivity
import com.ixbedor.mobile30.feature.dependents.adapters.DependentsAdapter
import com.ixbedor.mobile30.feature.dependents.models.Dependent
import com.ixbedor.mobile30.feature.dependents.repository.DependentsRepository
import com.ixbedor.mobile30.feature.payment_cards.models.Cards
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import app.dialogs.AlertDialogHelper as DialogUtils
import javax.inject.Inject
import kotlinx.coroutines.launch
import payments.viewmodel.PaymentViewModel
import resources.Strings
import viewmodel.DependentsViewModel

class DependentsFragment: Hilt_DependentsFragment() {
    /**
     * Read from the arguments in onCreate; when true, item taps delete instead of return, card
     * holders are hidden and the empty text changes.
     */
    private var fromPaymentCards: Boolean = false

    @Inject
    lateinit var appData: AppDataStore
    private lateinit var viewBinding: MainScreenBinding
    private val dependentsViewModel: DependentsViewModel by activityViewModels()
    /**
     * Scoped to this fragment, unlike dependentsViewModel, which is shared with the activity.
     */
    private val accountsViewModel: AccountsViewModel by viewModels()
    private val paymentViewModel: PaymentViewModel by viewModels()
    private lateinit var dependentsAdapter: DependentsAdapter
    /**
     * Dependent to highlight and scroll to; add and edit results replace it.
     */
    private var selectedDependent: Dependent? = null
    /**
     * Picking mode: the primary dependent is kept at the top of the list instead of being removed.
     */
    private var dependentsSelection: Boolean = false

    companion object {
        private val TAG = DependentsFragment::class.java.simpleName

        /**
         * The bundle keys written here must match the ones onCreate reads back.
         */
        fun newInstance(
            dependentsSelection: Boolean,
            selectedDependent: Dependent?,
            fromPaymentCards: Boolean
        ): DependentsFragment {
            val fragment = DependentsFragment()
            val args = Bundle()
            args.putBoolean("DEPENDENTS_SELECTION", dependentsSelection)
            args.putParcelable("SELECTED_DEPENDENT", selectedDependent)
            args.putBoolean("FROM_PAYMENT_CARDS", fromPaymentCards)
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * With no arguments this is the add call also used by the header left button and the cancel
     * button; the edit listener passes true and the tapped dependent.
     */
    private fun saveDependent(editing: Boolean = false, dependent: Dependent? = null) {
        dependentsViewModel.saveDependent(
            editing,
            dependent,
            fromPaymentCards,
        )
    }

    private fun returnResult(dependent: Dependent) {
        //If we picked a dependent, return the result to the calling screen (from the backstack)
        val activity = requireActivity() as DependentsActivity
        // The previous screen name is loaded as a class, so a null name throws at !! and a name
        // that is not a class makes Class.forName throw ClassNotFoundException.
        val previousScreenName = activity.getPreviousScreenName()

        //Include the selected dependent
        val intent = Intent(requireActivity(), Class.forName(previousScreenName!!))
        intent.putExtra("SELECTED_DEPENDENT", dependent)
        // The result is set before finish so it is delivered with the closing activity.
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    /**
     * Drops every dependent whose first and last names both match, ignoring case, those of any
     * Cards in the recent items. For example, dependent "Ana Ruiz" and card "ANA RUIZ" mean Ana is
     * removed. Removal happens on a copy while the input list is iterated.
     */
    private fun filterOutCardHolders(dependents: ArrayList<Dependent>): MutableList<Dependent> {
        val filteredList = dependents.toMutableList()
        dependents.forEach { dependent ->
            appData.getRecentItems().filterIsInstance<Cards>().forEach { card ->
                if (card.firstName.equals(dependent.firstName, true) &&
                    card.lastName.equals(dependent.lastName, true))
                    filteredList.remove(dependent)
            }
        }
        return filteredList
    }

    private fun setupView() {

        observeFlows()

        // Only the title differs between the two headers; both set the same button texts and hide
        // the footer.
        if (dependentsSelection && !fromPaymentCards) setSelectionHeader() else setDefaultHeader()

        //Create the adapter and set listeners
        dependentsAdapter = DependentsAdapter(dependentsSelection, fromPaymentCards, listener = object: DependentsAdapter.DependentsListener {
            override fun onDependentSelected(dependent: Dependent) {
                // In payment cards mode the screen does not close here; returnResult runs later,
                // when DependentDeletedEvent arrives.
                if (fromPaymentCards) {

                    //Try to delete dependent and wait for success or error from the viewmodel
                    paymentViewModel.deleteDependent(dependent)

                } else returnResult(dependent)

            }

            override fun onDependentEditClick(dependent: Dependent) {
                saveDependent(true, dependent)
            }
        })

        // Only the left header button stays visible, and it starts the add flow.
        viewBinding.header.rightButton.visibility = View.INVISIBLE
        viewBinding.header.backButton.visibility = View.INVISIBLE

        viewBinding.header.leftButton.visibility = View.VISIBLE
        viewBinding.header.leftButton.setOnClickListener { saveDependent() }

        //Create the list
        viewBinding.list.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        viewBinding.list.adapter = dependentsAdapter

        viewBinding.cancelButton.setOnClickListener {
            saveDependent(false, null)
        }

        // Both buttons lead to the same add call; updateVisibility shows only one of them at a
        // time.
        viewBinding.confirmButton.setOnClickListener {
            //Forward the click to the cancel button
            viewBinding.cancelButton.performClick()
        }

        // Must run after the adapter is assigned, because refreshList uses the lateinit
        // dependentsAdapter.
        loadDependentsIfNeeded()
    }

    private fun setSelectionHeader() {
        viewBinding.header.headerTitle.text = getString(Strings.selectDependentTitle)
        viewBinding.confirmButton.text = getString(Strings.addDependent)
        viewBinding.cancelButton.text = getString(Strings.addDependent)
        viewBinding.footer.visibility = View.GONE
    }

    private fun setDefaultHeader() {
        viewBinding.header.headerTitle.text = getString(Strings.dependentsTitle)
        viewBinding.confirmButton.text = getString(Strings.addDependent)
        viewBinding.cancelButton.text = getString(Strings.addDependent)
        viewBinding.footer.visibility = View.GONE
    }

    private fun observeFlows() {
        // Bound to the view lifecycle, so collection stops when the view is destroyed and
        // viewBinding is never touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            accountsViewModel.events.collect { event ->
                when (event) {
                    is AccountsViewModel.UiEvent.Loading -> showProgress()
                    is AccountsViewModel.UiEvent.DependentsLoaded -> {
                        hideProgress()
                        // refreshList reads the list from appData, not from the event.
                        refreshList()
                    }
                    is AccountsViewModel.UiEvent.DependentsError -> {
                        // A load error only hides progress and leaves the list as it was.
                        hideProgress()
                    }
                    is AccountsViewModel.UiEvent.Failed -> {
                        hideProgress()
                        DialogUtils.showRestartDialog(requireActivity())
                    }
                    else -> {}
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            paymentViewModel.events.collect { event ->
                when (event) {
                    is PaymentViewModel.PaymentEvent.LoadingEvent -> showProgress()
                    is PaymentViewModel.PaymentEvent.DependentDeletedEvent -> {
                        hideProgress()
                        // The deleted dependent is what gets returned to the previous screen.
                        returnResult(event.dependent)
                    }
                    is PaymentViewModel.PaymentEvent.ProviderErrorEvent -> {
                        hideProgress()
                        DialogUtils.showMessageDialog(requireActivity(), null, event.error)
                    }
                    is PaymentViewModel.PaymentEvent.GenericFailureEvent -> {
                        hideProgress()
                        DialogUtils.showRestartDialog(requireActivity())
                    }
                    else -> {}
                }
            }
        }
    }

    private fun loadDependentsIfNeeded() {
        // An empty cache triggers a fetch whose DependentsLoaded event refreshes the list later;
        // otherwise the cached list is shown at once.
        val hasExistingData = appData.getDependents().isNotEmpty()
        if (!hasExistingData) {
            //Get the current dependents list
            accountsViewModel.loadDependents()
        } else {
            //Let's refresh our list
            refreshList()
        }
    }

    private fun refreshList() {
        // Works on a copy, so removing and reordering do not change the stored list.
        var dependents = appData.getDependents().toMutableList()

        //Remove the dependent marked as primary, and put it at the top of the list when selecting
        var primary: Dependent? = null
        for (dependent in dependents) {
            // Matched against the localized primary relationship text, ignoring case; if several
            // match, the last one wins.
            if (dependent.relationship.equals(getString(Strings.primaryRelationship), ignoreCase = true)) primary = dependent
        }
        // The primary is always removed and put back at index 0 only in picking mode. For example,
        // [Bob, Ann(primary), Cy] becomes [Ann, Bob, Cy] when picking and [Bob, Cy] otherwise.
        if (primary != null) {
            dependents.remove(primary)
            if (dependentsSelection) {
                dependents.add(0, primary)
            }
        }
        //Also remove any card holders from the list if in payment card section
        if (fromPaymentCards)
            // The ArrayList cast depends on toMutableList returning an ArrayList, which also holds
            // for the filtered list passed to the adapter.
            dependents = filterOutCardHolders(dependents as ArrayList<Dependent>)

        val isDependentsEmpty = dependents.isEmpty()
        // An empty list switches to the empty message and the add button.
        updateVisibility(!isDependentsEmpty)
        //Assign dependents list to the adapter
        dependentsAdapter.setDependents(dependents as ArrayList<Dependent>, selectedDependent)
        //If we have a selected dependent, scroll to that dependent in the list
        if (selectedDependent?.id != null) {
            // Scrolls to each index whose id matches, so with duplicates the last scroll request
            // wins.
            val id = selectedDependent?.id as String
            dependents.forEachIndexed { index, dependent ->
                if (id.equals(dependent.id)) {
                    viewBinding.list.smoothScrollToPosition(index)
                }
            }
        }
    }

    private fun updateVisibility(dependentsFound: Boolean) {
        // The text is set on every call but is only visible when the list is empty.
        viewBinding.titleText.text = getString(if (fromPaymentCards) Strings.noCardDependents else Strings.noDependents)
        if (dependentsFound) {
            viewBinding.titleText.visibility = View.GONE
            viewBinding.list.visibility = View.VISIBLE
            viewBinding.confirmButton.visibility = View.VISIBLE
            // With data shown, confirmButton is the add button; with no data, cancelButton takes
            // that role.
            viewBinding.cancelButton.visibility = View.GONE
        } else {
            viewBinding.titleText.visibility = View.VISIBLE
            viewBinding.list.visibility = View.GONE
            viewBinding.confirmButton.visibility = View.GONE
            viewBinding.cancelButton.visibility = View.VISIBLE
        }
    }

    override fun getScreenView(): DatdogScreenview {
        // Same condition as the header, so the reported screen title matches the visible one.
        val title = if (dependentsSelection && !fromPaymentCards) getString(Strings.selectDependentTitle) else getString(Strings.dependentsTitle)
        return DatdogScreenview(title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            dependentsSelection = it.getBoolean("DEPENDENTS_SELECTION")
            // From TIRAMISU the typed getParcelable is used; older versions cast, and a value of
            // another type becomes null.
            selectedDependent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("SELECTED_DEPENDENT", Dependent::class.java)
            } else {
                it.getParcelable<Parcelable>("SELECTED_DEPENDENT") as? Dependent
            }
            fromPaymentCards = it.getBoolean("FROM_PAYMENT_CARDS")
        }

        // Registered in onCreate so results posted under "REQUEST_KEY" reach this fragment once it
        // is started again.
        setFragmentResultListener("REQUEST_KEY") { requestKey, bundle ->
            val action = bundle.getString("DEPENDENT_ACTION")
            val dependent: Dependent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("UPDATED_DEPENDENT", Dependent::class.java)
            } else {
                bundle.getParcelable<Parcelable>("UPDATED_DEPENDENT") as? Dependent
            }
            // Results are ignored while the fragment is not visible or when no dependent came
            // back.
            if (isVisible && dependent != null) {
                if (action == DependentsRepository.DependentAction.ADD.toString()) {
                    // A new dependent added while picking is returned right away; otherwise it
                    // becomes the selected one and the list is redrawn.
                    if (dependentsSelection && !fromPaymentCards)
                        returnResult(dependent)
                    else {
                        selectedDependent = dependent
                        refreshList()
                    }
                }
                else if (action == DependentsRepository.DependentAction.DELETE.toString())
                    // A delete only redraws the list and keeps the current selectedDependent.
                    refreshList()
                else if (action == DependentsRepository.DependentAction.EDIT.toString()) {
                    selectedDependent = dependent
                    refreshList()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before onViewCreated runs setupView, which uses it throughout.
        viewBinding =
            MainScreenBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }
}
