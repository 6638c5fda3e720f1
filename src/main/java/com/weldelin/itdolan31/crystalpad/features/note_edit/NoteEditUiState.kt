package com.weldelin.itdolan31.crystalpad.features.note_edit

/**
 * Представление состояния экрана редактирования/создания заметки.
 *
 * @property title Текущее значение поля заголовка.
 * @property content Текущее значение поля содержимого заметки.
 * @property originalTitle Последнее сохранённое значение заголовка (для определения наличия несохранённых изменений).
 * @property originalContent Последнее сохранённое значение содержимого (см. [originalTitle]).
 * @property isDeleted Флаг, показывающий что заметка помечена на удаление пользователем.
 * @property isNewNote Флаг, показывающий что заметка ещё не была сохранена ни разу.
 *
 * @property canSave Проверка, можно ли сохранить заметку.
 *  - `true` когда:
 *    1) заметка не удалена и есть несохранённые изменения;
 *    2) это **не** пустая новая заметка (если `isNewNote == true`,
 *       хотя бы одно из `title` и `content` не пустое).
 */
data class NoteEditUiState(
    val title: String,
    val content: String,
    val originalTitle: String,
    val originalContent: String,
    val isDeleted: Boolean,
    val isNewNote: Boolean,
){
    /**
     * Example: a new note with title "" and content "  " differs from its empty originals, but
     * both fields are blank, so it cannot be saved. Blank edits to an existing note can be saved.
     */
    fun canSave(): Boolean = (title != originalTitle || content != originalContent) && !isDeleted &&
            (!isNewNote || (title.isNotBlank() || content.isNotBlank()))
}
