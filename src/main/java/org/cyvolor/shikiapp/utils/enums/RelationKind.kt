package org.cyvolor.shikiapp.utils.enums

/**
 * Franchise link relations (the site's values, ignoring case). OTHER comes first as the fallback
 * for unknown values; order sets the display sequence.
 */
enum class RelationKind(val order: Int) {
    /**
     * OTHER's order of 11 puts unknown relations after every known kind.
     */
    OTHER(11),
    PREQUEL(0),
    SEQUEL(1),
    PARENT_STORY(2),
    SIDE_STORY(3),
    FULL_STORY(4),
    SUMMARY(5),
    ALTERNATIVE_VERSION(6),
    ALTERNATIVE_SETTING(7),
    SPIN_OFF(8),
    ADAPTATION(9),
    CHARACTER(10),
}
