/*
 * Connects Adyen's Drop-in service to the app's AdyenCallback. When Drop-in requests a payments or
 * details call, the service passes the JSON and a listener to the callback held in
 * Adyen.adyenCallback, and the app answers through that listener. Each answer is parsed and turned
 * into one DropInServiceResult: an action to run, a finished payment, or an error. The dismiss
 * choice from the payments answer is kept and reused for the later details answer. Failures are
 * also reported to the callback, with this service passed as the dismisser.
 */
package com.miletro.android.adyen.core

import com.adyen.checkout.components.ActionComponentData
import com.adyen.checkout.components.PaymentComponentState
import com.adyen.checkout.components.model.payments.response.Action
import com.adyen.checkout.dropin.service.DropInService
import com.adyen.checkout.dropin.service.DropInServiceResult
import com.miletro.android.adyen.ACTION_KEY
import com.miletro.android.adyen.AUTHORISED
import com.miletro.android.adyen.Logger
import com.miletro.android.adyen.REFUSAL_REASON_CODE_KEY
import com.miletro.android.adyen.REFUSAL_REASON_KEY
import com.miletro.android.adyen.RESULT_CODE_KEY
import com.miletro.android.adyen.model.AdyenFailure
import org.json.JSONObject

internal class AdyenDropInService : DropInService(), AdyenFlowDismisser {
    /**
     * Set by the payments answer and read by the details answer. It stays false until a payments
     * answer has arrived.
     */
    private var dismissFlow = false
    private val listener = object : AdyenApiResponseListener {
        override fun onPaymentsCallResponseReceived(
            responseFromAdyen: String,
            dismissAdyenFlow: Boolean
        ) {
            Logger.d("onPaymentsCallResponseReceived $responseFromAdyen in thread ${Thread.currentThread().id}")
            processPaymentResponseFromAdyen(responseFromAdyen, dismissAdyenFlow)
            // Stored after processing, so a details answer that follows an action uses the choice
            // made with the payments answer.
            this@AdyenDropInService.dismissFlow = dismissAdyenFlow
        }

        override fun onPaymentsCallFailure(dismissAdyenFlow: Boolean) {
            Logger.e("Payments call failed, dismissPaymentFlow: $dismissAdyenFlow")
            // Sends an error with no message or reason. Drop-in closes only when dismissAdyenFlow
            // is true.
            showGenericErrorPopup(null, null, dismissAdyenFlow)
        }

        override fun onDetailsCallResponseReceived(responseFromAdyen: String) {
            Logger.d("onDetailsCallResponseReceived $responseFromAdyen")
            processPaymentResponseFromAdyen(
                responseFromAdyen,
                this@AdyenDropInService.dismissFlow
            )
        }

        override fun onDetailsCallFailure(dismissAdyenFlow: Boolean) {
            Logger.e("Payments Details call failed, dismissPaymentFlow: $dismissAdyenFlow")
            showGenericErrorPopup(null, null, dismissAdyenFlow)
        }
    }

    override fun onCreate() {
        super.onCreate()
        Logger.d("AdyenDropInService.onCreate() method was called")
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d("AdyenDropInService.onDestroy() method was called")
    }

    override fun onPaymentsCallRequested(
        paymentComponentState: PaymentComponentState<*>,
        paymentComponentJson: JSONObject
    ) {
        Logger.d("onPaymentsCallRequested.paymentComponentJson = $paymentComponentJson")
        // With no registered callback the request is dropped, and no result is sent back to
        // Drop-in.
        getCallbackInstance()?.onPaymentsCallRequested(paymentComponentJson.toString(), listener)
    }

    override fun onDetailsCallRequested(
        actionComponentData: ActionComponentData,
        actionComponentJson: JSONObject
    ) {
        Logger.d("onDetailsCallRequested actionComponentData ${actionComponentData.details}")
        Logger.d("onDetailsCallRequested actionComponentJson $actionComponentJson")
        getCallbackInstance()?.onDetailsCallRequested(actionComponentJson.toString(), listener)
    }

