package com.weldelin.itdolan31.crystalpad.core.data.local.room.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.weldelin.itdolan31.crystalpad.core.domain.model.NoteConstants

/**
 * Entity-сущность заметки в слое данных для сохранения в базе данных (БД)
 * @property id Идентификатор заметки
 * @property title Заголовок заметки (отдельным полем)
 * @property content Содержимое заметки
 * @property createdAt Время создания заметки
 * @property updatedAt Время последнего изменения заметки
 */

@Entity(tableName = NoteConstants.NOTES_TABLE_NAME)
data class NoteEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val title: String,
    val content: String,
    @ColumnInfo(name = NoteConstants.COL_CREATED_AT)
    val createdAt: Long,
    @ColumnInfo(name = NoteConstants.COL_UPDATED_AT)
    val updatedAt: Long
)
