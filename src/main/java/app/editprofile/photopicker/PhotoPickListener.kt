/*
 * Callback receiving a picked `Photo` together with its position.
 */
package app.editprofile.photopicker

import com.tordatix.helium.datamodel.Photo

interface PhotoPickListener {
    fun onPhotoPicked(photo: Photo, position: Int)
}