    fun processPaymentResponseFromAdyen(
        responseFromAdyen: String,
        dismissAdyenFlow: Boolean
    ) {
        try {
            val json = JSONObject(responseFromAdyen)
            // The action check comes first, so a response with both action and resultCode is
            // handled as an action. For example, resultCode Authorised succeeds, while resultCode
            // Refused with refusalReasonCode 2 is a failure. A resultCode of Pending with no
            // refusal code reaches the last branch.
            if (isAction(json)) {
                val action: Action =
                    Action.SERIALIZER.deserialize(json.getJSONObject(ACTION_KEY))
                // Drop-in handles the action, and any details it produces return through
                // onDetailsCallRequested.
                sendResult(DropInServiceResult.Action(action))
            } else if (isSuccessful(json)) {
                Logger.d("Got payment result code = $AUTHORISED")
                // Drop-in receives the finished result before the app is told of the success.
                sendResult(DropInServiceResult.Finished(responseFromAdyen))
                getCallbackInstance()?.onPaymentSuccess(responseFromAdyen)
            } else if (isFailure(json)) {
                Logger.d("Got payment result code = ${json.getString(RESULT_CODE_KEY)}")
                val resultCode = json.getString(RESULT_CODE_KEY)
                // isFailure checks only the code key. If refusalReason is missing, getString
                // throws and control moves to the catch block.
                val refusalReason = json.getString(REFUSAL_REASON_KEY)
                val refusalCode = json.getString(REFUSAL_REASON_CODE_KEY)
                // The refusal reason becomes the error message and the result code becomes the
                // reason.
                showGenericErrorPopup(refusalReason, resultCode, dismissAdyenFlow)
                val failure = AdyenFailure(resultCode, refusalCode, refusalReason, responseFromAdyen)
                // Passes this service so the app can later close Drop-in through dismiss.
                getCallbackInstance()?.onPaymentFailure(failure.toString(), this)
            } else {
                Logger.wtf("We have neither resultCode nor action, unexpected situation")
                showGenericErrorPopup(null, null, dismissAdyenFlow)
                val failure = AdyenFailure(null, null, null, responseFromAdyen)
                getCallbackInstance()?.onPaymentFailure(failure.toString(), this)
            }
        } catch (e: Exception) {
            Logger.e("Got a generic error ${e.localizedMessage} $responseFromAdyen")
            showGenericErrorPopup(null, null, dismissAdyenFlow)
            val failure = AdyenFailure(null, null, null, responseFromAdyen, e)
            getCallbackInstance()?.onPaymentFailure(failure.toString(), this)
        }
    }

    /**
     * Lets the app close Drop-in after a failure by sending an error with dismissPaymentFlow set
     * to true.
     */
    override fun dismiss() {
        showGenericErrorPopup(null, null, true)
    }

    private fun showGenericErrorPopup(errorMessage: String?, reason: String?, dismissPaymentFlow: Boolean) {
        sendResult(
            DropInServiceResult.Error(
                errorMessage,
                reason,
                dismissPaymentFlow
            )
        )
    }

    /**
     * Reads the static field on every call, so it always uses the callback of the Adyen instance
     * constructed last.
     */
    private fun getCallbackInstance(): AdyenCallback? {
        return Adyen.adyenCallback
    }

    private fun isAction(json: JSONObject): Boolean {
        return json.has(ACTION_KEY)
    }

    private fun isSuccessful(json: JSONObject): Boolean {
        // Succeeds only when resultCode exactly matches Authorised, including case.
        return json.has(RESULT_CODE_KEY) && json.getString(RESULT_CODE_KEY) == AUTHORISED
    }

    private fun isFailure(json: JSONObject): Boolean {
        return json.has(RESULT_CODE_KEY) && json.has(REFUSAL_REASON_CODE_KEY)
    }
}
