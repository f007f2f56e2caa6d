/*
 * Opens the dismiss options for the card's alarm through the holder's listener, only when
 * checkCanModifyAlarm allows; a ringing alarm gets only the toast.
 */
package com.garnolor.card

import android.view.View
import com.garnolor.view.performHapticFeedback

class NacCardHolderDismissOptionsClickListener(
    @JvmField val holder: NacCardHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (holder.checkCanModifyAlarm()) {
            holder.onCardDismissOptionsClickedListener?.onCardDismissOptionsClicked(holder, holder.alarm!!)
        }
        // Haptic feedback fires even when the alarm cannot be modified and nothing opens.
        view.performHapticFeedback()
    }
}
