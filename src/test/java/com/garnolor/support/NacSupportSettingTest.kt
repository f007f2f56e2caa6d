/*
 * Checks the support preference's billing flow under Robolectric, where no app store service can
 * be reached. support() builds the main settings activity, clicks the support preference and takes
 * the fragment's flow object. The tests then call that object's billing callbacks directly, to
 * reach branches that a store would normally drive. Outcomes show up as toasts and as calls to
 * onSupportEventListener. The database is reset after each test.
 */
package com.garnolor.support

import android.content.Context
import android.os.Looper
import androidx.preference.Preference
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.garnolor.R
import com.garnolor.resetDatabase
import com.garnolor.settings.NacMainSettingActivity
import com.garnolor.settings.NacMainSettingFragment
import com.garnolor.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The support entry runs the billing flow; with no app store here it reports the billing error,
 * and the test's own calls drive the other branches.
 */
@RunWith(RobolectricTestRunner::class)
class NacSupportSettingTest {

    /**
     * The text every billing failure is expected to show. It is read once from resources, so the
     * assertions compare exact text.
     */
    private val error = ApplicationProvider.getApplicationContext<Context>()
        .getString(R.string.error_message_google_play_billing)

    /**
     * Set by support(), which keeps the built activity referenced for the rest of the test.
     */
    private lateinit var activity: NacMainSettingActivity

    @After
    fun tearDown() = resetDatabase()

    /**
     * Builds a billing result with only a response code set, which is enough for the tests to
     * choose which branch runs.
     */
    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    /**
     * Runs the work queued on the main looper, so toasts and callbacks posted there happen before
     * the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the support entry and returns its flow. */
    private fun support(): NacSupportSetting {
        // setup() takes the activity through create, start and resume, so the settings fragment is
        // attached before it is looked up.
        activity = Robolectric.buildActivity(NacMainSettingActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.settings_container) as NacMainSettingFragment
        // The click starts the billing flow. With no store, that flow ends in the error toast the
        // first test waits for.
        fragment.findPreference<Preference>(activity.getString(R.string.key_support))!!.performClick()
        return fragment.supportSetting!!
    }

    @Test
    fun noStoreOrNoProductReportsTheBillingError() {
        val setting = support()
        // The failure arrives asynchronously, so the test polls for the toast. The reset then
        // clears it, so the next assertion can only pass on a new toast.
        waitFor { ShadowToast.getTextOfLatestToast() == error }
        ShadowToast.reset()

        // A successful response with an empty product list is a second route to the same error.
        setting.onProductDetailsResponse(result(BillingResponseCode.OK), arrayListOf())
        idle()
        assertEquals(error, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun purchaseBranches() {
        val setting = support()
        // Counts support events. It must stay at zero until a consume succeeds.
        var supported = 0
        setting.onSupportEventListener = { supported++ }

        // A failed or pending purchase is not consumed
        setting.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null)
        setting.onPurchasesUpdated(result(BillingResponseCode.OK),
            listOf(Purchase("""{"purchaseToken":"t","purchaseState":4}""", "")))
        // A bought one is consumed; without a store the consume fails
        val bought = Purchase("""{"purchaseToken":"t","purchaseState":1}""", "")
        // Confirms that a JSON state of 1 parses as PURCHASED, so the next call really takes the
        // consume branch.
        assertEquals(Purchase.PurchaseState.PURCHASED, bought.purchaseState)
        setting.onPurchasesUpdated(result(BillingResponseCode.OK), listOf(bought))
        // Lets the consume attempt run. Without a store it cannot succeed, so no event is raised
        // yet.
        idle()
        assertEquals(0, supported)

        // The test calls the consume callback directly. An error keeps the count at zero, and an
        // OK response raises exactly one event.
        setting.onConsumeResponse(result(BillingResponseCode.ERROR), "t")
        assertEquals(0, supported)
        setting.onConsumeResponse(result(BillingResponseCode.OK), "t")
        assertEquals(1, supported)
    }
}
