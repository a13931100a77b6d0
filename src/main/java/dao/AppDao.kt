/*
 * Room access to the screen_log table: inserts one logged screen and reads every logged screen
 * back in openedAt order.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.selvivia.db.ScreenLogModel

@Dao
interface AppDao {

    @Insert
    fun insertScreenLog(screenLog: ScreenLogModel): Long

    @Query("SELECT * FROM screen_log ORDER BY openedAt")
    fun getScreenLogs(): List<ScreenLogModel>
}
