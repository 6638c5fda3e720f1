/*
 * Sort orders of the notes list, stored as constant names and parsed back with a fallback.
 */
package com.weldelin.itdolan31.crystalpad.core.domain.model

/**
 * Sort orders of the notes list. The stored setting is the constant's name.
 */
enum class NoteSortType {
    DATE_DESC,
    DATE_ASC,
    TITLE_ASC,
    TITLE_DESC;

    /**
     * Parsing is exact: fromString(null) or "date_desc" both return the default, and "DATE_ASC"
     * returns DATE_ASC.
     */
    companion object {
        /**
         * A stored name that matches no constant falls back to the default sort order.
         */
        fun fromString(name: String?): NoteSortType =
            entries.find { it.name == name } ?: SettingsConstants.DEFAULT_SORT_TYPE
    }
}
