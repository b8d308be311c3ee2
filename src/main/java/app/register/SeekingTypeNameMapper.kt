/*
 * Maps a seeking type to its enum constant name, the same form PickerAdapter parses back with
 * valueOf.
 */
package app.register

object SeekingTypeNameMapper : (SeekingType) -> String {
    override fun invoke(type: SeekingType): String = type.name
}
