package com.garnolor.support

import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.common.collect.ImmutableList
import com.garnolor.BuildConfig
import com.garnolor.R

import kotlinx.coroutines.launch

/**
 * Support setting.
 */
class NacSupportSetting(private val fragmentActivity: FragmentActivity)
{
    /** Google Play Billing */
    private val billingClient = BillingClient.newBuilder(fragmentActivity)
        .setListener { billingResult: BillingResult, purchases: MutableList<Purchase>? ->
            onPurchasesUpdated(
                billingResult,
                purchases
            )
        }
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    init
    {
        // Connect to Google Play as soon as the client is built: once connected, the support
        // product is queried and its purchase flow opens; if not, the user is told
        billingClient.startConnection(object : BillingClientStateListener
        {
            override fun onBillingSetupFinished(billingResult: BillingResult) =
                this@NacSupportSetting.onBillingSetupFinished(billingResult)

            override fun onBillingServiceDisconnected()
            {
            }
        })
    }

    /** Callbacks */
    var onSupportEventListener: (() -> Unit)? = null

    /**
     * The Google Play Billing client setup has finished, so if it succeeded we can
     * query for our product.
     */
    fun onBillingSetupFinished(billingResult: BillingResult)
    {
        // Check the result of the connection attempt
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK)
        {
            // Billing callbacks may arrive off the main thread, so the toast is posted through
            // lifecycleScope, which runs on the main dispatcher and is dropped if the activity is
            // destroyed.
            fragmentActivity.lifecycleScope.launch {
                val message = fragmentActivity.getString(R.string.error_message_google_play_billing)
                Toast.makeText(fragmentActivity, message, Toast.LENGTH_SHORT).show()
            }

            // End this connection
            billingClient.endConnection()

            // Nothing to do here
            return
        }

        // Retrieve the list of products
        val productQuery =
            ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(BuildConfig.billing_product)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )

        // Create the params for this query
        val params = QueryProductDetailsParams.newBuilder().setProductList(productQuery).build()

        // Query the details for this product
        billingClient.queryProductDetailsAsync(params) { result, details ->
            onProductDetailsResponse(result, ArrayList(details))
        }
    }

    /**
     * The purchase has been consumed.
     */
    fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String)
    {
        // If the consume succeeded
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK)
        {
            // Launch the support flow
            onSupportEventListener?.invoke()
        }

        // Don't need this anymore
        billingClient.endConnection()
    }

    /**
     * The product details have been received.
     */
    fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetails: ArrayList<ProductDetails>
    )
    {
        // Check the result of the query
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || productDetails.isEmpty())
        {
            // Same as the setup failure: the toast goes through lifecycleScope because this
            // callback may not be on the main thread.
            fragmentActivity.lifecycleScope.launch {
                val message = fragmentActivity.getString(R.string.error_message_google_play_billing)
                Toast.makeText(fragmentActivity, message, Toast.LENGTH_SHORT).show()
            }

            // Always end the connection when you are done
            billingClient.endConnection()

            // Nothing to do here
            return
        }

        // Retrieve our product
        val activity = fragmentActivity
        // The query asked for a single in-app product, and the empty case returned above, so index
        // 0 always exists and is that product.
        val firstProduct = productDetails[0]
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(firstProduct)

        // The purchase flow takes a list, and here it holds exactly the one queried product.
        val productDetailsParamsList =
            ImmutableList.of(
                productDetailsParams.build()
            )

        // Build the params for the purchase flow
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // Launch the purchase flow
        billingClient.launchBillingFlow(activity, params)
    }

    /**
     * A purchase has been made or an existing purchase has been fetched.
     */
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
    {
        // If the result wasn't good, exit
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null)
        {
            // Terminate the connection
            billingClient.endConnection()
            // Without a consume, the support listener never fires for a failed or cancelled
            // purchase, or for a null purchase list.
            return
        }

        // Pending purchases are not consumed
        val purchase = purchases[0]
        // Only the first purchase is looked at. A pending purchase is left unconsumed, so the
        // support listener is not invoked for it.
        if (purchase.purchaseState == Purchase.PurchaseState.PENDING)
        {
            // No consume call follows, so the connection is ended here instead of in
            // onConsumeResponse.
            billingClient.endConnection()
            return
        }

        // Build consume params
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()

        // Attempt to consume the purchase
        billingClient.consumeAsync(consumeParams, this::onConsumeResponse)
    }
}
