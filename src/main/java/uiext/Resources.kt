/*
 * Shorthands that read dimensions, colours and drawables through a view's resources and context.
 */
package uiext

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat

fun View.getDimen(resId: Int): Int = resources.getDimensionPixelSize(resId)

fun View.getColorCompat(resId: Int): Int = ContextCompat.getColor(context, resId)

fun View.getDrawableCompat(resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

/**
 * mutate gives the drawable its own state, so the tint does not reach other uses of the resource.
 */
fun View.getTintedDrawable(drawableId: Int, colorId: Int): Drawable? =
    getDrawableCompat(drawableId)?.mutate()?.apply { setTint(getColorCompat(colorId)) }
