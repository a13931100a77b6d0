/*
 * EBook holds one bookshelf entry, filled from fields named by SerializedName, and ties that entry
 * to files in local storage. Type 1 entries are found in "e_book/purchased", where a file's name
 * without extension equals orderItemGuid. Type 2 entries are found in "e_book/sample", by a name
 * built from productId. Server date strings are turned into longs by DateParser.
 * getLastDownloadDate and isHaveUpdate compare a local file's modified time with
 * downloadLastUpdate. The class is Parcelable through a hand-written writeToParcel and CREATOR,
 * which must handle fields in the same order.
 */
package com.selvivia.bookshelf.model.data

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selvivia.catalog.common.CustomProperties
import com.selvivia.catalog.common.ImageModel
import com.selvivia.home.R
import util.DateParser
import java.io.File
import java.util.TimeZone
import storage.StorageDirs
import sample.SampleFileHelper
import com.google.gson.annotations.SerializedName

/**
 * isDownloading and downloadProcess have no SerializedName and start at false and 0 in the
 * constructor; they are carried through the parcel with the other fields.
 */
@Keep
data class EBook(
  @field:SerializedName("ProductEbookId") var productId: Int? = null,
  @field:SerializedName("Name") var name: String? = null,
  @field:SerializedName("ShortDescription") var shortDescription: String? = null,
  @field:SerializedName("FullDescription") var fullDescription: String? = null,
  @field:SerializedName("PurchaseDate") var purchaseDate: String? = null,
  @field:SerializedName("LastOpenDate") var lastOpenDate: String? = null,
  @field:SerializedName("DownloadLastUpdate") var downloadLastUpdate: String? = null,
  @field:SerializedName("ProductTypeId") var type: Int? = null,
  @field:SerializedName("IsDownload") var isDownload: Boolean? = null,
  @field:SerializedName("IsStorage") var isStorage: Boolean? = null,
  @field:SerializedName("OrderItemGuid") var orderItemGuid: String? = null,
  @field:SerializedName("IsHasEpub") var isHasEpub: Boolean? = null,
  @field:SerializedName("IsHasPdf") var isHasPdf: Boolean? = null,
  @field:SerializedName("IsHasWord") var isHasWord: Boolean? = null,
  @field:SerializedName("DefaultPictureModel") var defaultPictureModel: ImageModel? = null,
  @field:SerializedName("Id") var id: Long? = null,
  @field:SerializedName("CustomProperties") var customProperties: CustomProperties? = null,
  var isDownloading: Boolean? = false,
  var downloadProcess: Int? = 0,
) : Parcelable {

  /**
   * A null string gives 0L; otherwise the pattern expects seven fractional-second digits after the
   * seconds.
   */
  fun getLastOpenDate(): Long {
    return when (val date = lastOpenDate) {
      null -> 0L
      else -> DateParser.parse(date, "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS")
    }
  }

  fun getPurchaseDate(): Long {
    return when (val date = purchaseDate) {
      null -> 0L
      else -> DateParser.parse(date, "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS")
    }
  }

  /**
   * Only type 1 (purchased) and type 2 (sample) get a label; null and every other type give an
   * empty string.
   */
  fun getType(context: Context): String {
    return when {
      type == null -> ""
      type == 1 -> context.getString(R.string.bookshelf_type_purchased)
      type == 2 -> context.getString(R.string.bookshelf_type_sample)
      else -> ""
    }
  }

  /**
   * Only types 1 and 2 touch storage; any other type, including null, deletes nothing.
   */
  fun deleteEBookFile(context: Context) {
    when {
      type == null -> return
      type == 1 -> {
        val guid = orderItemGuid
        // Returning here matters: a blank guid would make the thumbnail path below the whole
        // "e_book/thumbnails/" directory, which deleteRecursively would then remove.
        if (guid.isNullOrBlank()) {
          return
        }

        // At most one file is deleted per call, the first whose base name equals the guid; a null
        // listing deletes nothing.
        StorageDirs.getDirectory(context, "e_book/purchased").listFiles()?.firstOrNull {
          it.nameWithoutExtension == guid
        }?.delete()

        // The thumbnail entry named after the guid may be a directory or a single file, so each
        // case is removed its own way.
        val thumb = StorageDirs.getDirectory(context, "e_book/thumbnails/$guid")
        if (thumb.isDirectory) {
          thumb.deleteRecursively()
        } else {
          thumb.delete()
        }
      }
      type == 2 -> {
        SampleFileHelper.deleteSampleFile(context, productId)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * "pdf" comes first when isHasPdf is true; "epub" is added only for a non-null, non-sample type.
   * For example, type 2 with both flags true gives ["pdf"]. isHasWord never adds an entry.
   */
  val availableFileTypes: List<String>
    get() = ArrayList<String>().apply {
      if (isHasPdf == true) {
        add("pdf")
      }
      if (isHasEpub == true && type != null && type != 2) {
        add("epub")
      }
    }

  val bookImage: String?
    get() {
      // imageUrl is preferred, fullSizeImageUrl is the fallback, and the result is null when there
      // is no picture model.
      return defaultPictureModel?.imageUrl ?: defaultPictureModel?.fullSizeImageUrl
    }

  /**
   * Nulls become 0 or "". manufacturerNames is always empty.
   */
  val eBookData: EBookData
    get() = EBookData(
      bookshelfId = id ?: 0L,
      productId = productId ?: 0,
      name = name ?: "",
      manufacturerNames = "",
      orderItemGuid = orderItemGuid ?: "",
      isSample = type == 2,
    )

  /**
   * Returns the first file whose base name matches. It returns null for other types, a blank guid,
   * a null productId, an unreadable directory or no match.
   */
  fun getEBookFile(context: Context): File? {

    if (type == 1) {
      val guid = orderItemGuid
      if (guid.isNullOrBlank()) {
        return null
      }

      StorageDirs.getDirectory(context, "e_book/purchased").listFiles()?.forEach {
        if (it.nameWithoutExtension == guid) {
          return it
        }
      }
    } else if (type == 2) {
      val id = productId ?: return null

      StorageDirs.getDirectory(context, "e_book/sample").listFiles()?.forEach {
        // The expected sample name depends only on id, so every file is compared against the same
        // value.
        val name = SampleFileHelper.sampleFileName(id)
        if (it.nameWithoutExtension == name) {
          return it
        }
      }
    }

    return null
  }

  fun getLastDownloadDate(context: Context): Long {
    var downloadDate: Long

    when {
      type == 1 -> {
        val guid = orderItemGuid

        if (guid.isNullOrBlank()) {
          return 0L
        } else {
          val file = StorageDirs.getDirectory(context, "e_book/purchased").listFiles()?.firstOrNull {
            it.nameWithoutExtension == guid
          }

          downloadDate = file?.lastModified() ?: 0L
        }
      }
      type == 2 -> {
        // A null productId is treated as 0 here, so the lookup uses sampleFileName(0) instead of
        // stopping early as getEBookFile does.
        val id = productId ?: 0

        val file = StorageDirs.getDirectory(context, "e_book/sample").listFiles()?.firstOrNull {
          it.nameWithoutExtension == SampleFileHelper.sampleFileName(id)
        }

        downloadDate = file?.lastModified() ?: 0L
      }
      else -> {
        downloadDate = 0L
      }
    }

    // Only a found file's time is shifted by the zone offset; no file stays 0
    if (downloadDate > 0L) {
      // Example: with rawOffset 7,200,000 (UTC+2), a file time of 1,000,000,000,000 becomes
      // 999,992,800,000; rawOffset leaves out daylight saving.
      downloadDate -= TimeZone.getDefault().rawOffset
    }

    // A time that drops to zero or below after the shift is reported as 0, the same as having no
    // file.
    return if (downloadDate > 0L) {
      downloadDate
    } else {
      0L
    }
  }

  /**
   * id(), name() and productId() give non-null views, with 0L, "" and 0 for missing values.
   */
  fun id(): Long {
    return id ?: 0L
  }

  /**
   * A book still downloading counts as not downloaded, whatever is on disk.
   */
  fun isAlreadyDownload(context: Context): Boolean {
    when {
      isDownloading == true -> {
        return false
      }
      type == 1 -> {
        val guid = orderItemGuid
        if (guid.isNullOrBlank()) {
          return false
        } else {
          var file: File? = null
          StorageDirs.getDirectory(context, "e_book/purchased").listFiles()?.forEach {
            if (it.nameWithoutExtension == guid) {
              file = it
              // return@forEach only ends the current lambda call, so the scan goes on; the result
              // depends only on whether any file matched.
              return@forEach
            }
          }
          return file != null
        }
      }
      type == 2 -> {
        val id = productId ?: return false

        var file: File? = null

        StorageDirs.getDirectory(context, "e_book/sample").listFiles()?.forEach {
          // Sample files are matched here by the literal base name "sample-<id>".
          if (it.nameWithoutExtension == "sample-$id") {
            file = it
            return@forEach
          }
        }
        return file != null
      }
      else -> {
        return false
      }
    }
  }

  /**
   * This is true only when a local file exists and the server's update time is later. For example,
   * local 1,000 and server 2,000 give true; no file gives 0, which gives false.
   */
  fun isHaveUpdate(context: Context): Boolean {
    val lastDownloadDate = getLastDownloadDate(context)
    val lastDownloadServerDate = when (val date = downloadLastUpdate) {
      null -> 0L
      else -> DateParser.parse(date, "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS")
    }

    return lastDownloadDate >= 1 && lastDownloadDate < lastDownloadServerDate
  }

  fun name(): String {
    return name ?: ""
  }

  fun productId(): Int {
    return productId ?: 0
  }

  /**
   * Strings are written directly; every nullable number or flag gets a presence int first. The
   * order of writes is the parcel format that createFromParcel reads back.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    when (productId) {
      null -> dest.writeInt(0)
      else -> {
        dest.writeInt(1)
        dest.writeInt(productId!!)
      }
    }
    dest.writeString(name)
    dest.writeString(shortDescription)
    dest.writeString(fullDescription)
    dest.writeString(purchaseDate)
    dest.writeString(lastOpenDate)
    dest.writeString(downloadLastUpdate)
    when (type) {
      null -> dest.writeInt(0)
      else -> {
        dest.writeInt(1)
        dest.writeInt(type!!)
      }
    }
    when (isDownload) {
      null -> dest.writeInt(0)
      else -> {
        dest.writeInt(1)
        dest.writeInt(if (isDownload!!) 1 else 0)
      }
    }
    when (isStorage) {
      null -> dest.writeInt(0)
      else -> {
        dest.writeInt(1)
        dest.writeInt(if (isStorage!!) 1 else 0)
      }
    }
    dest.writeString(orderItemGuid)
    when (isHasEpub) {
      null -> dest.writeInt(0)
      else -> {
        dest.writeInt(1)
        dest.writeInt(if (isHasEpub!!) 1 else 0)
      }
    }
    when (isHasPdf) {
      null -> dest.writeInt(0)
      else -> {
        dest.writeInt(1)
        dest.writeInt(if (isHasPdf!!) 1 else 0)
      }
    }
    when (isHasWord) {
      null -> dest.writeInt(0)
      else -> {
        dest.writeInt(1)
        dest.writeInt(if (isHasWord!!) 1 else 0)
      }
    }
    dest.writeParcelable(defaultPictureModel, flags)
    // id is the one value written as a long, so the reader uses readLong after its presence int.
    when (id) {
      null -> dest.writeInt(0)
      else -> {
        dest.writeInt(1)
        dest.writeLong(id!!)
      }
    }

    dest.writeParcelable(customProperties, flags)
    when (isDownloading) {
      null -> dest.writeInt(0)
      else -> {
        dest.writeInt(1)
        dest.writeInt(if (isDownloading!!) 1 else 0)
      }
    }

    when (downloadProcess) {
      null -> dest.writeInt(0)
      else -> {
        dest.writeInt(1)
        dest.writeInt(downloadProcess!!)
      }
    }
  }

  companion object {

    @JvmField val CREATOR = object : Parcelable.Creator<EBook> {
      // Each nullable number or flag is a presence int followed by its value, as writeToParcel writes it.
      private fun Parcel.int() = if (readInt() == 0) null else readInt()
      // A present flag is true only when its stored int is 1; an absent one reads as null.
      private fun Parcel.bool() = int()?.let { it == 1 }

      // Kotlin evaluates named arguments in the order they are written, so this argument list must
      // follow writeToParcel's field order exactly.
      override fun createFromParcel(parcel: Parcel) = with(parcel) {
        EBook(
          productId = int(), name = readString(), shortDescription = readString(),
          fullDescription = readString(), purchaseDate = readString(), lastOpenDate = readString(),
          downloadLastUpdate = readString(), type = int(), isDownload = bool(), isStorage = bool(),
          orderItemGuid = readString(), isHasEpub = bool(), isHasPdf = bool(), isHasWord = bool(),
          defaultPictureModel = readParcelable(ImageModel::class.java.classLoader),
          id = if (readInt() == 0) null else readLong(),
          customProperties = readParcelable(CustomProperties::class.java.classLoader),
          isDownloading = bool(), downloadProcess = int(),
        )
      }

      // Parcelable arrays start filled with nulls.
      override fun newArray(size: Int) = arrayOfNulls<EBook>(size)
    }
  }
}
