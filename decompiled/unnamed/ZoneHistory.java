/*
 * Declares a zone's offset history: fixed-offset check, standard offset, transitions by position
 * or time, counts, rule lookup and comparison, and writing to a DataStream.
 */
package unnamed;

public interface ZoneHistory {

	boolean isFixedOffset();

	Transition getNextTransition();

	int getStandardOffset();

	Transition getTransitionAt(long time);

	HistoryKey getRules();

	Transition getLastTransition();

	Transition getFirstTransition();

	int getOffsetCount();

	boolean equalsRules(ZoneHistory other);

	History getHistory(HistoryKey key);

	int getTransitionCount();

	Transition getLastRule();

	ZoneId getZone();

	void write(DataStream stream);
}
