package app.register

/**
 * The rows of the gender picker are the seeking picker's rows; "more" expands the short list to
 * every gender.
 */
typealias OptionsType = SeekingType
