package com.selvivia.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One screen the user opened, and when (epoch milliseconds). */
@Entity(tableName = "screen_log")
data class ScreenLogModel(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var screenName: String = "",
    var openedAt: Long = 0,
)
