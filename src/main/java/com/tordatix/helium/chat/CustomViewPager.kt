/*
 * Swallows any exception thrown by ViewPager's touch interception and reports the event as not
 * intercepted.
 */
package com.tordatix.helium.chat

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attr: AttributeSet) : ViewPager(context, attr) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        }
        catch (e: Exception) {
            false
        }
    }
}
