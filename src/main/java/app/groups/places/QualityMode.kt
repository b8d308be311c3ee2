/*
 * Lists quality modes, each mapped to the quality parameter text it stands for.
 */
package app.groups.places

enum class QualityMode(val qualityParam: String) {
    AUTO("auto"),
    LOW("auto:low"),
    ECO("auto:eco"),
    GOOD("auto:good"),
    BEST("auto:best")
}
