package com.weldelin.itdolan31.crystalpad.core.domain.model;

/**
 * Holds the settings file name, the default theme, sort order and date and time patterns.
 */
public abstract class SettingsConstants {

    public static final String DATASTORE_FILENAME = "settings";
    public static final String DEFAULT_THEME = "system";

    public static final NoteSortType DEFAULT_SORT_TYPE = NoteSortType.DATE_DESC;
    public static final DatePatternType DEFAULT_DATE_PATTERN = DatePatternType.DD_MM_YYYY_DOT;
    public static final TimePatternType DEFAULT_TIME_PATTERN = TimePatternType.HH_MM;
}
