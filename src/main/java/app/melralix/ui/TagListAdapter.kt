/*
 * Shows each active tag from MelraLixList as a cell with its name and emoji inside a rounded
 * outline drawn in the tag's color. The ObservableField passed in holds the selected value; the
 * cell whose shown text equals it is filled with the tag color and uses white text, and every
 * other cell is white with colored text. onCreateViewHolder stores the parent context, which
 * onBindViewHolder later uses for strings and colors. Clicks are passed to TagItemClickListener
 * along with the adapter, the holder and the tag.
 */
package app.melralix.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.helium.R
import com.tordatix.helium.datamodel.MelraLixList

class TagListAdapter(
    val selected: ObservableField<String>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set only in onCreateViewHolder, so binding relies on at least one holder having been created
     * first.
     */
    private lateinit var context: Context

    /**
     * The views are looked up once per holder; the !! throws if item_tag_list lacks any of these
     * ids.
     */
    class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tagText: TextView = itemView.findViewById<TextView>(R.id.tv_tag)!!
        val emojiText: TextView = itemView.findViewById<TextView>(R.id.tv_emoji)!!
        val container: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_tag)!!
    }

    /**
     * The active tags are fetched again on every call, so the count always follows the list's
     * current state.
     */
    override fun getItemCount() = MelraLixList.getActiveTag().size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns TagViewHolder.
        val currentHolder = holder as TagViewHolder

        val containerContext = currentHolder.itemView.context;

        /*add rounded corner to container*/

        val cornerRadius = containerContext.resources.displayMetrics.density * 30

        val tag = MelraLixList.getActiveTag()[position]

        currentHolder.tagText.text = context.getString(tag.name)

        currentHolder.emojiText.text = tag.emoji

        val shape = GradientDrawable()

        shape.shape = GradientDrawable.RECTANGLE

        // The eight values are x/y radius pairs for the four corners, all the same; with a density
        // of 2.0 each is 60 px.
        val radii = FloatArray(8)
        for (i in 0..7)
            radii[i] = cornerRadius

        shape.cornerRadii = radii

        // The outline is 2 pixels wide, not dp, in the tag's color.
        shape.setStroke(2, containerContext.resources.getColor(tag.color))

        val textColor = context.resources.getColor(tag.color)

        // Compares the selected value with the text that was just set from the tag name.
        if (selected.get() == currentHolder.tagText.text) {
            shape.setColor(textColor)
            currentHolder.tagText.setTextColor(Color.WHITE)
            currentHolder.container.setBackground(shape)

        } else {
            shape.setColor(Color.WHITE)
            currentHolder.tagText.setTextColor(textColor)
        }
        currentHolder.tagText.run {
            setTypeface(
                ResourcesCompat.getFont(
                    containerContext,
                    R.font.foco_bold_italic
                )
            )
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        }


        // A new listener is made on each bind, replacing the one left on a recycled container.
        currentHolder.container.setOnClickListener(
            TagItemClickListener(
                this,
                currentHolder,
                tag
            )
        )

        // Applied in both branches, so a recycled cell never keeps the previous tag's shape.
        currentHolder.container.background = shape

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        context = parent.context

        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_tag_list, parent, false)
        return TagViewHolder(itemView)
    }

}
