/*
 * Defines the reader's Room database: a books table, a bookmarks table and one DAO that works on
 * both. Books are keyed by an id the caller supplies, and their progression is kept as a
 * serialized locator string. Bookmarks point to a book only through the book_id column. No foreign
 * key is declared, so deleting a book keeps its bookmarks unless deleteBookmarksByBookId is also
 * called. getDatabase builds one shared instance on first use.
 */
package com.selvivia.reader.data.db

import android.content.Context
import androidx.room.ColumnInfo
import androidx.room.Dao
import androidx.room.Database
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.Room
import androidx.room.RoomDatabase

/** A book of the reader, stored under the id the shop gave it. */
@Entity(tableName = "books")
data class Book(
    @PrimaryKey val id: Long,
    val creation: Long = System.currentTimeMillis(),
    val href: String,
    val title: String?,
    val author: String? = null,
    val identifier: String? = null,
    val progression: String? = null,
    @ColumnInfo(name = "media_type") val mediaType: String,
    @ColumnInfo(name = "number_of_pages") val numberOfPages: Int? = null,
    val cover: String? = null,
)

/**
 * With id 0, Room assigns the next row id on insert.
 */
@Entity(tableName = "bookmarks")
data class Bookmark(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "book_id") val bookId: Long,
    val locator: String,
)

@Dao
interface BooksDao {
    /**
     * Returns null when no book has this id.
     */
    @Query("SELECT * FROM books WHERE id = :id")
    suspend fun get(id: Long): Book?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertBook(book: Book): Long

    /**
     * Updates zero rows, and inserts nothing, when no book has this id.
     */
    @Query("UPDATE books SET progression = :locator WHERE id = :id")
    suspend fun saveProgression(locator: String, id: Long)

    @Query("DELETE FROM bookmarks WHERE book_id = :bookId")
    suspend fun deleteBookmarksByBookId(bookId: Long)

    @Query("DELETE FROM books WHERE id = :bookId")
    suspend fun deleteBook(bookId: Long)
}

/**
 * Version 1 with no migrations.
 */
@Database(entities = [Book::class, Bookmark::class], version = 1, exportSchema = false)
abstract class ReaderDatabase : RoomDatabase() {
    abstract fun booksDao(): BooksDao

    companion object {
        @Volatile
        private var INSTANCE: ReaderDatabase? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the database exists, and
         * the second check inside the lock stops two threads from each building one. Building from
         * the application context avoids holding on to an activity.
         */
        fun getDatabase(context: Context): ReaderDatabase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, ReaderDatabase::class.java, "reader_database")
                    .build().also { INSTANCE = it }
            }
    }
}
