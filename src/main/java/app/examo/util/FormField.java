package app.examo.util;

/**
 * The choice fields of the offline test form; each ordinal indexes that field's option list and
 * spinner adapter.
 */
public enum FormField {
    EXAM,
    LANGUAGE_1,
    LANGUAGE_2,
    EXAM_CENTER,
    DISTRICT,
    TEHSIL,
    OPTION
}
