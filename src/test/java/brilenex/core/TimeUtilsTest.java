/*
 * Checks getCurrentDay against Calendar, and format: 3725 s is 1 h 2 min 5 s, so the output gains
 * an hour field.
 */
package brilenex.core;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import org.junit.Test;

public class TimeUtilsTest {

    @Test
    public void dayOfMonthAndRaceTimes() {
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), TimeUtils.getCurrentDay());
        assertEquals("02:05", TimeUtils.format(125));
        assertEquals("01:02:05", TimeUtils.format(3725));
    }
}
