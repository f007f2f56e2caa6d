/*
 * Keeps one card's views and the alarm last passed to bind. init wires each view to a listener
 * class once; those classes read and change holder.alarm in place, then refresh views through the
 * public helpers here. bind sets isBinding around its view updates so the switch listener ignores
 * changes that bind itself makes. Every helper dereferences alarm with !!, so none may run before
 * the first bind, and the expanded or collapsed state lives only in the extra view's visibility.
 */
package com.garnolor.card

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.garnolor.R
import com.garnolor.alarm.NacAlarm
import com.garnolor.main.NacMainActivity
import com.garnolor.util.NacCalendar
import com.garnolor.view.quickToast

/**
 * An alarm's card in the list: a summary that is always shown, and more options that show when
 * the card is expanded. Its views' handlers are the listener classes beside it.
 */
class NacCardHolder(root: View) : RecyclerView.ViewHolder(root) {

    /** Called when the card's switch turns its alarm on or off, for [activity]. */
    class OnCardSwitchChangedListener(val activity: NacMainActivity, val cardHolder: NacCardHolder)

    /** Called when the card's time is clicked, for [activity]. */
    class OnCardTimeClickedListener(val activity: NacMainActivity, val cardHolder: NacCardHolder)

    /** Called when the card changed its alarm. */
    fun interface OnCardUpdatedListener {
        fun onCardUpdated(card: NacCardHolder, alarm: NacAlarm)
    }

    /** Called when the card's dismiss options are clicked. */
    fun interface OnCardDismissOptionsClickedListener {
        fun onCardDismissOptionsClicked(card: NacCardHolder, alarm: NacAlarm)
    }

    /** Called when the card's media is clicked. */
    fun interface OnCardMediaClickedListener {
        fun onCardMediaClicked(card: NacCardHolder, alarm: NacAlarm)
    }

    /** Called when the card's snooze options are clicked. */
    fun interface OnCardSnoozeOptionsClickedListener {
        fun onCardSnoozeOptionsClicked(card: NacCardHolder, alarm: NacAlarm)
    }

    /** Called when the card's flashlight button turned its alarm's flashlight on or off. */
    fun interface OnCardUseFlashlightChangedListener {
        fun onCardUseFlashlightChanged(card: NacCardHolder, alarm: NacAlarm)
    }

    /** The alarm the card shows. */
    var alarm: NacAlarm? = null

    /** Whether the views are being set from the alarm, when their listeners must not act. */
    var isBinding = false

    /** The card's listeners. */
    var onCardSwitchChangedListener: OnCardSwitchChangedListener? = null
    var onCardTimeClickedListener: OnCardTimeClickedListener? = null
    var onCardUpdatedListener: OnCardUpdatedListener? = null
    var onCardDismissOptionsClickedListener: OnCardDismissOptionsClickedListener? = null
    var onCardMediaClickedListener: OnCardMediaClickedListener? = null
    var onCardSnoozeOptionsClickedListener: OnCardSnoozeOptionsClickedListener? = null
    var onCardUseFlashlightChangedListener: OnCardUseFlashlightChangedListener? = null

    /** The views. */
    private val timeView: TextView = root.findViewById(R.id.nac_time)
    private val switch: CompoundButton = root.findViewById(R.id.nac_switch)
    private val summaryDaysView: TextView = root.findViewById(R.id.nac_summary_days)
    private val skipNextAlarmIcon: View = root.findViewById(R.id.nac_summary_skip_next_alarm_icon)
    private val dismissEarlyButton: View = root.findViewById(R.id.nac_dismiss_early)
    private val extraView: View = root.findViewById(R.id.nac_extra)
    /**
     * setDayOfWeek pairs this list with NacCalendar.Day.entries by index, so the order of these
     * ids must match that enum's order.
     */
    private val dayButtons: List<CompoundButton> = listOf(R.id.nac_day_sunday,
        R.id.nac_day_monday, R.id.nac_day_tuesday, R.id.nac_day_wednesday,
        R.id.nac_day_thursday, R.id.nac_day_friday, R.id.nac_day_saturday)
        .map { root.findViewById(it) }
    private val repeatButton: MaterialButton = root.findViewById(R.id.nac_repeat)
    private val mediaButton: MaterialButton = root.findViewById(R.id.nac_media)
    private val flashlightButton: MaterialButton = root.findViewById(R.id.nac_flashlight)

    /**
     * Set once per holder; because the listeners look at holder.alarm when fired, they follow
     * whichever alarm was bound last.
     */
    init {
        val header = root.findViewById<View>(R.id.nac_header)
        // The header view doubles as cardView, the view that gives haptic feedback on a click.
        header.setOnClickListener(NacCardHolderHeaderClickListener(this, header))
        timeView.setOnClickListener(NacCardHolderTimeClickListener(this))
        switch.setOnCheckedChangeListener(NacCardHolderSwitchListener(this))
        // The shared listener classes also serve the ringing screen and the option dialogs, which
        // pass 1 and themselves; a card passes 0 and this holder.
        dismissEarlyButton.setOnClickListener(NacDismissEarlyOrBlinkClickListener(0, this))
        repeatButton.setOnLongClickListener(NacCardHolderRepeatLongClickListener(this))
        mediaButton.setOnClickListener(NacMediaOrEasySnoozeClickListener(0, this))
        flashlightButton.setOnClickListener(NacFlashlightOrEasySnoozeOrBoldDateClickListener(0, this))
        root.findViewById<View>(R.id.nac_snooze_options)
            .setOnClickListener(NacSnoozeOptionsOrShowDateClickListener(0, this))
        root.findViewById<View>(R.id.nac_dismiss_options)
            .setOnClickListener(NacCardHolderDismissOptionsClickListener(this))
    }

