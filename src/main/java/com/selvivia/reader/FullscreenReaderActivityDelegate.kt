package com.selvivia.reader

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selvivia.reader.databinding.ActivityReaderBinding

/**
 * Lays the reader out edge to edge while the visual reader fragment shows, so the book fills the
 * screen and the bars are padded by the insets instead.
 */
class FullscreenReaderActivityDelegate(
    private val activity: AppCompatActivity,
    private val readerFragment: VisualReaderFragment,
    private val binding: ActivityReaderBinding,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        ViewCompat.requestApplyInsets(binding.root)
    }
}
