// Stand-in for Compose UI's ComposeView (Compose UI 1.7 needs lifecycle 2.8, which this build does
// not use): a plain view group for fragment_reader's overlay, which holds no content yet.
package androidx.compose.ui.platform

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
