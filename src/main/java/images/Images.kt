package images

import android.widget.ImageView
import com.squareup.picasso.Picasso

/** Loads the image at [url] into this view, scaled by [scaleType]. */
fun ImageView.load(url: String, scaleType: ImageView.ScaleType) {
    this.scaleType = scaleType
    Picasso.get().load(url).into(this)
}
