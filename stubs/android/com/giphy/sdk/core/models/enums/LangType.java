/*
 * Stand-in for com.giphy.sdk.core.models.enums.LangType (Giphy core SDK); not the real library.
 * The languages a search may name; the stand-in's local search does not use them.
 */
package com.giphy.sdk.core.models.enums;

public enum LangType {
    english("en"), spanish("es"), portuguese("pt"), indonesian("id"), french("fr"), arabic("ar"),
    turkish("tr"), thai("th"), vietnamese("vi"), german("de"), italian("it"), japanese("ja"),
    chineseSimplified("zh-CN"), chineseTraditional("zh-TW"), russian("ru"), korean("ko"),
    polish("pl"), dutch("nl"), romanian("ro"), hungarian("hu"), swedish("sv"), czech("cs"),
    hindi("hi"), bengali("bn"), danish("da"), farsi("fa"), filipino("tl"), finnish("fi"),
    hebrew("iw"), malay("ms"), norwegian("no"), ukrainian("uk");

    private final String lang;

    LangType(String lang) {
        this.lang = lang;
    }

    @Override
    public String toString() {
        return lang;
    }
}
