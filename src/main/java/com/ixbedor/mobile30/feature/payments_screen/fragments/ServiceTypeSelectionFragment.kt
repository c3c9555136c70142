/*
 * A dialog fragment that lists either category names or service types grouped by category, built
 * from a category-to-service-types map passed in its arguments. newInstance packs the map, the
 * mode flag, the selected service type and the selected category into a Bundle. onCreate unpacks
 * them, and onCreateView inflates the layout and lets setupViews pick which list to fill. Tapping
 * a row dismisses the dialog first and then hands the choice to the listener set through
 * setServiceTypeListener. The reported screen name also follows the mode.
 */
package com.ixbedor.mobile30.feature.payments_screen.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.payments.injection.HiltServiceTypeSelectionDialog
import app.resources2.R
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.feature.payments_screen.adapters.CategoriesAdapter
import com.ixbedor.mobile30.feature.payments_screen.adapters.CategoryServiceTypesAdapter
import com.ixbedor.mobile30.feature.payments_screen.models.ServiceType
import app.ui.binding.RecyclerListBinding
import kotlin.text.equals

class ServiceTypeSelectionFragment : HiltServiceTypeSelectionDialog() {
    private lateinit var viewBinding: RecyclerListBinding
    private var categoriesAdapter: CategoriesAdapter? = null
    private var serviceTypeAdapter: CategoryServiceTypesAdapter? = null
    private var isCategorySelection = false
    /**
     * Keys are category names and values are the service types under each. It is null when the
     * argument is absent, and on older APIs also when the stored value is not a HashMap.
     */
    private var serviceTypes: HashMap<String, ArrayList<ServiceType>>? = null
    private var selectedCategory: String? = null
    private var selectedServiceType: ServiceType? = null
    /**
     * Both callbacks use a safe call, so with no listener set, a tap only dismisses the dialog.
     */
    private var listener: ServiceTypeListener? = null

    interface ServiceTypeListener {
        fun onCategorySelected(category: String)
        fun onServiceTypeSelected(serviceType: ServiceType)
    }

    fun setServiceTypeListener(_serviceTypeListener: ServiceTypeListener) {
        listener = _serviceTypeListener
    }

    private fun setupViews() {
        // The mode is read from the arguments and fixed before the view exists, so each view shows
        // only one of the two lists.
        if (isCategorySelection) showCategories() else showServiceTypes()
        viewBinding.header.primaryButton.visibility = View.INVISIBLE
        viewBinding.header.backButton.visibility = View.INVISIBLE
        viewBinding.header.labelOne.visibility = View.VISIBLE
        // labelOne is the only close control wired here, because both header buttons are hidden.
        viewBinding.header.labelOne.setOnClickListener { dismiss() }
    }

    private fun showCategories() {
        // With no data, the placeholder label is shown and neither list gets an adapter.
        if (serviceTypes == null || serviceTypes!!.isEmpty()) {
            viewBinding.label.visibility = View.VISIBLE
        } else {
            viewBinding.header.labelThree.text = getString(R.string.select_category)
            viewBinding.secondaryList.visibility = View.GONE
            viewBinding.list.visibility = View.VISIBLE
            val categories = serviceTypes!!.keys

            // The "all categories" entry always comes first
            val categoriesList = ArrayList(categories)
            // For keys {"Water", "Power"}, the list becomes [all-categories label, then the keys
            // in the HashMap's iteration order, which is not defined].
            categoriesList.add(0, getString(R.string.all_categories))
            categoriesAdapter = CategoriesAdapter(categoriesList) {category ->
                dismiss()
                listener?.onCategorySelected(category)
            }

            viewBinding.list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireActivity())
            viewBinding.list.adapter = categoriesAdapter
        }
    }

    private fun showServiceTypes() {
        viewBinding.header.labelThree.text = getString(R.string.select_service_type)
        viewBinding.list.visibility = View.GONE
        viewBinding.secondaryList.visibility = View.VISIBLE

        val selectedItems = HashMap<String, ArrayList<ServiceType>>()

        // Matching ignores case and uses the localized all-categories label, so a null category or
        // that label shows every group. "Water" keeps only the "Water" entry, and a category
        // missing from the map leaves selectedItems empty.
        if (selectedCategory != null && !selectedCategory.equals(getString(R.string.all_categories), true)) {
            val items = selectedCategory?.let { serviceTypes!![selectedCategory] }

            items?.let { selectedItems.put(selectedCategory!!, it) }
        } else {
            selectedItems.putAll(serviceTypes!!)
        }

        // The adapter passes the row's category as its first argument, which is ignored here
        // because only the service type is reported.
        serviceTypeAdapter = CategoryServiceTypesAdapter(selectedItems) {_, serviceType ->
            dismiss()
            listener?.onServiceTypeSelected(serviceType)
        }

        viewBinding.secondaryList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireActivity())
        viewBinding.secondaryList.adapter = serviceTypeAdapter
    }

    override fun getScreenView() = DatdogScreenview(
        if (isCategorySelection) "ServiceCategoriesListScreen"
        else "ServiceTypeSelectionScreen"
    )

    /**
     * The unchecked cast covers the generic HashMap cast, and the deprecation covers the untyped
     * getParcelable and getSerializable used below API 33.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            isCategorySelection = getBoolean("IS_CATEGORY_SELECTION")
            // TIRAMISU is API 33, which added the typed overloads of getParcelable and
            // getSerializable.
            selectedServiceType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("SELECTED_SERVICE_TYPE", ServiceType::class.java)
            } else {
                getParcelable<Parcelable>("SELECTED_SERVICE_TYPE") as? ServiceType
            }
            selectedCategory = getString("SELECTED_CATEGORY")

            serviceTypes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The typed overload accepts only the raw HashMap class, so the key and value
                // types still need an unchecked cast.
                getSerializable("SERVICE_TYPE_LIST", HashMap::class.java) as HashMap<String, ArrayList<ServiceType>>?
            } else {
                getSerializable("SERVICE_TYPE_LIST") as? HashMap<String, ArrayList<ServiceType>>
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = RecyclerListBinding.inflate(layoutInflater, container, false)

        // Fragment runs onCreate before onCreateView, so the fields read from the arguments are
        // set by the time setupViews reads them.
        setupViews()

        return viewBinding.root
    }

    companion object {
        val TAG: String = ServiceTypeSelectionFragment::class.java.simpleName

        fun newInstance(
            categoryList: HashMap<String, ArrayList<ServiceType>>,
            isCategorySelection: Boolean,
            selectedServiceType: ServiceType?,
            selectedCategory: String?
        ): ServiceTypeSelectionFragment {
            val selectServiceTypeFragment = ServiceTypeSelectionFragment()
            val arguments = Bundle()

            arguments.putBoolean("IS_CATEGORY_SELECTION", isCategorySelection)
            arguments.putParcelable("SELECTED_SERVICE_TYPE", selectedServiceType)
            arguments.putSerializable("SERVICE_TYPE_LIST", categoryList)
            arguments.putString("SELECTED_CATEGORY", selectedCategory)

            selectServiceTypeFragment.arguments = arguments

            return selectServiceTypeFragment
        }
    }
}
