/*
 * Lists named image sizes, each with a pixel count from 180 up to 1080.
 */
package app.groups.places

enum class ImageSize(pixels: Int) {
    icon(180),
    small(360),
    eco(540),
    medium(720),
    large(1080)
}
