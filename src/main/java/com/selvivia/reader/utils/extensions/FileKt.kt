/*
 * Moves files on the IO dispatcher and lists directory contents without returning null.
 */
package com.selvivia.reader.utils.extensions

import java.io.File
import java.io.FileFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun File.moveTo(target: File) {
    withContext(Dispatchers.IO) {
        // If rename fails, for example across filesystems, the file is copied and then the source
        // is deleted.
        if (!renameTo(target)) {
            copyTo(target)
            delete()
        }
    }
}

fun File.listFilesSafely(filter: FileFilter? = null): List<File> {
    val files = if (filter == null) listFiles() else listFiles(filter)
    // A null from listFiles becomes an empty list.
    return files?.toList().orEmpty()
}
