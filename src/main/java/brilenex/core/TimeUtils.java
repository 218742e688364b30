package brilenex.core;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {
	/**
	 * The day of the month; non-digits are stripped before parsing.
	 */
	public static int getCurrentDay() {
		return Integer.parseInt(
			new SimpleDateFormat("d", Locale.getDefault()).format(Calendar.getInstance().getTime()).replaceAll("[\\D]", "")
		);
	}

	/**
	 * Below 3600 gives mm:ss, for example 125 gives "02:05". From 3600 on, 3725 gives "01:02:05"
	 * and 90000 gives "25:00:00".
	 */
	public static String format(int seconds) {
		Date date = new Date(seconds * 1000L);
		DateFormat dateFormat;
		if(seconds >= 60*60) {
			// The hours are written as digits, which the pattern keeps as they are, so 24 hours
			// or more do not wrap to the next day.
			dateFormat = new SimpleDateFormat(String.format("%02d", seconds / 3600) + ":mm:ss", Locale.getDefault());
		} else {
			dateFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
		}
		// UTC keeps the local zone offset out of this pure duration.
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		return dateFormat.format(date);
	}
}
