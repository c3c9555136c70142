/*
 * Lets the user find eligible products by typing a query or scanning a barcode, and shows the
 * results in a list. Typed text goes through SearchTextWatcher to the view model's search. A
 * scanned code is written into the same search field, so it takes the same path. The view model's
 * products flow is collected while the activity is at least STARTED, and each UiState is turned
 * into progress, list, empty-text or dialog changes. The binding must be inflated before init and
 * the observer run, because both touch its views.
 */
package com.ixbedor.mobile30.feature.eligible_scanner.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialogs.AlertDialogHelper as DialogUtils
import app.resources2.R
import app.ui.binding.SearchScreenBinding
import adapters.ProductAdapter
import eligible.EligibleScannerViewModel
import kotlinx.coroutines.flow.FlowCollector
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning
import com.ixbedor.mobile30.feature.eligible_scanner.models.EligibleScannerItem
import com.ixbedor.mobile30.feature.login_screen.models.DatdogScreenview
import com.ixbedor.mobile30.utils.AppLogger
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EligibleScannerActivity : Hilt_EligibleScannerActivity() {
    private val logger = AppLogger(EligibleScannerActivity::class.java.simpleName)
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: SearchScreenBinding
    /**
     * Created in init with an empty list; showProducts logs an error and returns while this is
     * still null.
     */
    private var eligibleProductsAdapter: ProductAdapter? = null
    /**
     * Scoped to this activity and retained across configuration changes.
     */
    private val viewModel: EligibleScannerViewModel by viewModels()

    override fun getScreenView(): DatdogScreenview = DatdogScreenview("EligibleScannerScreen")
    override fun hasBottomNav(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = SearchScreenBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        init()
        // Collection starts after init, so the adapter already exists when the first state
        // arrives.
        observeProducts()
    }

    private fun init() {
        viewBinding.header.title.text = getString(R.string.eligible_scanner_title)
        viewBinding.header.subtitle.visibility = View.INVISIBLE
        viewBinding.header.backButton.setOnClickListener(::onBackClick)
        viewBinding.closeIcon.setOnClickListener(::onScanClick)
        // The watcher keeps a reference to the activity so it can reach the view model and string
        // resources.
        viewBinding.searchView.addTextChangedListener(SearchTextWatcher(viewBinding, this))
        viewBinding.avatar.setOnClickListener(::onClearClick)
        eligibleProductsAdapter = ProductAdapter(arrayListOf())
        viewBinding.list.layoutManager = LinearLayoutManager(this)
        viewBinding.list.adapter = eligibleProductsAdapter
        viewBinding.searchView.requestFocus()
        // Together with requestFocus, this opens the keyboard on the search field as the screen
        // appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }
    private fun onBackClick(view: View) {
        finish()
    }

    private fun onScanClick(view: View) {
        startBarcodeScan()
    }

    private class SearchTextWatcher(
        private val binding: SearchScreenBinding,
        private val activity: EligibleScannerActivity
    ) : TextWatcher {
        /**
         * Example: typing "a" (length 1) shows the too-short message, while "ab" (length 2) shows
         * the avatar clear control and calls search.
         */
        override fun afterTextChanged(editable: Editable?) {
            val query = editable.toString()
            // Search only once the query has at least two characters
            if (query.length > 1) {
                binding.avatar.visibility = View.VISIBLE
                activity.viewModel.search(query)
            } else {
                // Only visibility and the message change here; the adapter keeps whatever products
                // it last received.
                binding.avatar.visibility = View.GONE
                binding.toolbar.visibility = View.GONE
                binding.emptyText.visibility = View.VISIBLE
                binding.emptyText.text = activity.getString(R.string.search_query_too_short)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private fun onClearClick(view: View) {
        viewBinding.avatar.visibility = View.GONE
        // Clearing the text fires afterTextChanged with an empty query, so the too-short branch
        // runs as well.
        viewBinding.searchView.text?.clear()
    }


    private fun startBarcodeScan() {
        val scanner = GmsBarcodeScanning.getClient(this)
        scanner.startScan()
            .addOnSuccessListener { barcode ->
                logger.debug("barcode-success ${barcode.rawValue}")
                // A null rawValue leaves the field untouched. Otherwise setText triggers the
                // watcher, so a code of two or more characters starts a search.
                barcode.rawValue?.let { code ->
                    viewBinding.searchView.setText(code)
                    // Puts the cursor after the inserted code.
                    viewBinding.searchView.setSelection(code.length)
                }
            }
            .addOnCanceledListener { logger.debug("barcode-canceled") }
            .addOnFailureListener { e -> logger.error("barcode-failure ${e.stackTraceToString()}") }
    }

    override fun showProgressBar() {
        viewBinding.progress.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        viewBinding.progress.visibility = View.GONE
    }

    private fun observeProducts() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and starts again, with
            // a new collector, when it returns.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.products.collect(ProductsStateCollector(this@EligibleScannerActivity))
            }
        }
    }

    /**
     * Maps each state to the UI. Every branch except Loading hides the progress bar before showing
     * its result.
     */
    private suspend fun handleProductsState(state: EligibleScannerViewModel.UiState) {
        when (state) {
            is EligibleScannerViewModel.UiState.Loading -> showProgressBar()
            is EligibleScannerViewModel.UiState.Success -> {
                hideProgressBar()
                showProducts(state.products)
            }
            is EligibleScannerViewModel.UiState.Error -> {
                hideProgressBar()
                // Shows the error message in a dialog with a null title.
                DialogUtils.showMessageDialog(this, null, state.message)
            }
            is EligibleScannerViewModel.UiState.RestartRequired -> {
                hideProgressBar()
                DialogUtils.showRestartDialog(this)
            }
        }
    }

    private fun showProducts(products: ArrayList<EligibleScannerItem>?) {
        if (eligibleProductsAdapter == null) {
            logger.error("eligibleProductsAdapter not initialized yet")
            return
        }

        // Example: a null list or an empty list both hide the toolbar and show the
        // no-eligible-products text.
        if (products.isNullOrEmpty()) {
            viewBinding.toolbar.visibility = View.GONE
            viewBinding.emptyText.visibility = View.VISIBLE
            viewBinding.emptyText.text = getString(R.string.no_eligible_products)
        } else {
            viewBinding.toolbar.visibility = View.VISIBLE
            viewBinding.emptyText.visibility = View.GONE
            // The safe call repeats the null check made at the top of this method.
            eligibleProductsAdapter?.setProducts(products)
        }
    }

    private class ProductsStateCollector(
        private val activity: EligibleScannerActivity
    ) : FlowCollector<EligibleScannerViewModel.UiState> {
        /**
         * Forwards each emitted state to the activity, so states are handled one at a time in
         * emission order.
         */
        override suspend fun emit(value: EligibleScannerViewModel.UiState) {
            activity.handleProductsState(value)
        }
    }
}
