/*
 * Downloads an e-book or a sample file in a WorkManager background job, shown as a foreground
 * notification with a percent progress bar. doWork copies the job's input into fields and posts
 * the foreground notification. It then goes to downloadEBook for any type other than 2, or to
 * downloadSample for type 2. Both ask the server first: a JSON answer describing a blob is fetched
 * through the Azure Storage SDK in downloadFromAzure, and any other successful body is streamed to
 * disk by downloadFromHttp, with one fallback request each. The fields set in doWork, eBookType
 * above all, pick the target directory, the notification text and the output Data, so they must be
 * filled before any download method runs.
 */
package com.selvivia.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.selvivia.SelviViaApplication
import com.selvivia.R
import com.selvivia.ebook.AzureDownloadData
import com.selvivia.ebook.AzureDownloadResponse
import com.selvivia.main.MainActivity
import com.selvivia.reader.data.db.ReaderDatabase
import com.google.gson.Gson
import com.microsoft.azure.storage.CloudStorageAccount
import com.microsoft.azure.storage.blob.BlobRequestOptions
import config.ServerConfig
import device.DeviceIdProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import com.selvivia.reader.data.BookRepository
import sample.SampleFileHelper
import session.SessionHolder
import storage.StorageDirs
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.ZipInputStream

/**
 * One instance runs one job; the fields below hold that job's input, and the shared counter in the
 * companion gives each run its own notification id.
 */
class DownloadEBookWorker(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters) {

    private var eBookId: Long = 0
    private var eBookName: String = ""
    /**
     * A value of 1 selects the purchased directory and the sample cleanup after a download; 2
     * sends doWork to downloadSample; any other value uses the book download path but writes into
     * the sample directory.
     */
    private var eBookType: Int = 0
    private var openAfterDownloaded: Boolean = false
    private var notificationId: Int = 0
    /**
     * The safe cast yields null if the service is not a NotificationManager; every use goes
     * through ?. so notifications are then skipped without failing the download.
     */
    private val notificationManager by lazy {
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
    }

