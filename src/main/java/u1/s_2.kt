package u1

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.color.MaterialColors

/** Theme lookups under their shrunk names: m gives the colour a theme attribute holds, t a drawable. */
object s_2 {

    fun m(context: Context, @AttrRes attr: Int): Int = MaterialColors.getColor(context, attr, "s_2")

    fun t(context: Context, @DrawableRes id: Int): Drawable? = AppCompatResources.getDrawable(context, id)
}
