/*
 * Builds a home-page section with a title bar, a round chevron button at its end and, below the
 * title, a horizontally scrolling RecyclerView of ProductBox items. Children are made in code and
 * placed by RelativeLayout rules on the title's generated id, after which XML attributes may set
 * the title and button visibility. The item callback is kept in itemClickListener and handed to
 * each ProductBoxAdapter that setProductList creates. setOnItemClick also pushes it into an
 * adapter already attached, so either call may come first.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvivia.catalog.common.ProductBox
import com.selvivia.catalog.productList.ProductBoxAdapter
import com.selvivia.home.R
import itemdecoration.SpacingItemDecoration
import uiext.getColorCompat
import uiext.getDimen
import uiext.getTintedDrawable
import viewext.setVisible

/**
 * attrs defaults to null so the view can be built from code, in which case the attribute block at
 * the end of init is skipped.
 */
class ProductsSectionLayout(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    private lateinit var titleView: TextView
    private lateinit var productList: RecyclerView
    private lateinit var seeAllButton: AppCompatImageButton
    /**
     * Kept here so that adapters created later by setProductList receive the latest callback.
     */
    private var itemClickListener: ((ProductBox) -> Unit)? = null

    init {
        val margin = getDimen(R.dimen.medium)
        setBackgroundColor(getColorCompat(R.color.secondary_bg_color))

        titleView = TextView(context).apply {
            id = View.generateViewId()
            gravity = Gravity.CENTER_VERTICAL
            minHeight = getDimen(R.dimen.min_height)
            setTextAppearance(R.style.BaseUI_Subtitle2)
            setPadding(margin, 0, margin, 0)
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
                // ALIGN_TOP needs the title's id set above. The margin below turns 14dp to pixels
                // with the display density and truncates, e.g. 14 × 2.0 = 28 px.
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
            setImageDrawable(getTintedDrawable(R.drawable.ic_chevron_forward, R.color.link_tint_color))
        }
        addView(seeAllButton)

        productList = RecyclerView(context).apply {
            id = View.generateViewId()
            // Horizontal and not reversed, so items run from the start edge and scroll sideways in
            // a single row.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            addItemDecoration(SpacingItemDecoration(margin, 0, 0, 0))
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(BELOW, titleView.id)
                // Sits under the title with a medium gap above and below the row.
                setMargins(0, margin, 0, margin)
            }
        }
        addView(productList)

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ProductsSectionLayout)
            if (a.hasValue(R.styleable.ProductsSectionLayout_title))
                setTitle(a.getString(R.styleable.ProductsSectionLayout_title) ?: "")
            if (a.hasValue(R.styleable.ProductsSectionLayout_seeAllButtonVisible))
                // Only attributes present in XML are applied; otherwise the title stays empty and
                // the button stays visible.
                setVisibleSeeAllButton(a.getBoolean(R.styleable.ProductsSectionLayout_seeAllButtonVisible, true))
            a.recycle()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setOnItemClick(listener: ((ProductBox) -> Unit)?) {
        itemClickListener = listener
        if (!::productList.isInitialized) return
        val adapter = productList.adapter
        if (adapter is ProductBoxAdapter) {
            adapter.onItemClick = itemClickListener
            adapter.notifyDataSetChanged()
        }
    }

    fun setOnSeeAllButtonClick(listener: OnClickListener) {
        if (::seeAllButton.isInitialized) {
            seeAllButton.setOnClickListener(listener)
        }
    }

    fun setProductList(productList: List<ProductBox>?) {
        if (!this::productList.isInitialized) return
        val recyclerView = this.productList
        // A new adapter is built on every call and bound to the current callback, so each list
        // replaces the previous adapter outright.
        val adapter = ProductBoxAdapter(recyclerView, itemClickListener)
        adapter.submitList(productList)
        recyclerView.adapter = adapter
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
}
