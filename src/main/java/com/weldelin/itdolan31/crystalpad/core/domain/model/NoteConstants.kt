/*
 * Shared names for the notes table and its two timestamp columns.
 */
package com.weldelin.itdolan31.crystalpad.core.domain.model

/**
 * Table and column names of the notes table.
 */
object NoteConstants {
    const val NOTES_TABLE_NAME = "notes"
    const val COL_CREATED_AT = "created_at"
    const val COL_UPDATED_AT = "updated_at"
}
