package com.tordatix.helium.camera

/**
 * The profile photo picker starts this name; the chat camera already handles its extras
 * (FOR_GALLERY, IS_FROM_CAMERA) and hands the shot to the image preview.
 */
typealias CameraActivity = ChatCameraActivity