    /**
     * The channel is created only when it is missing, and it must exist before any notification
     * built for "download-e-book" can be shown.
     */
    init {
        val notificationChannel = notificationManager?.getNotificationChannel("download-e-book")
        if (notificationChannel == null) {
            val channel = NotificationChannel("download-e-book", applicationContext.getString(R.string.notification_download_e_book_name), NotificationManager.IMPORTANCE_LOW)
            channel.description = applicationContext.getString(R.string.notification_download_e_book_description)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    override suspend fun doWork(): Result {
        // The id is taken before anything else, so two workers running at once get distinct ids
        // (1, 2, …) and neither replaces the other's notification.
        notificationId = idCounter.incrementAndGet()
        eBookId = inputData.getLong("eBookId", 0L)
        eBookType = inputData.getInt("eBookType", 0)
        eBookName = inputData.getString("eBookName") ?: ""
        openAfterDownloaded = inputData.getBoolean("openAfterDownloaded", false)

        // setForeground runs before the long transfer so WorkManager keeps the job in a foreground
        // service; from Android Q on it also declares the data sync service type. With isFinishing
        // true the bar is indeterminate and shows no percent until copyStreamWithProgress posts a
        // real value.
        setForeground(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                ForegroundInfo(notificationId, createNotification(0, true), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            else
                ForegroundInfo(notificationId, createNotification(0, true))
        )
        // Publishing 0 lets observers match the job's eBookId before any bytes arrive.
        setProgress(progressOutput(0))

        return if (eBookType != 2) {
            downloadEBook()
        } else {
            downloadSample()
        }
    }

    private suspend fun downloadEBook(): Result {
        // An optional value that, when present, becomes the name of a query flag in both download
        // URLs.
        val fileType = inputData.getString("fileType")
        val guId = inputData.getString("guId") ?: ""
        val productId = inputData.getInt("productId", 0)
        var response: Response? = null
        try {
            // Try the cloud download endpoint first
            val url = buildCloudDownloadUrl(productId, guId, fileType)
            // execute() blocks until the response headers arrive; the body is read later, either
            // as a string or as a stream.
            response = createHttpClient().newCall(buildRequest(url)).execute()

            if (response.isSuccessful) {
                val contentType = response.header("Content-Type") ?: ""
                // A JSON body means the server sent a blob descriptor rather than the file bytes.
                if (contentType.contains("json")) {
                    // Possible Azure redirect response
                    val bodyString = response.body.string()
                    var azureResponse: AzureDownloadResponse? = null
                    // A parse error is swallowed and leaves azureResponse null, so the code drops
                    // through to the getdownload2 fallback.
                    try {
                        if (!bodyString.isBlank()) {
                            azureResponse = Gson().fromJson(bodyString, AzureDownloadResponse::class.java)
                        }
                    } catch (e: Throwable) {
                    }
                    val azureData = azureResponse?.data
                    // Only a blob descriptor with both the storage flag and a download URL goes to
                    // downloadFromAzure; any other answer falls back to getdownload2 below.
                    if (azureData != null && (azureData.isAzureStorage == true && !azureData.downloadUrl.isNullOrBlank())) {
                        // The body was already read as a string, and downloadFromAzure fetches
                        // through the SDK rather than this connection, so it is released before
                        // the hand-off.
                        response.close()
                        return downloadFromAzure(azureData, guId)
                    }
                } else {
                    // Direct binary download via cloud endpoint
                    val ext = contentType.toMediaType().subtype
                    return downloadFromHttp(response, guId, ext)
                }
            }

            // Otherwise fall back to getdownload2
            response.close()
            val fallbackUrl = buildDownloadUrl(productId, guId, fileType)
            response = createHttpClient().newCall(buildRequest(fallbackUrl)).execute()

            if (response.isSuccessful) {
                val contentType = response.header("Content-Type")
                val ext = (contentType ?: "").toMediaType().subtype
                return downloadFromHttp(response, guId, ext)
            }

            // A failed fallback ends the job with the server's error message in the output Data.
            return Result.failure(errorOutput(ApiClient.responseErrorMessage(response)))
        } catch (e: Throwable) {
            return Result.failure(errorOutput(ApiClient.throwableErrorMessage(e)))
        } finally {
            // The close is wrapped so that an error while closing cannot replace the Result
            // already being returned.
            try {
                response?.close()
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * nstId is the base name for the stored file: the guId for books, or "sample-<productId>" for
     * samples.
     */
    private suspend fun downloadFromAzure(
        azureData: AzureDownloadData,
        nstId: String
    ): Result {
        if (azureData.isAzureStorage == true && !azureData.downloadUrl.isNullOrBlank()) {
            // The extension comes from the blob name, so "books/a1.epub" gives "epub" and
            // "pack.tar.gz" gives "gz"; a name without a dot gives "", and the job fails.
            val extension = extractFileExtension(azureData.downloadUrl ?: "")
            if (extension.isBlank()) {
                return Result.failure(errorOutput(applicationContext.getString(R.string.message_file_extension_not_found)))
            }
            val downloadDirectory = getDownloadDirectory()
            // The blob name is appended to the directory as a temporary file. Its canonical path
            // must stay below the directory, so a name such as "../x.epub" is refused before
            // anything is written.
            val tempFilePath = File(downloadDirectory.toString() + "/" + (azureData.downloadUrl ?: ""))
            if (!isInsideDirectory(tempFilePath, downloadDirectory)) {
                return Result.failure(errorOutput(ApiClient.throwableErrorMessage(IOException("Download path is outside the download directory"))))
            }

            try {
                // BlobEndpoint is added only when one is configured; otherwise the SDK derives the
                // blob endpoint from the account name.
                val connectionString = "DefaultEndpointsProtocol=https;" +
                    "AccountName=${ServerConfig.azureAccountName};" +
                    "AccountKey=" + ServerConfig.azureAccountKey +
                    ServerConfig.azureBlobEndpoint.let { if (it.isBlank()) "" else ";BlobEndpoint=$it" }
                val blobClient = CloudStorageAccount.parse(connectionString).createCloudBlobClient()
                val container = blobClient.getContainerReference(azureData.azureContainersName ?: "")
                val blob = container.getBlockBlobReference(azureData.downloadUrl ?: "")

                // Existing files with the same base name are collected now but deleted only after
                // the copy succeeds, so a failed transfer leaves the previous copy in place.
                val oldCopies = getDownloadDirectory().listFiles()?.filterTo(ArrayList()) { file ->
                    file.nameWithoutExtension == nstId
                }

                val options = BlobRequestOptions().apply {
                    timeoutIntervalInMs = TimeUnit.SECONDS.toMillis(180).toInt()
                }
                // Fetching the attributes fills blob.properties.length, which the copy uses as its
                // total for the percent.
                blob.downloadAttributes(null, options, null)
                blob.openInputStream(null, options, null).use { input ->
                    FileOutputStream(tempFilePath).use { output ->
                        copyStreamWithProgress(input, output, blob.properties.length)
                    }
                }

                oldCopies?.forEach { it.deleteFileAndPreview() }

                // While the archive is being unpacked, the notification switches to an
                // indeterminate bar.
                if (azureData.isCompress == true) {
                    notificationManager?.notify(notificationId, createNotification(100, true))
                    withContext(Dispatchers.IO) {
                        // Unpack the archive into the download directory under the book's file name
                        ZipInputStream(FileInputStream(tempFilePath)).use { zip ->
                            var entry = zip.nextEntry
                            while (entry != null) {
                                if (!entry.isDirectory) {
                                    // Each file entry is written as nstId plus the entry's own
                                    // extension, so "OEBPS/book.epub" becomes "<nstId>.epub".
                                    // Entries sharing an extension overwrite one another, and the
                                    // last one wins.
                                    val entryExtension = File(entry.name).extension
                                    val target = File(
                                        downloadDirectory,
                                        if (entryExtension.isNotEmpty()) "$nstId.$entryExtension" else nstId
                                    )
                                    FileOutputStream(target).use { zip.copyTo(it) }
                                }
                                entry = zip.nextEntry
                            }
                        }
                    }
                    // The archive itself is removed once its entries are written out.
                    tempFilePath.delete()
                } else {
                    // An uncompressed blob is renamed from its blob name to "<nstId>.<extension>".
                    tempFilePath.renameTo(File(getDownloadDirectory().toString() + "/" + nstId + "." + extension))
                }

                // Handle sample-to-purchased transition
                if (eBookType == 1) {
                    val productId = inputData.getInt("productId", 0)
                    val sampleFile = StorageDirs.getDirectory(applicationContext, "e_book/sample")
                        .listFiles()?.firstOrNull {
                            it.nameWithoutExtension == SampleFileHelper.sampleFileName(productId)
                        }
                    if (sampleFile != null) {
                        SampleFileHelper.deleteSampleFile(applicationContext, productId)
                        val bookRepository = BookRepository(ReaderDatabase.getDatabase(applicationContext).booksDao())
                        bookRepository.clearSampleRecord(eBookId)
                        bookRepository.clearSampleHistory(eBookId)
                    }
                }

                return Result.success(successOutput())
            } catch (error: Throwable) {
                // On any error the temporary file is removed and the progress notification is
                // cancelled.
                try {
                    tempFilePath.delete()
                } catch (e: Throwable) {
                }
                notificationManager?.cancel(notificationId)
                return Result.failure(errorOutput(ApiClient.throwableErrorMessage(error)))
            }
        }
        // Reached when isAzureStorage is not true or downloadUrl is blank.
        return Result.failure(errorOutput(applicationContext.getString(R.string.message_file_extension_not_found)))
    }

    private suspend fun downloadFromHttp(
        response: Response,
        nstId: String,
        extension: String
    ): Result {

        // A blank extension gives a name without a dot, for example just the guId.
        val fileName = nstId + if (!extension.isBlank()) ".$extension" else ""
        // The "temp-" prefix keeps the partial file out of the old-copy filter below, because its
        // base name never equals nstId.
        val tempFilePath = File(getDownloadDirectory().toString() + "/temp-" + fileName)

        val oldCopies = getDownloadDirectory()
            .listFiles()?.filterTo(ArrayList()) { file ->
                file.nameWithoutExtension == nstId
            }

        try {
            val inputStream: InputStream = response.body.byteStream()
            BufferedInputStream(inputStream, DEFAULT_BUFFER_SIZE).use { bis ->
                FileOutputStream(tempFilePath).use { output ->
                    copyStreamWithProgress(bis, output, response.body.contentLength())
                }
            }
            // The connection is released before the file work; closing it again in the caller's
            // finally is covered by that caller's catch.
            response.close()

            oldCopies?.forEach { it.deleteFileAndPreview() }

            val destination = File(
                getDownloadDirectory().toString() + "/" + fileName
            )

            // The old copies are removed first, so the rename moves the file into a name that is
            // no longer taken.
            tempFilePath.renameTo(destination)

            // Handle sample-to-purchased transition
            if (eBookType == 1) {
                val productId = inputData.getInt("productId", 0)
                val sampleFile = StorageDirs.getDirectory(applicationContext, "e_book/sample")
                    .listFiles()?.firstOrNull {
                        it.nameWithoutExtension == SampleFileHelper.sampleFileName(productId)
                    }
                if (sampleFile != null) {
                    SampleFileHelper.deleteSampleFile(applicationContext, productId)
                    val bookRepository = BookRepository(ReaderDatabase.getDatabase(applicationContext).booksDao())
                    bookRepository.clearSampleRecord(eBookId)
                    bookRepository.clearSampleHistory(eBookId)
                }
            }

            return Result.success(successOutput())
        } catch (error: Throwable) {
            try {
                response.close()
                tempFilePath.delete()
            } catch (e: Throwable) {
            }
            notificationManager?.cancel(notificationId)
            return Result.failure(errorOutput(ApiClient.throwableErrorMessage(error)))
        }
    }

    /**
     * Samples are stored as "sample-<productId>", for example "sample-42". Because eBookType is 2
     * here, getDownloadDirectory resolves to the sample directory.
     */
    private suspend fun downloadSample(): Result {
        val productId = inputData.getInt("productId", 0)
        val fileName = "sample-$productId"
        var response: Response? = null
        try {
            response = createHttpClient().newCall(buildRequest("${ServerConfig.baseUrl}/api/download/sample/$productId")).execute()

            if (response.isSuccessful) {
                val contentType = response.header("Content-Type") ?: ""
                if (contentType.contains("json")) {
                    val bodyString = response.body.string()
                    var azureResponse: AzureDownloadResponse? = null
                    try {
                        if (!bodyString.isBlank()) {
                            azureResponse = Gson().fromJson(bodyString, AzureDownloadResponse::class.java)
                        }
                    } catch (e: Throwable) {
                    }
                    val azureData = azureResponse?.data
                    // This test passes on either the flag or a non-blank URL. downloadFromAzure
                    // requires both, so a descriptor with only one of them ends there with the
                    // extension-not-found message.
                    if (azureData != null && (azureData.isAzureStorage == true || !azureData.downloadUrl.isNullOrBlank())) {
                        response.close()
                        return downloadFromAzure(azureData, fileName)
                    }
                } else {
                    // Direct binary sample download
                    val ext = contentType.toMediaType().subtype
                    return downloadFromHttp(response, fileName, ext)
                }
            }
            response.close()

            // Fall back to the sample API, which returns the file path
            val call = ApiClient.api.getSampleDownload(productId)
            val retrofitResponse = call.execute()

            val azureResp = retrofitResponse.body()
            if (azureResp != null) {
                val azureData = azureResp.data
                if (azureData != null) {
                    response = createHttpClient().newCall(buildRequest(azureData.filePath ?: "")).execute()
                    if (response.isSuccessful) {
                        val contentType = response.header("Content-Type")
                        val ext = (contentType ?: "").toMediaType().subtype
                        return downloadFromHttp(response, fileName, ext)
                    }
                    return Result.failure(errorOutput(ApiClient.responseErrorMessage(response)))
                }
            }

            // Reached when the body or its data is null. The server's own errorMessage is
            // preferred, and the message derived from the call is used otherwise.
            val errorMsg = retrofitResponse.body()?.errorMessage
                ?: ApiClient.callErrorMessage(retrofitResponse)
            return Result.failure(errorOutput(errorMsg))
        } catch (e: Throwable) {
            return Result.failure(errorOutput(ApiClient.throwableErrorMessage(e)))
        } finally {
            try {
                response?.close()
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * The copy runs on the IO dispatcher. The percent uses integer division, so 2,500,000 of
     * 10,000,000 bytes gives 25. A notification and progress update is posted only when the
     * percent grows, which caps the updates at 100; with fileSize 0 or -1 none are posted.
     */
    private suspend fun copyStreamWithProgress(
        input: InputStream,
        output: FileOutputStream,
        fileSize: Long
    ) {
        withContext(Dispatchers.IO) {
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var count: Int
            var lastPercent = 0
            var totalBytesRead = 0L
            // read returns -1 at end of stream, which stops the loop; a read of 0 bytes writes
            // nothing and continues.
            while (input.read(buffer, 0, buffer.size).also { count = it } >= 0) {
                output.write(buffer, 0, count)
                totalBytesRead += count
                if (fileSize > 0) {
                    val newProgress = ((totalBytesRead * 100) / fileSize).toInt()
                    if (newProgress > lastPercent) {
                        lastPercent = newProgress
                        notificationManager?.notify(notificationId, createNotification(newProgress, false))
                        setProgress(progressOutput(newProgress))
                    }
                }
            }
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links. The trailing separator keeps a sibling such
     * as "…/purchased-x" from matching the base "…/purchased", and it also rejects the directory
     * itself.
     */
    private fun isInsideDirectory(file: File, directory: File): Boolean {
        val basePath = directory.canonicalFile.path
        val filePath = file.canonicalFile.path
        return filePath.startsWith(basePath + File.separator)
    }

    /**
     * Only type 1 goes to the purchased directory; every other type, including 0, uses the sample
     * directory.
     */
    private fun getDownloadDirectory(): File =
        if (eBookType == 1) {
            StorageDirs.getDirectory(applicationContext, "e_book/purchased")
        } else {
            StorageDirs.getDirectory(applicationContext, "e_book/sample")
        }

    /**
     * Tapping the notification opens MainActivity on top of its parent stack. Request code 0 with
     * FLAG_UPDATE_CURRENT means every call reuses and refreshes one PendingIntent.
     */
    private fun createNotification(progress: Int, isFinishing: Boolean): Notification {
        val notificationIntent = Intent(applicationContext, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("itemType", 80.toString())
        }
        val pendingIntent = TaskStackBuilder.create(applicationContext).apply {
            addNextIntentWithParentStack(notificationIntent)
        }.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val sb = StringBuilder()
        // The title is the finished or downloading text plus the book name, with the percent only
        // while downloading, for example "<downloading title> Book 37%".
        sb.append(if (isFinishing) applicationContext.getString(R.string.notification_download_e_book_finished_title) else applicationContext.getString(R.string.notification_download_e_book_downloading_title))
        sb.append(" ")
        sb.append(eBookName)
        if (!isFinishing) {
            sb.append(" ")
            sb.append("$progress%")
        }

        return NotificationCompat.Builder(applicationContext, "download-e-book").apply {
            // Ongoing keeps the user from swiping it away, and onlyAlertOnce stops repeated
            // progress updates from sounding again.
            setOngoing(true)
            setOnlyAlertOnce(true)
            setSmallIcon(R.drawable.ic_launcher)
            setSubText(applicationContext.getString(R.string.notification_download_e_book_name))
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setContentTitle(sb.toString())
            // The third argument makes the bar indeterminate whenever isFinishing is true.
            setProgress(100, progress, isFinishing)
            setContentIntent(pendingIntent)
        }.build()
    }

    /**
     * Every output Data carries eBookId so observers can tie the result or progress to the book.
     */
    private fun successOutput(): Data =
        workDataOf("eBookId" to eBookId, "openAfterDownloaded" to openAfterDownloaded)

    private fun progressOutput(progress: Int): Data =
        workDataOf("eBookId" to eBookId, "progress" to progress)

    private fun errorOutput(message: String): Data =
        workDataOf("eBookId" to eBookId, "message" to message)

    companion object {
        // Shared by all worker instances in the process; it starts again at 0 when the process
        // restarts.
        private val idCounter = AtomicInteger(0)

        // A new client is built for each request, with the read and write timeouts at 120 s and
        // the connect timeout at 180 s.
        private fun createHttpClient(): OkHttpClient =
            OkHttpClient.Builder().apply {
                readTimeout(120, TimeUnit.SECONDS)
                writeTimeout(120, TimeUnit.SECONDS)
                connectTimeout(180, TimeUnit.SECONDS)
            }.build()

        // Adds the session headers expected by the download endpoints. The device id is looked up
        // once and stored in SessionHolder, so later requests reuse it, and a null NST is sent as
        // an empty header.
        internal fun buildRequest(url: String): Request {
            return Request.Builder().apply {
                url(url)
                addHeader("Token", SessionHolder.token)
                addHeader("Content-Type", "application/json")
                if (SessionHolder.deviceId.isEmpty()) {
                    SessionHolder.deviceId = DeviceIdProvider.getDeviceId(SelviViaApplication.instance)
                }
                addHeader("DeviceId", SessionHolder.deviceId)
                addHeader("NST", SessionHolder.nst() ?: "")
                addHeader("User-Agent", "com.selvivia/1.6.00")
            }.build()
        }

        // For guId "g1", bookId 7 and fileType "epub" this yields
        // ".../getdownloadcloud/g1/7?epub=true"; fileType is used as the parameter name.
        private fun buildCloudDownloadUrl(bookId: Int, guId: String, fileType: String?): String {
            var url = "${ServerConfig.baseUrl}/api/download/getdownloadcloud/$guId/$bookId"
            if (!fileType.isNullOrBlank()) {
                url += "?$fileType=true"
            }
            return url
        }

        // Same shape as the cloud URL but for the getdownload2 endpoint, which is the fallback
        // when the cloud request gives no usable answer.
        private fun buildDownloadUrl(bookId: Int, guId: String, fileType: String?): String {
            var url = "${ServerConfig.baseUrl}/api/download/getdownload2/$guId/$bookId"
            if (!fileType.isNullOrBlank()) {
                url += "?$fileType=true"
            }
            return url
        }

        internal fun extractFileExtension(input: String): String {
            // Only letters, digits and '+' after the last dot count, so "a.b-c" yields "" and
            // "x.EPUB" yields "EPUB".
            val regex = """(?<=\.)[a-zA-Z0-9+]+$"""
            return Regex(regex).find(input)?.value ?: ""
        }
    }

    /**
     * Thumbnails are kept under the file's base name and may be a directory or a single file, so
     * both cases are handled before the book file itself is deleted.
     */
    private fun File.deleteFileAndPreview() {
        val previewFile = StorageDirs.getDirectory(applicationContext, "e_book/thumbnails/" + this.nameWithoutExtension)
        if (previewFile.isDirectory) {
            previewFile.deleteRecursively()
        } else {
            previewFile.delete()
        }
        this.delete()
    }

}
