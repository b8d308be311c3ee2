/*
 * Stand-in for com.cunoraz.tagview.Tag (TagView, not served by the registries here); not the real
 * library. One tag: its text and how TagView draws it. Only the fields the app sets, and those
 * TagView reads.
 */
package com.cunoraz.tagview;

import android.graphics.Color;

public class Tag {
    public int id;
    public String text;
    public int tagTextColor = Color.WHITE;
    /** Text size in sp. */
    public float tagTextSize = 14f;
    public int layoutColor = Color.parseColor("#AED374");
    public int layoutColorPress = Color.parseColor("#88363636");
    /** Corner radius in dp. */
    public float radius = 100f;

    public Tag(String text) {
        this.text = text;
    }
}
