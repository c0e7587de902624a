/*
 * Builds one BillingClient and wires it to request objects and their finish listeners, all sharing
 * one JsonResponseHandler and, where needed, one BillingResultFactory. Requests read from the
 * product and purchase inventories, and listeners write back into them through this class's writer
 * methods. Purchase updates from the client go to PurchaseUpdatedListener, which is also given the
 * resync request. The callback reaches the listeners only in init(), which then starts the
 * connection, so init() should run before the other calls.
 */
package com.miletro.android.purchasing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.miletro.android.purchasing.fetch.FetchFinishedListener
import com.miletro.android.purchasing.fetch.FetchRequest
import com.miletro.android.purchasing.finish.BatchConsumeFinishedListener
import com.miletro.android.purchasing.finish.BatchConsumeRequest
import com.miletro.android.purchasing.finish.ConsumeFinishedListener
import com.miletro.android.purchasing.finish.SingleConsumeRequest
import com.miletro.android.purchasing.init.SetupFinishedListener
import com.miletro.android.purchasing.inventories.ProductInventory
import com.miletro.android.purchasing.inventories.PurchaseInventory
import com.miletro.android.purchasing.purchase.PurchaseFlow
import com.miletro.android.purchasing.purchase.PurchaseUpdatedListener
import com.miletro.android.purchasing.resync.ResyncFinishedListener
import com.miletro.android.purchasing.resync.ResyncRequest
import com.miletro.android.purchasing.utils.BillingResultFactory
import com.miletro.android.purchasing.utils.Log

/**
 * Implements the writer interfaces so listeners can update the inventories through this object
 * without holding the inventory instances.
 */
class Purchasing : ProductInventoryWriter, PurchaseInventoryWriter {

    private val purchasingCallback: PurchasingCallback
    private val purchaseUpdatedListener: PurchaseUpdatedListener
    private val billingClient: BillingClient

    private val productInventory: ProductInventory
    private val purchaseInventory: PurchaseInventory
    private val setupFinishedListener: SetupFinishedListener

    private val fetchFinishedListener: FetchFinishedListener
    private val fetchRequest: FetchRequest

    private val purchaseFlow: PurchaseFlow

    private val consumeFinishedListener: ConsumeFinishedListener
    private val consumeRequest: SingleConsumeRequest
    private val batchConsumeFinishedListener: BatchConsumeFinishedListener
    private val batchConsumeRequest: BatchConsumeRequest

    private val resyncFinishedListener: ResyncFinishedListener
    private val resyncRequest: ResyncRequest

    /**
     * Construction order matters: the purchase-updated listener must exist before the client is
     * built with it, and the inventories must exist before the requests that read them.
     */
    constructor(context: Context, purchasingCallback: PurchasingCallback) {

        this.purchasingCallback = purchasingCallback

        val jsonResponseHandler = JsonResponseHandler()
        this.purchaseUpdatedListener = PurchaseUpdatedListener(writer = this, jsonResponseHandler = jsonResponseHandler)
        // The application context is used, so the client is not tied to the lifetime of the
        // context passed in.
        this.billingClient =
            BillingClient.newBuilder(context.applicationContext).enablePendingPurchases()
                .setListener(this.purchaseUpdatedListener).build()

        this.productInventory = ProductInventory()
        this.purchaseInventory = PurchaseInventory()
        // Receives this object directly, not just a writer interface.
        this.setupFinishedListener =
            SetupFinishedListener(
                purchasing = this,
                jsonResponseHandler = jsonResponseHandler
            )

        this.fetchFinishedListener =
            FetchFinishedListener(productInventoryWriter = this, jsonResponseHandler = jsonResponseHandler)
        this.fetchRequest = FetchRequest(
            billingClient = this.billingClient,
            productInventoryReader = this.productInventory,
            fetchFinishedListener = this.fetchFinishedListener
        )

        // A single factory instance is shared by the purchase flow and the consume and resync
        // requests.
        val billingResultFactory = BillingResultFactory()
        this.purchaseFlow = PurchaseFlow(
            billingClient = this.billingClient,
            billingResultFactory = billingResultFactory,
            purchaseUpdatedListener = this.purchaseUpdatedListener,
            productInventoryReader = this.productInventory
        )

        this.consumeFinishedListener = ConsumeFinishedListener(jsonResponseHandler = jsonResponseHandler)
        this.consumeRequest = SingleConsumeRequest(
            billingClient = this.billingClient,
            billingResultFactory = billingResultFactory,
            purchaseInventoryReader = this.purchaseInventory,
            consumeFinishedListener = this.consumeFinishedListener
        )

        this.batchConsumeFinishedListener = BatchConsumeFinishedListener(jsonResponseHandler = jsonResponseHandler)
        this.batchConsumeRequest = BatchConsumeRequest(
            billingClient = this.billingClient,
            billingResultFactory = billingResultFactory,
            purchaseInventoryReader = this.purchaseInventory,
            batchConsumeFinishedListener = this.batchConsumeFinishedListener
        )

        this.resyncFinishedListener =
            ResyncFinishedListener(purchaseInventoryWriter = this, jsonResponseHandler = jsonResponseHandler)
        this.resyncRequest = ResyncRequest(
            billingClient = this.billingClient,
            billingResultFactory = billingResultFactory,
            resyncFinishedListener = this.resyncFinishedListener
        )

        // The listener is created before resyncRequest, so the link can only be set by assigning a
        // property once both exist.
        this.purchaseUpdatedListener.resyncRequest = this.resyncRequest
    }

