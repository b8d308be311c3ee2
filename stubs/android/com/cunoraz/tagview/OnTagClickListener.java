/*
 * Stand-in for com.cunoraz.tagview.OnTagClickListener (TagView, not served by the registries
 * here); not the real library.
 */
package com.cunoraz.tagview;

public interface OnTagClickListener {
    void onTagClick(Tag tag, int position);
}
