/*
 * Stand-in for me.toptas.fancyshowcase.FocusShape (FancyShowCaseView, not served by the
 * registries here); not the real library.
 */
package me.toptas.fancyshowcase;

public enum FocusShape {
    CIRCLE,
    ROUNDED_RECTANGLE
}
