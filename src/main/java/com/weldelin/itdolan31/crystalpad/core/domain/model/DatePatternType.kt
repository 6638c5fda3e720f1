/*
 * The date formats users can pick, each pairing the stored constant name with its format pattern.
 */
package com.weldelin.itdolan31.crystalpad.core.domain.model

/**
 * Date formats offered in settings; [pattern] is a SimpleDateFormat pattern.
 */
enum class DatePatternType(val pattern: String) {
    DD_MM_YYYY_DOT("dd.MM.yyyy"),
    DD_MM_YYYY_SLASH("dd/MM/yyyy"),
    MM_DD_YYYY_SLASH("MM/dd/yyyy"),
    YYYY_MM_DD_DASH("yyyy-MM-dd"),
}
