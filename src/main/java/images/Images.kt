package images

import android.widget.ImageView
import com.squareup.picasso.Picasso

private var picasso: Picasso? = null

/** Loads the image at [url] into this view, scaled by [scaleType]. */
fun ImageView.load(url: String, scaleType: ImageView.ScaleType) {
    this.scaleType = scaleType
    val loader = picasso ?: Picasso.Builder(context.applicationContext).build().also { picasso = it }
    loader.load(url).into(this)
}