    /** Shows [alarm] in the card, without its listeners acting. */
    fun bind(alarm: NacAlarm) {
        // Raised before any view changes, since setting switch.isChecked below would otherwise run
        // the switch listener, which saves the alarm.
        isBinding = true
        this.alarm = alarm
        timeView.text = itemView.context.getString(R.string.message_alarm_time, alarm.hour, alarm.minute)
        switch.isChecked = alarm.isEnabled
        mediaButton.text = alarm.mediaTitle.ifEmpty { itemView.context.getString(R.string.default_media) }
        flashlightButton.isChecked = alarm.shouldUseFlashlight
        setSummaryDaysView()
        setSummarySkipNextAlarmIcon()
        // The extra view's visibility is left alone, so a rebound card stays open or shut as it
        // was.
        refreshExtraView()
        collapseRefresh()
        isBinding = false
    }

    /**
     * Whether the alarm may be changed now. A ringing alarm may not: the user is told, and the
     * caller puts back what the click changed.
     */
    fun checkCanModifyAlarm(): Boolean {
        // The !! throws before the first bind; isActive is the flag that blocks every change from
        // the card's listeners.
        if (alarm!!.isActive) {
            quickToast(itemView.context, R.string.error_message_modify_active_alarm)
            return false
        }
        return true
    }

    /** Whether only the summary shows. */
    fun isCollapsed() = extraView.visibility != View.VISIBLE

    /** Whether the extra options show. */
    fun isExpanded() = extraView.visibility == View.VISIBLE

    /** Shows the extra options. */
    fun expand() {
        extraView.visibility = View.VISIBLE
    }

    /** Hides the extra options. */
    fun collapse() {
        // GONE rather than INVISIBLE, so a collapsed card takes no room for the hidden options;
        // isCollapsed counts any state but VISIBLE as collapsed.
        extraView.visibility = View.GONE
    }

    /**
     * Refreshes what the summary shows besides the days: the dismiss early button shows while
     * the alarm can be dismissed early and its next occurrence is not dismissed already.
     */
    fun collapseRefresh() {
        val alarm = alarm!!
        // The next occurrence's time in millis is compared exactly with timeOfDismissEarlyAlarm,
        // so the button hides once that very occurrence was dismissed early.
        val next = NacCalendar.getNextAlarmDay(alarm, false).timeInMillis
        // For example, with canDismissEarly and isEnabled true, skip false and next equal to
        // timeOfDismissEarlyAlarm, the button is GONE; any other next time makes it VISIBLE.
        dismissEarlyButton.visibility = if (alarm.canDismissEarly && alarm.isEnabled
            && !alarm.shouldSkipNextAlarm && next != alarm.timeOfDismissEarlyAlarm) View.VISIBLE
        else View.GONE
    }

    /** Refreshes the extra options from the alarm. */
    fun refreshExtraView() {
        // Refreshes only the day buttons and the repeat button; the summary line is refreshed by
        // separate calls.
        setDayOfWeek()
        setRepeatButton()
    }

    /** Refreshes the extra options, then shows only the summary. */
    fun refreshExtraViewWithCollapse() {
        refreshExtraView()
        collapseRefresh()
        // Collapsed last, so the card closes after its views already show the changed alarm.
        collapse()
    }

    /** Shows the alarm's days in the summary. */
    fun setSummaryDaysView() {
        val alarm = alarm!!
        val context = itemView.context
        summaryDaysView.text = when {
            // An empty day set shows days_once, whatever shouldRepeat is.
            alarm.days.isEmpty() -> context.getString(R.string.days_once)
            // Every day collapses to days_every_day only while repeat is on; all days without
            // repeat are listed by name.
            alarm.days.size == NacCalendar.Day.entries.size && alarm.shouldRepeat ->
                context.getString(R.string.days_every_day)
            else -> {
                val names = context.resources.getStringArray(R.array.days_of_week)
                // Names are taken from days_of_week by ordinal, in the set's iteration order, e.g.
                // two days give their names joined by a comma and a space.
                alarm.days.joinToString(", ") { names[it.ordinal] }
            }
        }
    }

    /** Shows the skip icon in the summary when the next occurrence is skipped. */
    fun setSummarySkipNextAlarmIcon() {
        skipNextAlarmIcon.visibility = if (alarm!!.shouldSkipNextAlarm) View.VISIBLE else View.GONE
    }

    /** Checks the buttons of the alarm's days. */
    fun setDayOfWeek() {
        val days = alarm!!.days
        // A button is checked exactly when its day is in the set, so stale checks from a previous
        // alarm are cleared.
        dayButtons.forEachIndexed { i, button -> button.isChecked = NacCalendar.Day.entries[i] in days }
    }

    /** Checks the repeat button when the alarm repeats. */
    fun setRepeatButton() {
        repeatButton.isChecked = alarm!!.shouldRepeat
    }

    /** Tells the listener that the card changed its alarm. */
    fun callOnCardUpdatedListener() {
        // The listener gets the holder's own alarm instance, already changed in place; nothing is
        // sent when no listener is set.
        onCardUpdatedListener?.onCardUpdated(this, alarm!!)
    }
}
