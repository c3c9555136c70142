/*
 * Lists the type text of each ServiceType in one category. On a tap it passes the category name
 * and the tapped ServiceType to an optional listener. Because the category is fixed per adapter, a
 * nested list built by CategoryServiceTypesAdapter tells the shared listener which group the
 * selection came from.
 */
package com.ixbedor.mobile30.feature.payments_screen.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SingleTextBinding
import com.ixbedor.mobile30.feature.payments_screen.models.ServiceType

class ServiceTypesAdapter(
    private val category: String,
    private val serviceTypes: ArrayList<ServiceType>,
    private val listener: ServiceTypeListener?
) : RecyclerView.Adapter<ServiceTypesAdapter.ServiceTypeViewHolder>() {

    fun interface ServiceTypeListener {
        fun onServiceTypeSelected(category: String, serviceType: ServiceType)
    }

    class ServiceTypeViewHolder(val binding: SingleTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ServiceTypeViewHolder {
        val binding = SingleTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ServiceTypeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ServiceTypeViewHolder, position: Int) {
        val viewHolder = holder
        viewHolder.binding.text.text = serviceTypes[position].type
        viewHolder.binding.root.setOnClickListener {
            // With a null listener, rows still render but taps do nothing, because of the safe
            // call.
            listener?.onServiceTypeSelected(category, serviceTypes[position])
        }
    }

    override fun getItemCount(): Int = serviceTypes.size
}
