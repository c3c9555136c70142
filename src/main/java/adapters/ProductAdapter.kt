/*
 * The adapter keeps the list it was given and changes that list in place. setProducts swaps in new
 * contents and redraws every row. Binding puts the product in the title and joins the non-blank
 * maker and category into the subtitle.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CompatTextPairBinding
import com.ixbedor.mobile30.feature.eligible_scanner.models.EligibleScannerItem

/**
 * The scanner's result list: each row shows the product and, below it, its maker and category.
 */
class ProductAdapter(private val products: ArrayList<EligibleScannerItem>) :
    RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {

    class ProductViewHolder(val binding: CompatTextPairBinding) : RecyclerView.ViewHolder(binding.root)

    fun setProducts(newProducts: List<EligibleScannerItem>) {
        /**
         * This clears the caller's own ArrayList, since the constructor keeps that reference and
         * makes no copy.
         */
        products.clear()
        products.addAll(newProducts)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductViewHolder(CompatTextPairBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item = products[position]
        holder.binding.titleText.text = item.product
        // E.g. maker Acme with a blank category gives "Acme"; if both are null or blank, the
        // result is an empty string.
        val details = listOfNotNull(item.manufacturer, item.category).filter { it.isNotBlank() }.joinToString(" · ")
        holder.binding.subtitleText.text = details
        // With no details the subtitle is hidden, so the row shows only the title.
        holder.binding.subtitleText.visibility = if (details.isEmpty()) View.GONE else View.VISIBLE
    }
}
