/*
 * Fetches one order by the "orderId" argument in the view's lifecycle scope. It either fills eight
 * labelled lines from the order data or sets errorEvent on the hosting BaseActivity's view model.
 * OrderDetailsResponse adds the "Data" field to BaseResponse's error list, and that list's joined
 * message is what is shown when the data is null.
 */
package com.selvivia.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.selvivia.home.R
import com.selvivia.networking.common.BaseResponse
import com.selvivia.order.model.data.OrderDetailsData
import kotlinx.coroutines.launch
import network.ApiClient
import com.google.gson.annotations.SerializedName

/** The shop API's answer for one order. */
data class OrderDetailsResponse(@SerializedName("Data") val data: OrderDetailsData? = null) : BaseResponse()

/** The order screen (arg orderId): number, status, date, totals, payment method and shipping address. */
class OrderDetailsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_order_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException when the hosting activity is not a BaseActivity.
        val activity = requireActivity() as BaseActivity
        // The view lifecycle scope cancels a pending request when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // requireArguments throws when the fragment has no arguments; a bundle without
                // "orderId" gives 0.
                val response = ApiClient.api.getOrderDetails(requireArguments().getInt("orderId"))
                // When data is null and the error list is empty or absent, errorMessage is null
                // and errorEvent is set to null.
                response.data?.let { show(view, it) }
                    ?: run { activity.activityViewModel.errorEvent.value = response.errorMessage }
            } catch (e: Exception) {
                // Any thrown exception goes to the same errorEvent, carrying its message, or its
                // toString when it has no message.
                activity.activityViewModel.errorEvent.value = e.message ?: e.toString()
            }
        }
    }

    private fun show(view: View, order: OrderDetailsData) {
        val context = requireContext()
        // Writes "label: value" into the view found by id and uses an empty value for null; for
        // example, label "Total" and value "12.00" give "Total: 12.00".
        fun line(id: Int, label: Int, value: String?) {
            ViewCompat.requireViewById<TextView>(view, id).text = "${getString(label)}: ${value.orEmpty()}"
        }
        line(R.id.order_number, R.string.order_number, order.customOrderNumber)
        line(R.id.order_status, R.string.order_status, order.orderStatus)
        line(R.id.order_date, R.string.order_date, order.getOrderDate(context))
        line(R.id.order_subtotal, R.string.order_subtotal, order.orderSubtotal)
        line(R.id.order_shipping, R.string.order_shipping, order.orderShipping)
        line(R.id.order_total, R.string.order_total, order.orderTotal)
        line(R.id.payment_method, R.string.payment_method, order.getPaymentMethodDisplayName())
        line(R.id.shipping_address, R.string.shipping_address, order.getFormattedAddress(context))
    }
}
