package device

import android.app.Activity
import android.os.Build
import java.io.File

object DeviceUtils {
    var screenWidth = 0
    var screenHeight = 0

    /** A build signed with test keys or a superuser app installed. */
    fun isRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true || File("/system/app/Superuser.apk").exists()

    fun hasSuBinary(): Boolean =
        listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/data/local/xbin/su")
            .any { File(it).exists() }

    /** Records the screen size; a null takes the activity's display size. */
    fun setup(activity: Activity, width: Int?, height: Int?) {
        val metrics = activity.resources.displayMetrics
        screenWidth = width ?: metrics.widthPixels
        screenHeight = height ?: metrics.heightPixels
    }
}
