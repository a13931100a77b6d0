/*
 * Wraps one page of campaigns with its paging details and custom properties; every field is
 * nullable, so readers must handle a reply that omits any of them.
 */
package com.selvivia.notification.model.data

import androidx.annotation.Keep

import com.selvivia.catalog.common.CustomProperties
import com.selvivia.catalog.common.PagerModel

import com.google.gson.annotations.SerializedName

@Keep
data class NotificationData(
    @field:SerializedName("CustomProperties") val customProperties: CustomProperties? = null,
    @field:SerializedName("PagerModel") val pagerModel: PagerModel? = null,
    @field:SerializedName("NotificationCampaigns") var notificationCampaigns: MutableList<NotificationCampaign>? = null,
)
