/*
 * Lists device pixel ratio choices: automatic, or fixed at 1.0, 2.0 or 3.0.
 */
package app.groups.places

enum class DevicePixelRatio(value: String) {
    AUTO("auto"),
    DPR_1("1.0"),
    DPR_2("2.0"),
    DPR_3("3.0")
}
