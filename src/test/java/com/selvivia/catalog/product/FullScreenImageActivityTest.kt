/*
 * Launches FullScreenImageActivity under Robolectric with two images set on its companion before
 * setup. It checks that the pager holds one page per image and that the close button finishes the
 * activity.
 */
package com.selvivia.catalog.product

import com.selvivia.catalog.common.ImageModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FullScreenImageActivityTest {

    @Test
    fun pagesTheImagesAndCloses() {
        FullScreenImageActivity.images = listOf(ImageModel(), ImageModel())
        val activity = Robolectric.buildActivity(FullScreenImageActivity::class.java).setup().get()
        val pages = activity.requireViewById<androidx.recyclerview.widget.RecyclerView>(com.selvivia.home.R.id.recycler_view)
        assertEquals(2, pages.adapter?.itemCount)
        activity.requireViewById<android.view.View>(com.selvivia.home.R.id.close_button).performClick()
        assertTrue(activity.isFinishing)
    }
}
