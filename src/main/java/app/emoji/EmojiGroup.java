/*
 * Contract for an emoji category: title resource id, icon value and emojis.
 */
package app.emoji;

public interface EmojiGroup {

    int getTitleResId();

    int getIcon();

    Emoji[] getEmojis();

}
