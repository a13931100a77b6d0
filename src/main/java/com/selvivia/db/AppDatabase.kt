/*
 * Keeps one Room database of ScreenLogModel rows for the whole process and hands out its AppDao.
 * The first getInstance call builds it on the application context under the BuildConfig name.
 */
package com.selvivia.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.selvivia.BuildConfig

import dao.AppDao

@Database(entities = [ScreenLogModel::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getDao(): AppDao

    companion object {

        @Volatile
        private var instance: AppDatabase? = null

        /**
         * The second null check inside the lock stops two racing threads from each building a
         * database.
         */
        fun getInstance(context: Context): AppDatabase = instance ?: synchronized(this) {
            instance ?: buildDatabase(context).also { instance = it }
        }

        private fun buildDatabase(context: Context) = Room.databaseBuilder(
            context.applicationContext,
            AppDatabase::class.java,
            BuildConfig.DATABASE_NAME
        ).build()
    }
}
