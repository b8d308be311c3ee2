/*
 * Advertises image MIME types to the soft keyboard and wraps the editor's InputConnection, so
 * content the keyboard commits goes to a ContentCommitCallback built on this view. The types are
 * read each time the framework asks for a connection, so a change to mimeTypes reaches the
 * keyboard only with the next connection. On API 25 and up the list goes straight into EditorInfo;
 * below that it goes into the extras bundle.
 */
package com.tordatix.helium.customviews

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import app.views.ContentCommitCallback
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

/**
 * commit content EditText
 */
class CommitEditText(context: Context, attrs: AttributeSet) : com.vanniktech.emoji.EmojiEditText(context, attrs) {
    /**
     * Defaults to PNG, JPEG and GIF; an empty array leaves the connection unwrapped on API levels
     * below 25.
     */
    var mimeTypes: Array<String> = arrayOf("image/png", "image/jpg", "image/jpeg", "image/gif")
    var onContentListener: OnContentListener? = null

    interface OnContentListener {

        fun onContentReceived(info: InputContentInfoCompat)
    }


    override fun onCreateInputConnection(editorInfo: EditorInfo): InputConnection? {
        // With no base connection there is nothing to wrap, so null is returned and no types are
        // announced.
        val ic = super.onCreateInputConnection(editorInfo)  ?: return null
        val sdkInt = Build.VERSION.SDK_INT

        // announce the accepted content MIME types to the keyboard
        if (sdkInt >= 25) {
            editorInfo.contentMimeTypes = mimeTypes
        } else {
            if (editorInfo.extras == null) {
                editorInfo.extras = Bundle()
            }
            // Written under both the androidx key and the older support-library key, so a compat
            // reader using either key finds the list.
            editorInfo.extras.putStringArray("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_MIME_TYPES", mimeTypes)
            editorInfo.extras.putStringArray("android.support.v13.view.inputmethod.EditorInfoCompat.CONTENT_MIME_TYPES", mimeTypes)
        }

        val callback = ContentCommitCallback(this)

        var newIc: InputConnection = ic
        if (sdkInt >= 25) {
            newIc = InputConnectionCompat.createWrapper(ic, editorInfo, callback)
        } else {
            val contentMimeTypes = if (sdkInt >= 25) {
                editorInfo.contentMimeTypes ?: emptyArray<String>()
            } else {
                val extras = editorInfo.extras
                if (extras == null) {
                    emptyArray<String>()
                } else {
                    extras.getStringArray("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_MIME_TYPES")
                        ?: editorInfo.extras.getStringArray("android.support.v13.view.inputmethod.EditorInfoCompat.CONTENT_MIME_TYPES")
                        ?: emptyArray<String>()
                }
            }
            // The array read back is the one stored above, so this is false only when mimeTypes is
            // empty; emptyArray() yields the plain connection.
            if (contentMimeTypes.isNotEmpty()) {
                newIc = InputConnectionCompat.createWrapper(ic, editorInfo, callback)
            }
        }

        return newIc
    }
}
