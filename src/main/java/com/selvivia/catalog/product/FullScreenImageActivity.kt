/*
 * Shows a full-screen RecyclerView driven by FullScreenImageAdapter, with a close button that
 * finishes the activity.
 */
package com.selvivia.catalog.product

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import databinding.ActivityFullScreenImageBinding
import gallery.FullScreenImageAdapter

class FullScreenImageActivity : AppCompatActivity() {
    /**
     * Inflated on first access, which happens in onCreate once the activity's layoutInflater is
     * available.
     */
    private val binding by lazy { ActivityFullScreenImageBinding.inflate(layoutInflater) }

    companion object{
        /**
         * Lives in the companion object, so it is shared by every instance and outlives any single
         * activity.
         */
        var images: List<*>? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.recyclerView.adapter = FullScreenImageAdapter(this)

        binding.closeButton.setOnClickListener {
            finish()
        }
    }
}
