package sample

import android.content.Context
import storage.StorageDirs

/** Sample e-books live in "e_book/sample" as "sample-<productId>.<ext>". */
object SampleFileHelper {

    fun sampleFileName(productId: Int): String = "sample-$productId"

    /** Deletes the product's sample files; nothing for a null id. */
    fun deleteSampleFile(context: Context, productId: Int?) {
        productId ?: return
        StorageDirs.getDirectory(context, "e_book/sample").listFiles()
            ?.filter { it.nameWithoutExtension == sampleFileName(productId) }
            ?.forEach { it.delete() }
    }
}
