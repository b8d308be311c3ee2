/*
 * Declares another empty public class, with no fields and no methods of its own.
 */
package app.model;

public class PlaceholderHolder {
}
