/*
 * Feeds a RecyclerView with one full-size page per ImageModel found in
 * FullScreenImageActivity.images. filterIsInstance builds a new list when the adapter is created,
 * so later changes to that shared list are not shown. Entries of other types and a null list give
 * no pages.
 */
package gallery

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.selvivia.catalog.common.ImageModel
import com.selvivia.catalog.product.FullScreenImageActivity
import images.load

/** The gallery's pages: each image of [FullScreenImageActivity.images] at full size. */
class FullScreenImageAdapter(private val context: Context) : RecyclerView.Adapter<FullScreenImageAdapter.ViewHolder>() {

    class ViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    private val images: List<ImageModel> = FullScreenImageActivity.images.orEmpty().filterIsInstance<ImageModel>()

    override fun getItemCount(): Int = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(ImageView(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val image = images[position]
        // The accessibility text uses the alternate text, falling back to the title when the
        // alternate text is null.
        holder.imageView.contentDescription = image.alternateText ?: image.title
        (image.fullSizeImageUrl ?: image.imageUrl)?.takeIf { it.isNotBlank() }?.let {
            holder.imageView.load(it, ImageView.ScaleType.FIT_CENTER)
        }
    }
}
