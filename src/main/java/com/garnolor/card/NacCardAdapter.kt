/*
 * Feeds submitted alarm lists into a RecyclerView, diffed with DIFF. onCreateViewHolder inflates a
 * card and hands the new holder to onCardCreated once. Each bind passes the position's alarm to
 * NacCardHolder.bind, so the same holder shows different alarms over time.
 */
package com.garnolor.card

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.garnolor.R
import com.garnolor.alarm.NacAlarm

/**
 * Makes a card for each alarm of the list, and lets [onCardCreated] set its listeners.
 */
class NacCardAdapter(
    private val onCardCreated: (NacCardHolder) -> Unit
) : ListAdapter<NacAlarm, NacCardHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NacCardHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.card_frame, parent, false)
        // onCardCreated runs once per holder, not per bind, so listeners it sets must read
        // holder.alarm when fired rather than capture an alarm.
        return NacCardHolder(root).also(onCardCreated)
    }

    override fun onBindViewHolder(holder: NacCardHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {

        /**
         * Alarms are the same item by id. Each change of the table reads the alarms anew, so a
         * new instance is shown again in case it differs, in the same card view: a payload keeps
         * the change animation from binding it into another card, whose expanded state differs.
         */
        private val DIFF = object : DiffUtil.ItemCallback<NacAlarm>() {
            override fun areItemsTheSame(oldItem: NacAlarm, newItem: NacAlarm) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: NacAlarm, newItem: NacAlarm) = oldItem === newItem
            override fun getChangePayload(oldItem: NacAlarm, newItem: NacAlarm) = newItem
        }
    }
}
