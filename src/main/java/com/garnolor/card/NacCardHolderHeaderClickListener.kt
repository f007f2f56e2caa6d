/*
 * Flips a card between summary and expanded by the extra view's visibility, then buzzes cardView,
 * which NacCardHolder sets to the same header view that was clicked.
 */
package com.garnolor.card

import android.view.View
import com.garnolor.view.performHapticFeedback

class NacCardHolderHeaderClickListener(
    @JvmField val holder: NacCardHolder,
    @JvmField val cardView: View
) : View.OnClickListener {

    override fun onClick(view: View) {
        // A collapsed card expands; an expanded card or any other state collapses.
        if (holder.isCollapsed()) {
            holder.expand()
        } else if (holder.isExpanded()) {
            holder.collapse()
        } else {
            holder.collapse()
        }
        // Haptic feedback fires whichever branch ran.
        cardView.performHapticFeedback()
    }
}
