/*
 * Room converters between Date and epoch milliseconds; null maps to zero both ways, so a null Date
 * reads back as the epoch.
 */
package hospital.segtech.type_converters;

import android.arch.persistence.room.TypeConverter;

import java.util.Date;

public class DateConverter {
    @TypeConverter
    public static Date toDate(Long timestamp) {
        if (timestamp == null)
            return new Date(0L);
        else
            return new Date(timestamp);
    }

    @TypeConverter
    public static Long toTimestamp(Date date) {
        if (date == null)
            return 0L;
        else
            return date.getTime();
    }
}
