/*
 * Two constant maps pair interval lengths with label string resources: a short set from -1 to 3600
 * and a long set from 86400 to 2592000.
 */
package unnamed;

import com.weldelin.itdolan31.crystalpad.R;

import java.util.Map;

public abstract class TimeIntervals {

    /**
     * Each SaveResult joins a long with a resource id, and MapBuilders.mapOf receives the entries
     * in ascending order.
     */
    public static final Map shortIntervals = MapBuilders.mapOf(new SaveResult[]{
            new SaveResult(-1L, R.string.never),
            new SaveResult(0L, R.string.immediately),
            new SaveResult(60L, R.string.minute_1),
            new SaveResult(300L, R.string.minutes_5),
            new SaveResult(900L, R.string.minutes_15),
            new SaveResult(1800L, R.string.minutes_30),
            new SaveResult(3600L, R.string.hour_1)
    });

    /**
     * Every key is a whole multiple of 86400: 1, 3, 7, 15 and 30 times.
     */
    public static final Map longIntervals = MapBuilders.mapOf(new SaveResult[]{
            new SaveResult(86400L, R.string.days_1),
            new SaveResult(259200L, R.string.days_3),
            new SaveResult(604800L, R.string.days_7),
            new SaveResult(1296000L, R.string.days_15),
            new SaveResult(2592000L, R.string.days_30)
    });
}
