/*
 * Switches the editor panel between its two lists when a tab is picked, matching the tab by its
 * text against two string resources. The edit tab shows the buttons and filtersList, and the
 * filter tab shows editorsList alone. Either branch then scrolls the panel to the bottom so the
 * shown list is in view.
 */
package app.imagepreview

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.tordatix.helium.R

class ImagePreviewTabListener(private val fragment: ImagePreviewFragment): TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {

        val name = tab?.text

        // A null tab or a tab whose text matches neither string changes nothing.
        when (name) {

            fragment.getString(R.string.edit) -> {

                fragment.binding.layoutButtons.visibility = View.VISIBLE
                fragment.binding.editorsList.visibility = View.GONE
                fragment.binding.filtersList.visibility = View.VISIBLE

                fragment.binding.scrollView.fullScroll(View.FOCUS_DOWN)
            }

            fragment.getString(R.string.photo_filter_filter) -> {

                fragment.binding.layoutButtons.visibility = View.GONE
                fragment.binding.editorsList.visibility = View.VISIBLE
                fragment.binding.filtersList.visibility = View.GONE

                fragment.binding.scrollView.fullScroll(View.FOCUS_DOWN)
            }
        }
    }
}
