/*
 * Starts a Google Play purchase for a product already in the product inventory, so a fetch must
 * have loaded it first. Failures known up front go through the same PurchaseUpdatedListener the
 * billing client uses, so the game sees a single completion path.
 */
package com.miletro.android.purchasing.purchase

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.miletro.android.purchasing.inventories.ProductInventoryReader
import com.miletro.android.purchasing.utils.BillingResultFactory
import com.miletro.android.purchasing.utils.BillingResultResponse
import com.miletro.android.purchasing.utils.Log

internal class PurchaseFlow(
    private val billingClient: BillingClient,
    private val billingResultFactory: BillingResultFactory,
    private val purchaseUpdatedListener: PurchaseUpdatedListener,
    private val productInventoryReader: ProductInventoryReader
) {
    /**
     * A product that was not fetched, or a flow that fails to launch, is reported through the
     * purchase listener at once; a launched flow reports there when it ends.
     */
    fun purchase(activity: Activity?, productId: String) {
        val productDetails = productInventoryReader.getProductWithId(productId)
        if (productDetails == null) {
            Log.d("Purchase: product with id $productId not found in inventory")
            // Purchases are null because nothing was bought; the listener then completes once,
            // with this result and no purchase.
            purchaseUpdatedListener.onPurchasesUpdated(
                billingResultFactory.createFromResponse(BillingResultResponse.PURCHASE_PRODUCT_ID_NOT_FOUND), null)
            return
        }

        // The flow carries exactly one product, taken from the inventory's details.
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build()))
            .build()
        // launchBillingFlow returns at once; an OK code means the purchase screen opened, not that
        // anything was bought.
        val billingResult = billingClient.launchBillingFlow(activity, params)
        // An OK launch reports nothing here, so the outcome is reported once, later, by the
        // billing client.
        if (billingResult.responseCode != BillingResultResponse.OK.responseCode) {
            purchaseUpdatedListener.onPurchasesUpdated(billingResult, null)
        }
    }
}
