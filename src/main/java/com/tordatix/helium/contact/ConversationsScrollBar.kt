/*
 * Frame layout that inflates the scrollbar layout into itself when constructed; the
 * context-and-attributes constructor lets it be declared in XML.
 */
package com.tordatix.helium.contact

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.tordatix.helium.R

class ConversationsScrollBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot true adds the inflated views as children of this layout.
        val view: View = inflater.inflate(R.layout.view_scrollbar_fav, this, true)
        val imgIndicator: ImageView = view.findViewById<ImageView>(R.id.imgIndicator)!!
    }

}
