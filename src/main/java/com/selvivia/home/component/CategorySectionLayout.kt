/*
 * Builds a home-page section with a title bar, a round chevron button at its end and, below the
 * title, a wrapping set of clickable chips, one per category. The constructor creates all three
 * child views in code and positions them with RelativeLayout rules keyed on the title's generated
 * id. It then applies the optional title and button-visibility attributes from XML. Callers fill
 * the chips with setCategoryList and receive the tapped HomePageCategory through the callback
 * given to setOnItemClick. Each chip looks the callback up at tap time, so the two calls may come
 * in either order.
 */
package com.selvivia.home.component

import androidx.appcompat.content.res.AppCompatResources
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import com.selvivia.home.R
import com.selvivia.home.model.data.HomePageCategory
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import uiext.getColorCompat
import uiext.getDimen
import uiext.getDrawableCompat
import uiext.getTintedDrawable
import viewext.setVisible

class CategorySectionLayout(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    private lateinit var titleView: TextView
    private lateinit var flexBoxLayout: FlexboxLayout
    private lateinit var seeAllButton: AppCompatImageButton
    /**
     * Null means chip taps do nothing.
     */
    private var itemClickListener: ((HomePageCategory) -> Unit)? = null

    init {
        val margin = getDimen(R.dimen.medium)
        setBackgroundColor(getColorCompat(R.color.secondary_bg_color))

        titleView = TextView(context).apply {
            id = View.generateViewId()
            gravity = Gravity.CENTER_VERTICAL
            minHeight = getDimen(R.dimen.min_height)
            setTextAppearance(R.style.BaseUI_Subtitle2)
            setPadding(margin, NO_PADDING, margin, NO_PADDING)
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundColor(getColorCompat(R.color.primary_bg_color))
        }
        addView(titleView)

        seeAllButton = AppCompatImageButton(context).apply {
            id = View.generateViewId()
            val padding = getDimen(R.dimen.medium_large)
            setPadding(padding, padding, padding, padding)
            background = AppCompatResources.getDrawable(context, R.drawable.oval_ripple_background)
            layoutParams = LayoutParams(
                getDimen(R.dimen.square_button_size),
                getDimen(R.dimen.square_button_size)
            ).apply {
                addRule(ALIGN_PARENT_END)
                // ALIGN_TOP needs the title's generated id, so the title must be created first.
                // The margin below turns 14dp into pixels with the screen density and truncates,
                // e.g. 14 × 2.625 = 36.75 becomes 36 px.
                addRule(ALIGN_TOP, titleView.id)
                // 14dp top margin
                setMargins(
                    0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        14f,
                        context.resources.displayMetrics
                    ).toInt(),
                    margin,
                    0
                )
            }
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setImageDrawable(
                getTintedDrawable(
                    R.drawable.ic_chevron_forward,
                    R.color.link_tint_color
                )
            )
        }
        // Added after the title, so it is drawn over the title's background where the two overlap.
        addView(seeAllButton)

        flexBoxLayout = FlexboxLayout(context).apply {
            id = View.generateViewId()
            // There is no start or top padding because each chip adds its own medium start and top
            // margin. With this end and bottom padding, the chips end up a medium gap from every
            // edge.
            setPadding(NO_PADDING,
                NO_PADDING,
                margin,
                margin)
            // Chips flow onto a new row once the current row's width is used up.
            flexWrap = FlexWrap.WRAP
            layoutParams =
                LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    addRule(BELOW, titleView.id)
                }
        }
        addView(flexBoxLayout)

        // Each attribute is applied only when present in XML. A missing title leaves the text
        // empty and a missing flag leaves the button visible as created; a null string becomes an
        // empty title.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.CategorySectionLayout)
            if (a.hasValue(R.styleable.CategorySectionLayout_title))
                setTitle(a.getString(R.styleable.CategorySectionLayout_title) ?: "")
            if (a.hasValue(R.styleable.CategorySectionLayout_seeAllButtonVisible))
                setVisibleSeeAllButton(a.getBoolean(R.styleable.CategorySectionLayout_seeAllButtonVisible, true))
            // The TypedArray must be recycled once read, and nothing touches it after this.
            a.recycle()
        }
    }

    /**
     * Replaces every chip. The existing ones are removed first, then one chip is built per entry
     * in list order, duplicates included. A null or empty list leaves the section with no chips.
     */
    fun setCategoryList(categoryList: List<HomePageCategory>?) {
        if (!::flexBoxLayout.isInitialized) return
        flexBoxLayout.removeAllViews()
        categoryList?.forEach { category ->
            val item = TextView(context).apply {
                id = View.generateViewId()
                setTextAppearance(R.style.BaseUI_Button)
                val horizontalPadding = getDimen(R.dimen.medium)
                setPadding(horizontalPadding, NO_PADDING, horizontalPadding, NO_PADDING)
                gravity = Gravity.CENTER
                isClickable = true
                background = getDrawableCompat(R.drawable.rounded_grey_background)
                text = category.name
                // Width follows the text and height is fixed to max_height. The medium start and
                // top margins form the gaps between chips and between rows.
                layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    getDimen(R.dimen.max_height))
                ).apply {
                    setMargins(
                        getDimen(R.dimen.medium),
                        getDimen(R.dimen.medium),
                        0,
                        0
                    )
                }
                // Captures this chip's category and fetches the current itemClickListener on each
                // tap, so replacing the callback later also affects chips already built.
                setOnClickListener {
                    itemClickListener?.invoke(category)
                }
            }
            flexBoxLayout.addView(item)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setOnItemClick(onItemClick: ((HomePageCategory) -> Unit)?) {
        // Only stores the callback; no rebuild is needed because chips read it when tapped.
        itemClickListener = onItemClick
    }

    /**
     * This and the setters below do nothing if their view has not been assigned yet.
     */
    fun setOnSeeAllButtonClick(listener: OnClickListener) {
        if (::seeAllButton.isInitialized) {
            seeAllButton.setOnClickListener(listener)
        }
    }

    fun setTitle(title: String) {
        if (::titleView.isInitialized) {
            titleView.text = title
        }
    }

    fun setVisibleSeeAllButton(isVisible: Boolean) {
        if (::seeAllButton.isInitialized) {
            seeAllButton.setVisible(isVisible)
        }
    }

    companion object {
        const val NO_PADDING = 0
    }
}
