/*
 * Names image quality presets, each combining a quality mode, pixel ratio and format.
 */
package app.groups.places

enum class ImageQuality(
    qm: QualityMode,
    pr: DevicePixelRatio,
    fmt: ImageFormat
) {
    AUTO(QualityMode.AUTO, DevicePixelRatio.AUTO, ImageFormat.AUTO),
    /**
     * Only AUTO leaves the ratio automatic. LOW and ECO use 1.0, GOOD and BEST 2.0, and every
     * preset uses ImageFormat.AUTO.
     */
    LOW(QualityMode.LOW, DevicePixelRatio.DPR_1, ImageFormat.AUTO),
    ECO(QualityMode.ECO, DevicePixelRatio.DPR_1, ImageFormat.AUTO),
    GOOD(QualityMode.GOOD, DevicePixelRatio.DPR_2, ImageFormat.AUTO),
    BEST(QualityMode.BEST, DevicePixelRatio.DPR_2, ImageFormat.AUTO)
}
