/*
 * Holds one notification campaign that Gson fills from capitalized JSON keys; any absent key keeps
 * its default of zero, empty text, false or null.
 */
package com.selvivia.notification.model.data

import androidx.annotation.Keep

import com.selvivia.catalog.common.CustomProperties

import com.google.gson.annotations.SerializedName

import util.DateParser

@Keep
data class NotificationCampaign(
    @field:SerializedName("CampaignId") var campaignId: Int = 0,
    @field:SerializedName("Title") var title: String = "",
    @field:SerializedName("Body") var body: String = "",
    @field:SerializedName("ImageUrl") var imageUrl: String? = "",
    @field:SerializedName("SendingWillStartOn") var sendingWillStartOn: String = "",
    @field:SerializedName("AddedToQueueOn") var addedToQueueOn: String = "",
    @field:SerializedName("ActionTypeId") var actionTypeId: Int = 0,
    @field:SerializedName("ActionValue") var actionValue: String = "",
    @field:SerializedName("IsRead") var isRead: Boolean = false,
    @field:SerializedName("CustomProperties") var customProperties: CustomProperties? = null
) {
    val sendingWillStartOnDisplay: String
        get() {
            // This is recomputed on every read, so it follows later changes to sendingWillStartOn;
            // the output pattern is day/month/year with 24-hour time.
            return DateParser.formatDate(
                sendingWillStartOn, "dd/MM/yyyy HH:mm"
            )
        }
}
