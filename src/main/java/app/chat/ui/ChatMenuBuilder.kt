/*
 * Builds a vertical menu of chat message actions. It inflates one row per item in list order, and
 * each row hands its item to the caller's callback when tapped.
 */
package app.chat.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tordatix.helium.R

object ChatMenuBuilder {
    fun buildMenu(menuItems: List<ChatMenuItem>, context: Context, inflater: LayoutInflater, callback: (ChatMenuItem) -> Unit): LinearLayout {
        return LinearLayout(context).also { layout ->
            layout.orientation = LinearLayout.VERTICAL
            menuItems.forEachIndexed { index, item ->
                layout.addView(inflater.inflate(R.layout.layout_chat_message_menu_item, layout, false)
                        .also {
                            // The label comes from the item's string resource; the !! makes a row
                            // layout without tv_item fail at once.
                            it.findViewById<TextView>(R.id.tv_item)!!.setText(context.getString(item.labelRes))
                            // Only the last row hides its divider. With three items, index 2 hides
                            // it; an empty list adds no rows at all.
                            it.findViewById<View>(R.id.divider4)!!.visibility = if (index == menuItems.size - 1) View.GONE else View.VISIBLE
                        }.also {
                            it.setOnClickListener {
                                callback(item)
                            }
                        })
            }
        }
    }

    /**
     * Each action carries the string resource shown as its row label.
     */
    enum class ChatMenuItem(val labelRes: Int) {
        COPY(R.string.copy),
        REPORT(R.string.report),
        DELETE_FOR_ME(R.string.delete_me),
        DELETE_FOR_EVERYONE(R.string.delete_everyone),
        TRY_AGAIN(R.string.try_again),
        DISCARD(R.string.chat_msg_discard)
    }
}
