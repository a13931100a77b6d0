package callbacks

import android.content.Context
import android.os.Environment
import android.util.Base64
import java.io.File

/** Saves the base64 PNG [base64String] as an image in the app's pictures folder; returns the file. */
@Suppress("FunctionName")
fun SaveDataUrlImage(base64String: String, context: Context): File {
    val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "payment_${System.currentTimeMillis()}.png")
    file.parentFile?.mkdirs()
    file.writeBytes(Base64.decode(base64String, Base64.DEFAULT))
    return file
}
