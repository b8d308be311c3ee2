/*
 * Declares no methods; the handles cast any non-null listener to CropView.
 */
package app.crop.handle;

public interface BoundsListener {
}
