/*
 * On a long press of the repeat button, clears skip, repeat and days on the card's alarm unless it
 * is ringing. It then refreshes the day, repeat and summary views and reports through
 * callOnCardUpdatedListener.
 */
package com.garnolor.card

import android.view.View
import com.garnolor.util.NacCalendar

class NacCardHolderRepeatLongClickListener(
    @JvmField val holder: NacCardHolder
) : View.OnLongClickListener {

    /**
     * Clears every repeat day and turns repeat off. Returns true either way, so the long click is
     * always consumed.
     */
    override fun onLongClick(view: View): Boolean {
        if (holder.checkCanModifyAlarm()) {
            holder.alarm!!.shouldSkipNextAlarm = false
            holder.alarm!!.shouldRepeat = false
            holder.alarm!!.days = NacCalendar.Day.valueToDays(0)
            holder.setDayOfWeek()
            holder.setRepeatButton()
            holder.setSummaryDaysView()
            holder.setSummarySkipNextAlarmIcon()
            holder.callOnCardUpdatedListener()
            return true
        }
        return true
    }
}
