package storage

import android.content.Context
import java.io.File

/** The app's e-book folders ("e_book/purchased", "e_book/sample", ...) under its files directory, created on demand. */
object StorageDirs {

    fun getDirectory(context: Context, dirPath: String): File =
        File(context.filesDir, dirPath).also { it.mkdirs() }
}
