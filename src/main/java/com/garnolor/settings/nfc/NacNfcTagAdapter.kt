/*
 * Binds saved NFC tags to rows. ListAdapter diffs each submitted list with the callback below, so
 * only rows that changed are rebound. A delete tap goes to the listener with the fragment hosting
 * the list, the tag and the row's position.
 */
package com.garnolor.settings.nfc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garnolor.R
import com.garnolor.alarm.options.nfc.db.NacNfcTag
import com.garnolor.shared.NacSharedPreferences

/**
 * Shows each saved NFC tag, with its name, its id and a delete button.
 */
class NacNfcTagAdapter(
    /** The app's settings. */
    val sharedPreferences: NacSharedPreferences
) : ListAdapter<NacNfcTag, NacNfcTagAdapter.ViewHolder>(DIFF) {

    /** One tag's row. */
    class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        val nameView: TextView = root.findViewById(R.id.nfc_tag_name)
        val idView: TextView = root.findViewById(R.id.nfc_tag_id)
        val deleteButton: View = root.findViewById(R.id.nfc_tag_delete)
    }

    /** Told what the user asks of a tag. */
    var onModifyRequestListener: OnNfcTagModifyRequestListener? = null

    /**
     * Inflated against the parent for its layout params but not attached, since RecyclerView
     * attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.nfc_tag_row, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tag = getItem(position)
        holder.nameView.text = tag.name
        holder.idView.text = tag.nfcId
        // The tag is fixed at bind time, but the position is read on tap, since rows move without
        // rebinding; it is NO_POSITION, -1, while the row is being removed.
        holder.deleteButton.setOnClickListener { view ->
            // The list lives in the fragment that the listener acts for
            onModifyRequestListener?.onDeleteRequest(view.findFragment(), tag,
                holder.bindingAdapterPosition)
        }
    }

    companion object {

        /** Tags are the same item by id, and the same content by name and tag id. */
        private val DIFF = object : DiffUtil.ItemCallback<NacNfcTag>() {
            // Matching ids make DiffUtil treat two rows as one item that may have changed, not as
            // a removal and an insert.
            override fun areItemsTheSame(oldItem: NacNfcTag, newItem: NacNfcTag) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: NacNfcTag, newItem: NacNfcTag) =
                oldItem.name == newItem.name && oldItem.nfcId == newItem.nfcId
        }
    }
}
