/*
 * Lays out TagView2 children in wrapping rows and keeps tagViews in the same order as the child
 * views. setTags rebuilds both from MyTag data through addTagView, which also hooks up each tag's
 * click, long-click and remove handlers. onMeasure and onLayout apply the same wrap rule, so a row
 * breaks at the same tag in both passes. Dragging takes two steps: onInterceptTouchEvent finds the
 * tag under the down event and takes over the gesture once it passes the touch slop. onTouchEvent
 * then moves that tag and, on release, reorders both lists.
 */
package com.tordatix.helium.customviews.mytags

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import app.views.tags.SafeTagRemoveListener
import app.views.tags.TagView2
import app.views.tags.dpToPx
import com.tordatix.helium.datamodel.MyTag

/**
 * Lays out TagView2 tags left to right in rows that wrap. In editable mode each tag shows its
 * remove icon; with drag enabled a tag can be dragged to another place in the order.
 */
class TagContainerLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    /**
     * Kept in child-view order and handed to each tag as mChildViews.
     */
    var tagViews: MutableList<TagView2>? = ArrayList()
    var isRemovable = false
    @JvmField
    var onTagClickListener: TagView2.OnTagClickListener? = null
    var dragEnable = false
    private var tagAlpha = 1.0f
    /**
     * Gap between neighbouring tags and between rows, used alike by measuring, layout and the
     * width sum.
     */
    private val spacing = dpToPx(context, 6f).toInt()
    /**
     * How far a finger must move from the down point before a press on a tag becomes a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var draggedView: TagView2? = null
    private var downX = 0f
    private var downY = 0f
    /**
     * Set only after the slop is passed; until then, clicks and long clicks still reach the tags.
     */
    private var dragging = false

    fun setOnTagClickListener(listener: TagView2.OnTagClickListener?) {
        onTagClickListener = listener
    }

    fun setInitialDragEnable(enable: Boolean) {
        dragEnable = enable
    }

    /** Shows or hides the remove icon of every tag; tags can be removed only while shown. */
    fun setEditableMode(editable: Boolean) {
        isRemovable = editable
        tagViews?.forEach { it.imgRemove.visibility = if (editable) View.VISIBLE else View.GONE }
    }

    fun setTagAlpha(alpha: Float) {
        tagAlpha = alpha
        tagViews?.forEach { it.alpha = alpha }
    }

    /** Replaces the tags with [tags], in order. */
    fun setTags(tags: List<MyTag>?, dragEnable: Boolean) {
        this.dragEnable = dragEnable
        // Removing every child and starting a fresh list means both orders begin empty and
        // matched.
        removeAllViews()
        tagViews = ArrayList()
        tags?.forEachIndexed { index, myTag ->
            val tagView = TagView2(context)
            // A missing id or text becomes an empty string, and the background colour doubles as
            // the border colour.
            tagView.myTagId = myTag.id ?: ""
            tagView.setText(myTag.tag ?: "")
            myTag.bgcolor?.let { tagView.tagBackgroundColor = it; tagView.tagBorderColor = it }
            myTag.textcolor?.let { tagView.tagTextColor = it }
            // The view tag holds the MyTag pos, or the list index when pos is null.
            tagView.tag = myTag.pos ?: index
            addTagView(tagView, index)
            tagView.applyColors()
        }
    }

    /** The tags of another user's profile: read-only. */
    fun showTags(tags: List<MyTag>?, dragEnable: Boolean) {
        // Editable mode is turned off first, so addTagView hides the remove icon on each new tag.
        setEditableMode(false)
        setTags(tags, dragEnable)
    }

    /** Adds [tagView] at [index] of the tags and wires its clicks and its remove icon. */
    fun addTagView(tagView: TagView2, index: Int) {
        // Recreates the list if it was set to null from outside.
        val views = tagViews ?: ArrayList<TagView2>().also { tagViews = it }
        // An out-of-range index is clamped: with 3 tags, index 9 adds at 3 (the end) and -1 adds
        // at 0.
        val at = index.coerceIn(0, views.size)
        views.add(at, tagView)
        tagView.mChildViews = views
        tagView.position = at
        tagView.onTagClickListener = onTagClickListener
        tagView.alpha = tagAlpha
        tagView.imgRemove.visibility = if (isRemovable) View.VISIBLE else View.GONE
        tagView.imgRemove.setOnClickListener(SafeTagRemoveListener(this, tagView))
        tagView.setOnClickListener { onTagClickListener?.onTagClick(tagView.myTag) }
        tagView.setOnLongClickListener {
            onTagClickListener?.onTagLongClick(tagView.myTag)
            true
        }
        // The child is inserted at the same index as in tagViews, which keeps both orders matched.
        addView(tagView, at, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // With an unspecified width the row never wraps; otherwise tags must fit between the
        // paddings.
        val maxWidth = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else widthSize - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        var usedWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // A tag wider than the row still gets a row to itself, since a break happens only when
            // x > 0.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + spacing
                rowHeight = 0
            }
            // x carries a trailing gap after each tag, so usedWidth subtracts it: two 40px tags
            // with a 6px gap give x 92 and usedWidth 86.
            x += child.measuredWidth + spacing
            usedWidth = maxOf(usedWidth, x - spacing)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        // y holds the finished rows and their gaps; the last row's height is added here.
        val height = y + rowHeight + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Wraps against the width actually given, so the rows match onMeasure when that width
        // equals the measured one.
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + spacing
                rowHeight = 0
            }
            child.layout(paddingLeft + x, paddingTop + y, paddingLeft + x + child.measuredWidth, paddingTop + y + child.measuredHeight)
            x += child.measuredWidth + spacing
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // With drag off, every event goes straight to the tags.
        if (!dragEnable) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragging = false
                // Hit-tests against the tags' bounds in this layout's coordinates; a down on a gap
                // leaves draggedView null, so no drag can start.
                draggedView = tagViews?.firstOrNull { it.left <= ev.x && ev.x < it.right && it.top <= ev.y && ev.y < it.bottom }
            }
            MotionEvent.ACTION_MOVE -> if (draggedView != null &&
                (Math.abs(ev.x - downX) > touchSlop || Math.abs(ev.y - downY) > touchSlop)) {
                dragging = true
                // Stops scrolling parents from taking over the gesture once the drag has begun.
                parent?.requestDisallowInterceptTouchEvent(true)
                // Returning true routes the rest of the gesture to onTouchEvent here, and the
                // touched tag receives a cancel.
                return true
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val view = draggedView
        // Touches that reach the container without a running drag get the default ViewGroup
        // handling.
        if (!dragging || view == null) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // The tag follows the finger by its offset from the down point, without changing
                // its layout slot.
                view.translationX = event.x - downX
                view.translationY = event.y - downY
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                view.translationX = 0f
                view.translationY = 0f
                val views = tagViews
                // A cancel only snaps the tag back; the order changes on an up alone.
                if (event.actionMasked == MotionEvent.ACTION_UP && views != null) {
                    // The tag moves to the place of the tag it was dropped on.
                    val target = views.firstOrNull { it !== view && it.left <= event.x && event.x < it.right && it.top <= event.y && event.y < it.bottom }
                    if (target != null) {
                        // Dragging forward lands the tag after the target, and dragging backward
                        // lands it before: with A B C D, A dropped on C gives B C A D, and D
                        // dropped on B gives A D B C.
                        val to = views.indexOf(target)
                        views.remove(view)
                        views.add(to, view)
                        removeView(view)
                        // The child views make the same move, so tagViews and the children stay in
                        // one order.
                        addView(view, to)
                        // Every tag is renumbered, since the move shifts all the tags between the
                        // two places.
                        views.forEachIndexed { i, tagView -> tagView.position = i }
                    }
                }
                draggedView = null
                dragging = false
            }
        }
        // Consumes every event of a running drag.
        return true
    }
}
