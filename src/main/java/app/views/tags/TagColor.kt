/*
 * Holds a fixed palette of ten tag colors, each as background, border and text hex strings.
 */
package app.views.tags

/**
 * TagView2 indexes values() by position for random and next-color picks, so reordering entries
 * changes which colors come up.
 */
enum class TagColor(backgroundColor: String, borderColor: String, textColor: String) {
    SKY_BLUE("#2C92FF", "#2C92FF", "#FFFFFF"),
    BLUE("#0600D3", "#0600D3", "#FFFFFF"),
    RED("#E02020", "#E02020", "#FFFFFF"),
    PINK("#E551A0", "#E551A0", "#FFFFFF"),
    ORANGE("#FA6400", "#FA6400", "#FFFFFF"),
    BLACK("#000000", "#000000", "#FFFFFF"),
    WHITE("#FFFFFF", "#000000", "#000000"),
    YELLOW("#F6DF00", "#F6DF00", "#000000"),
    BRIGHT_GREEN("#A2F200", "#A2F200", "#000000"),
    LILAC("#D595F6", "#D595F6", "#000000");

    val backgroundColor: String = backgroundColor
    val borderColor: String = borderColor
    val textColor: String = textColor
}
