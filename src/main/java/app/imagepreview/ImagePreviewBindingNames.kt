/*
 * Extension properties that expose photo editor binding fields under other names; each getter only
 * returns the named field.
 */
package app.imagepreview

import app.databinding.AppBarButtonBinding
import app.databinding.PhotoEditorFragmentBinding

// The preview screen's toolbar and buttons, under the names the preview fragment reads them by.

val PhotoEditorFragmentBinding.includeTitle get() = toolbarBinding

val AppBarButtonBinding.ivBackArrow get() = backButton

val AppBarButtonBinding.tvUpload get() = actionButton

val PhotoEditorFragmentBinding.btnReset get() = resetButton

val PhotoEditorFragmentBinding.btnRotate get() = rotateButton
