package toolbar

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** Shows [icon] as the action bar's Up button. */
fun setNavigationIcon(activity: AppCompatActivity, icon: Drawable?) {
    activity.supportActionBar?.apply {
        setHomeAsUpIndicator(icon)
        setDisplayHomeAsUpEnabled(true)
    }
}

/** Shows [title] in the toolbar's own [titleView] instead of the action bar's title. */
fun setTitle(activity: AppCompatActivity, title: String, titleView: TextView) {
    activity.supportActionBar?.setDisplayShowTitleEnabled(false)
    titleView.text = title
}
