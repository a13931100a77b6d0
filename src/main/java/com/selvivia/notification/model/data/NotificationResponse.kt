/*
 * Server reply that extends BaseResponse; its nullable Data part carries the page of notification
 * campaigns.
 */
package com.selvivia.notification.model.data

import androidx.annotation.Keep

import com.selvivia.networking.common.BaseResponse

import com.google.gson.annotations.SerializedName

@Keep
data class NotificationResponse(
    @field:SerializedName("Data") val data: NotificationData?,
) : BaseResponse()
