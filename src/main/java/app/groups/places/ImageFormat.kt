/*
 * Lists image formats, each holding its extension text, including an auto choice.
 */
package app.groups.places

enum class ImageFormat( val extension: String ) {
    AUTO("auto"),
    PNG("png"),
    JPG("jpg")
}
