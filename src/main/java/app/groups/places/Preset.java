/*
 * Four fixed presets, each carrying its own string value.
 */
package app.groups.places;

public enum Preset {
    PRESET_1("preset_1"),
    PRESET_2("preset_2"),
    PRESET_3("preset_3"),
    PRESET_4("preset_4");

    public final String value;

    Preset(String value) {
        this.value = value;
    }
}
