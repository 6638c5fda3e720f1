/*
 * The time formats users can pick: two 24-hour ones and a 12-hour one with an AM/PM marker.
 */
package com.weldelin.itdolan31.crystalpad.core.domain.model

/**
 * Time formats offered in settings; [pattern] is a SimpleDateFormat pattern.
 */
enum class TimePatternType(val pattern: String) {
    HH_MM("HH:mm"),
    HH_MM_SS("HH:mm:ss"),
    HH_MM_A("hh:mm a"),
}
