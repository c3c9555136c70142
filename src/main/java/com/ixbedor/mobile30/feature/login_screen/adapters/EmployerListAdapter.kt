/*
 * Shows Employer entries as cards, each with a label and an icon, and reports the tapped employer
 * to a Listener supplied by the owner. The owner pushes data in through setEmployers, which
 * replaces the whole list and redraws every row.
 */
package com.ixbedor.mobile30.feature.login_screen.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardItemBinding
import com.ixbedor.mobile30.feature.login_screen.models.Employer

class EmployerListAdapter(private val listener: Listener) :
    RecyclerView.Adapter<EmployerListAdapter.EmployerViewHolder>() {

    private val employers: ArrayList<Employer> = ArrayList()

    /**
     * Clears the list and then copies in the given elements, so later edits to the caller's list
     * stay unseen until the next call.
     */
    fun setEmployers(_employerList: ArrayList<Employer>) {
        employers.clear()
        employers.addAll(_employerList.toList())
        notifyDataSetChanged()
    }

    interface Listener {
        fun onEmployerSelected(employer: Employer)
    }

    class EmployerViewHolder(
        val binding: CardItemBinding
    ) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmployerViewHolder {
        val binding =
            CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EmployerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EmployerViewHolder, position: Int) {
        val pos = holder.adapterPosition
        val employer = employers[pos]
        val binding = holder.binding
        // Taps on the card or the icon are forwarded to the label, so the listener is called from
        // one handler only.
        binding.root.setOnClickListener {
            binding.label.performClick()
        }
        binding.label.setOnClickListener {
            listener.onEmployerSelected(employers[pos])
        }
        binding.icon.setOnClickListener {
            binding.label.performClick()
        }
        binding.label.text = employer.employerName
    }

    override fun getItemCount() = employers.size
}
