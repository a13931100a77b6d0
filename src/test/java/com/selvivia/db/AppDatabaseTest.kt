/*
 * Checks that AppDatabase.getInstance returns one shared instance and that screen logs written
 * through its DAO come back ordered by openedAt.
 */
package com.selvivia.db

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @Test
    fun storesAndReadsScreenLogs() {
        val db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
        assertSame(db, AppDatabase.getInstance(RuntimeEnvironment.getApplication()))
        // Room refuses queries on the main thread, as the app does.
        val logs = Executors.newSingleThreadExecutor().submit<List<ScreenLogModel>> {
            db.getDao().insertScreenLog(ScreenLogModel(screenName = "Cart", openedAt = 20))
            db.getDao().insertScreenLog(ScreenLogModel(screenName = "Home", openedAt = 10))
            db.getDao().getScreenLogs()
        }.get()
        // Home was opened at 10 and Cart at 20, so Home comes first even though it was inserted
        // second.
        assertEquals(listOf("Home", "Cart"), logs.map { it.screenName })
    }
}