    /**
     * Takes every collaborator ready-made and wires only the listener-to-resync link. Nothing
     * checks that the passed objects share the same client or inventories.
     */
    internal constructor(
        purchasingCallback: PurchasingCallback,
        billingClient: BillingClient,
        productInventory: ProductInventory,
        purchaseInventory: PurchaseInventory,
        setupFinishedListener: SetupFinishedListener,
        fetchFinishedListener: FetchFinishedListener,
        fetchRequest: FetchRequest,
        purchaseUpdatedListener: PurchaseUpdatedListener,
        purchaseFlow: PurchaseFlow,
        consumeFinishedListener: ConsumeFinishedListener,
        consumeRequest: SingleConsumeRequest,
        batchConsumeFinishedListener: BatchConsumeFinishedListener,
        batchConsumeRequest: BatchConsumeRequest,
        resyncFinishedListener: ResyncFinishedListener,
        resyncRequest: ResyncRequest
    ) {
        this.purchasingCallback = purchasingCallback
        this.productInventory = productInventory
        this.purchaseInventory = purchaseInventory
        this.setupFinishedListener = setupFinishedListener

        this.fetchFinishedListener = fetchFinishedListener
        this.fetchRequest = fetchRequest

        this.purchaseUpdatedListener = purchaseUpdatedListener
        this.purchaseFlow = purchaseFlow

        this.consumeFinishedListener = consumeFinishedListener
        this.consumeRequest = consumeRequest
        this.batchConsumeFinishedListener = batchConsumeFinishedListener
        this.batchConsumeRequest = batchConsumeRequest

        this.resyncFinishedListener = resyncFinishedListener
        this.resyncRequest = resyncRequest
        this.purchaseUpdatedListener.resyncRequest = this.resyncRequest

        this.billingClient = billingClient
    }

    /**
     * The callback is assigned to all six listeners before startConnection, so a setup result or
     * purchase update arriving afterwards already has somewhere to go.
     */
    fun init() {
        Log.d("Initialising purchasing")

        this.setupFinishedListener.purchasingCallback = this.purchasingCallback
        this.purchaseUpdatedListener.purchasingCallback = this.purchasingCallback
        this.fetchFinishedListener.purchasingCallback = this.purchasingCallback
        this.consumeFinishedListener.purchasingCallback = this.purchasingCallback
        this.batchConsumeFinishedListener.purchasingCallback = this.purchasingCallback
        this.resyncFinishedListener.purchasingCallback = this.purchasingCallback

        this.billingClient.startConnection(this.setupFinishedListener)
    }

    /**
     * Results come back through FetchFinishedListener, which stores products via
     * addProductsToInventory.
     */
    fun fetch(moreProductIds: Array<String>) {
        Log.d("Fetching products with count:" + moreProductIds.size)
        this.fetchRequest.send(moreProductIds)
    }

    /**
     * A null activity is passed straight to PurchaseFlow, which has read access to the products
     * fetched into the product inventory.
     */
    fun purchase(activity: Activity?, productId: String) {
        Log.d("Purchase flow launched for product with id:" + productId)
        this.purchaseFlow.purchase(activity, productId)
    }

    /**
     * The order id is resolved by the consume request against the purchase inventory.
     */
    fun finish(orderId: String) {
        Log.d("Finishing the order with id:" + orderId)
        this.consumeRequest.send(orderId)
    }

    /**
     * Every id is sent as one batch, and BatchConsumeFinishedListener gets the outcome.
     */
    fun batchFinish(ordersIds: Array<String>) {
        Log.d("Finishing the orders with ids: " + ordersIds.joinToString())
        this.batchConsumeRequest.send(ordersIds = ordersIds)
    }

    /**
     * The resync result goes to ResyncFinishedListener, which replaces or extends the purchase
     * inventory through the writer methods.
     */
    fun resync() {
        Log.d("Resyncing")
        this.resyncRequest.send()
    }

    /**
     * The value is an index into the declared order of Log.Level: 0 selects the first constant. A
     * negative value or one past the last constant throws ArrayIndexOutOfBoundsException.
     */
    fun setLogLevel(value: Int) {
        Log.setLevel(Log.Level.values()[value])
    }

    /**
     * Adds to the existing products rather than replacing them.
     */
    override fun addProductsToInventory(products: Collection<ProductDetails>?) =
        this.productInventory.addProducts(products)

    /**
     * Replaces the whole purchase list. Null clears it to an empty list, so readers never see
     * null.
     */
    override fun setPurchasesOfInventory(purchases: Collection<Purchase>?) {
        this.purchaseInventory.purchases = purchases ?: emptyList()
    }

    /**
     * Appends a single purchase; a null purchase is passed on unchanged.
     */
    override fun addPurchaseToInventory(purchase: Purchase?) =
        this.purchaseInventory.addPurchase(purchase)

    override fun addPurchasesToInventory(purchases: Collection<Purchase>) =
        this.purchaseInventory.addPurchases(purchases)
}
