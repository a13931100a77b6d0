/*
 * Binds AzureDownloadResponse from API JSON and checks the Data fields and the errorMessage built
 * from ErrorList.
 */
package com.selvivia.ebook

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AzureDownloadResponseTest {

    @Test
    fun bindsTheApiKeysAndErrorList() {
        val ok = Gson().fromJson(
            """{"Data":{"DownloadUrl":"/d/1","FilePath":"http://h/b.epub","IsCompress":true,"OrderItemId":"7"},"ErrorList":[]}""",
            AzureDownloadResponse::class.java
        )
        assertEquals("/d/1", ok.data?.downloadUrl)
        assertEquals("http://h/b.epub", ok.data?.filePath)
        assertEquals(true, ok.data?.isCompress)
        assertEquals("7", ok.data?.orderItemId)
        // An empty ErrorList leaves errorMessage null.
        assertNull(ok.errorMessage)

        val failed = Gson().fromJson("""{"Data":null,"ErrorList":["No access","Expired"]}""", AzureDownloadResponse::class.java)
        assertNull(failed.data)
        // Several errors are joined with a newline, in list order.
        assertEquals("No access\nExpired", failed.errorMessage)
    }
}
