package androidx.datastore.core

import com.weldelin.itdolan31.crystalpad.core.domain.model.DatePatternType
import com.weldelin.itdolan31.crystalpad.core.domain.model.NoteSortType
import com.weldelin.itdolan31.crystalpad.core.domain.model.SettingsConstants
import com.weldelin.itdolan31.crystalpad.core.domain.model.TimePatternType
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that maps or filters emitted values and forwards them to a downstream collector.
 *
 * This collector wraps the downstream and implements custom emission logic. The `emit` implementation depends
 * on the value of the internal `classId` field, which specializes behavior for different data types and state mapping:
 * - `classId == 0`: Handles [androidx.datastore.core.State] values: rethrows the read exception, emits the data value,
 *   and throws for final, uninitialized or no-value states.
 * - `classId == 1`: Only emits if the input is `Boolean` and `true`.
 * - `classId == 2`: Only emits if the input is `Boolean` and `false`.
 * - `classId == 3`: Maps `String` name to [NoteSortType], or default if not found.
 * - `classId == 4`: Maps `String` name to [DatePatternType], or default if not found.
 * - `classId == 5`: Maps `String` name to [TimePatternType], or default if not found.
 * - `classId == 6`: Emits whether the `String` input is non-empty.
 * - `classId == 7`: Maps `String` name to [DatePatternType], or default if not found.
 * - `classId == 8`: Maps `String` name to [TimePatternType], or default if not found.
 * - Otherwise: Passes through any non-null input unchanged.
 *
 * All transformation is performed within the `emit` method, and the downstream collector receives the
 * appropriately mapped or filtered value(s) according to the logic described above.
 *
 * @property downstream The downstream [FlowCollector] to forward processed values.
 * @property classId An integer to select the internal emission logic behavior.
 */
class `DataStoreImpl$data$1$invokeSuspend$$inlined$map$1$2`(
	private val downstream: FlowCollector<Any?>,
	private val classId: Int
): FlowCollector<Any?> {
	/**
	 * Each branch casts value unchecked, so an input of the wrong type throws ClassCastException
	 * instead of being skipped.
	 */
	override suspend fun emit(value: Any?) {
		// The fallback branch drops null values; every other branch forwards or maps them by type.
		when(classId) {
			0 -> {
				val input = value as State<*>
				// Read failures reach the collector as the stored exception; only Data forwards a
				// value, and the other states raise IllegalStateException.
				when(input) {
					is ReadException -> throw input.readException
					is Data -> downstream.emit(input.value)
					is Final, is UnInitialized, is NoValueDataState<*> ->
						error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
					else -> throw NoWhenBranchMatchedException()
				}
			}
			1 -> { //emit only when true
				val input = value as Boolean
				// The original value is forwarded, so downstream only ever receives true.
				if(input) downstream.emit(value)
			}
			2 -> { //emit only when false
				val input = value as Boolean
				if(!input) downstream.emit(value)
			}
			3 -> {
				val input = value as String
				// The match is exact and case-sensitive, so a stored name differing only in case,
				// or no longer present, yields the default instead of throwing.
				val type = NoteSortType.entries.find { it.name == input } ?: SettingsConstants.DEFAULT_SORT_TYPE
				downstream.emit(type as Any)
			}
			4 -> {
				val input = value as String
				val type = DatePatternType.entries.find { it.name == input } ?: SettingsConstants.DEFAULT_DATE_PATTERN
				downstream.emit(type as Any)
			}
			5 -> {
				val input = value as String
				val type = TimePatternType.entries.find { it.name == input } ?: SettingsConstants.DEFAULT_TIME_PATTERN
				downstream.emit(type as Any)
			}
			6 -> {
				val input = value as String
				// An empty string maps to false; any other string, even " ", maps to true.
				downstream.emit((input.length > 0) as Any)
			}
			7 -> {
				// Same mapping as branch 4.
				val input = value as String
				val type = DatePatternType.entries.find { it.name == input } ?: SettingsConstants.DEFAULT_DATE_PATTERN
				downstream.emit(type as Any)
			}
			8 -> {
				// Same mapping as branch 5.
				val input = value as String
				val type = TimePatternType.entries.find { it.name == input } ?: SettingsConstants.DEFAULT_TIME_PATTERN
				downstream.emit(type as Any)
			}
			else -> if(value != null) downstream.emit(value)
		}
	}
	
}
