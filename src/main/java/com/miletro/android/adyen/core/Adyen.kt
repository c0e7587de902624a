/*
 * Starts an Adyen Drop-in payment. initialise records the client key, the environment and the
 * store-card option. pay then builds a Drop-in configuration from them and launches
 * AdyenResultActivity with that configuration and the parsed payment methods. Constructing an
 * Adyen stores its callback in a companion field, which AdyenDropInService reads to report back,
 * so the most recently constructed instance's callback receives every event. pay must come after
 * initialise; otherwise it logs an error and returns without launching anything.
 */
package com.miletro.android.adyen.core

import android.content.Context
import android.content.Intent
import com.adyen.checkout.card.AddressConfiguration
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.components.model.PaymentMethodsApiResponse
import com.adyen.checkout.components.model.payments.Amount
import com.adyen.checkout.core.api.Environment
import com.adyen.checkout.dropin.DropInConfiguration
import com.adyen.checkout.googlepay.GooglePayConfiguration
import com.miletro.android.adyen.DROP_IN_CONFIG_KEY
import com.miletro.android.adyen.Logger
import com.miletro.android.adyen.PAYMENT_METHODS_KEY
import org.apache.commons.lang3.LocaleUtils
import org.json.JSONObject

class Adyen(callback: AdyenCallback) {
    private lateinit var clientPublicKey: String
    private lateinit var environment: AdyenEnvironment
    private var isStorePaymentMethod = true
    /**
     * Written last in initialise. Because this field is volatile, a thread that reads true here
     * also sees the key and environment written before it.
     */
    @Volatile
    private var isInitialised = false

    companion object {
        @Volatile
        var adyenCallback: AdyenCallback? = null
        private const val EMPTY_STRING = ""
    }

    init {
        adyenCallback = callback
    }

    fun initialise(
        adyenEnvironmentType: Int,
        clientPublicKey: String,
        isStorePaymentMethod: Boolean
    ) {
        this.clientPublicKey = clientPublicKey
        this.isStorePaymentMethod = isStorePaymentMethod
        // 0 selects the test environment and 1 to 5 select live regions. Any other value leaves
        // environment as it was, which on a first call means unset.
        when (adyenEnvironmentType) {
            0 -> environment = AdyenTestEnvironment
            1 -> environment = AdyenLiveEnvironment(Environment.EUROPE)
            2 -> environment = AdyenLiveEnvironment(Environment.UNITED_STATES)
            3 -> environment = AdyenLiveEnvironment(Environment.AUSTRALIA)
            4 -> environment = AdyenLiveEnvironment(Environment.INDIA)
            5 -> environment = AdyenLiveEnvironment(Environment.APSE)
        }
        isInitialised = true
    }

    fun pay(
        context: Context,
        paymentMethodsJson: String,
        amountInMinorUnits: Int,
        currency: String,
        locale: String = EMPTY_STRING,
        isHolderNameRequired: Boolean=false
    ) {

        if (!isInitialised) {
            Logger.e("Attempting to buy before AdyenPayment was initialised")
            return
        }
        Logger.d("Pay method - Thread id: ${Thread.currentThread().id}")
        val intent = Intent(context, AdyenResultActivity::class.java)
        intent.putExtra(
            DROP_IN_CONFIG_KEY,
            getDropInConfiguration(context, amountInMinorUnits, currency, locale.ifEmpty { null }, isHolderNameRequired)
        )
        intent.putExtra(
            PAYMENT_METHODS_KEY,
            PaymentMethodsApiResponse.SERIALIZER.deserialize(JSONObject(paymentMethodsJson))
        )
        // Needed so a context that is not an activity, such as the application context, can start
        // the activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    internal fun getDropInConfiguration(
        context: Context,
        amountInMinorUnits: Int,
        currency: String,
        locale: String? = null,
        isHolderNameRequired: Boolean = false
    ): DropInConfiguration {
        // The card and Google Pay builders stay unbuilt until the end, so the locale branch below
        // can still change them.
        val cardConfiguration = CardConfiguration.Builder(context, clientPublicKey)
            .setShowStorePaymentField(isStorePaymentMethod)
            .setAddressConfiguration(AddressConfiguration.FullAddress())
            .setHolderNameRequired(isHolderNameRequired)
            .setEnvironment(environment.adyenEnvironment)

        val googlePayConfigurationBuilder = GooglePayConfiguration.Builder(context, clientPublicKey)
            .setAllowedAuthMethods(arrayListOf("PAN_ONLY"))
            .setEnvironment(environment.adyenEnvironment)
            .setGooglePayEnvironment(environment.googlePayEnvironment)

        val amount = Amount()
        amount.currency = currency
        // The value is in minor units. For example, 1050 with currency EUR means 10.50 EUR.
        amount.value = amountInMinorUnits
        val dropInConfigurationBuilder = DropInConfiguration.Builder(
            context,
            AdyenDropInService::class.java,
            clientPublicKey
        )
            .setEnvironment(environment.adyenEnvironment)
            .setAmount(amount)

        // LocaleUtils.toLocale accepts forms like en_GB and throws IllegalArgumentException on a
        // malformed string. For en_GB, the card address form and the Google Pay country code both
        // become GB.
        locale?.let {
            val shopperLocale = LocaleUtils.toLocale(it)

            // This replaces the FullAddress set in the builder above with one that defaults to the
            // shopper's country.
            cardConfiguration
                .setShopperLocale(shopperLocale)
                .setAddressConfiguration(AddressConfiguration.FullAddress(shopperLocale.country))
            dropInConfigurationBuilder.setShopperLocale(shopperLocale)
            googlePayConfigurationBuilder
                .setShopperLocale(shopperLocale)
                .setCountryCode(shopperLocale.country)
            Logger.w("The location ${shopperLocale.toLanguageTag()} was set manually")
        }
            ?: run {
                Logger.w("The location was set by Adyen")
            }

        return dropInConfigurationBuilder
            .addCardConfiguration(cardConfiguration.build())
            .addGooglePayConfiguration(googlePayConfigurationBuilder.build())
            .build()
    }

    /**
     * The level goes to the shared Logger, so it changes logging for all Adyen code in the
     * process, not just this instance.
     */
    fun setLogLevel(level: Int) {
        Logger.setLevel(level)
    }
}
