/*
 * Collects small checks on logging, main-thread scheduling, a repeating timer, formatting and
 * display helpers. They run under Robolectric, so ShadowLog, ShadowLooper and the app's resources
 * are available. The timing tests advance the paused main looper by a fixed amount of simulated
 * time instead of sleeping, so delayed tasks run in order of their due times.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LogAndThreadTest {

    @Test
    public void longMessageIsLoggedInChunksAndFilteredTagsStaySilent() {
        // Logging is enabled before the chunked call. The 9000-character message must come out as
        // exactly three entries under its tag, so each chunk holds between 3000 and 4499
        // characters.
        AppLogger.setEnabled(true);
        char[] message = new char[9000];
        Arrays.fill(message, 'x');
        AppLogger.debugChunked("quiz", new String(message));
        assertEquals(3, ShadowLog.getLogsForTag("quiz").size());
        // The tag "AD_LOAD quiz" must write nothing even while logging is enabled.
        AppLogger.debugChunked("AD_LOAD quiz", "x");
        assertTrue(ShadowLog.getLogsForTag("AD_LOAD quiz").isEmpty());
    }

    @Test
    public void loggerThatLogsReportsItselfEnabled() {
        // printLevel must return a positive result when it writes at assert level, and after that
        // isEnabled must be true.
        assertTrue(AppLogger2.printLevel(AppLogger2.LEVEL_ASSERT, "quiz", "x") > 0);
        assertTrue(AppLogger2.isEnabled());
    }

    @Test
    public void mainThreadTaskRunsLaterUnlessItIsRemoved() {
        AtomicInteger runs = new AtomicInteger();
        Runnable cancelled = runs::incrementAndGet;
        // The first task is removed before its 1000 ms delay runs out. The second, posted through
        // ThreadUtils2 with the same delay, runs once the looper has advanced two seconds, so the
        // counter ends at exactly 1.
        MainThreadExecutor.scheduleDelayed(cancelled, 1000);
        MainThreadExecutor.removeCallbacks(cancelled);
        ThreadUtils2.postToMainThreadDelayed(runs::incrementAndGet, 1000);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1, runs.get());
    }

    @Test
    public void repeatingTimerRunsItsCountOfRoundsAndAPauseHoldsTheTimeLeft() {
        StringBuilder counts = new StringBuilder();
        // Traced through the steps below: no count within the first 600 ms, nothing while paused,
        // then 1 within 500 ms of resuming. The first callback therefore falls between 600 and
        // 1100 ms of running time, because paused time does not count; a later one then reports 0.
        RepeatingTimer timer = new RepeatingTimer(1000, 250, 2) {
            @Override
            public void onCountChanged(int count) {
                counts.append(count);
            }
        };
        timer.start();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        timer.pause();
        // Five seconds of looper time while paused must add nothing, which shows that the pause
        // holds the remaining time.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("", counts.toString());
        timer.resume2();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals("1", counts.toString());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("10", counts.toString());
    }

    @Test
    public void samePatternFormatsInEachGivenLocale() {
        // One fixed instant formatted with the month pattern gives the French and the English
        // month name, so the locale argument decides the language rather than the default locale.
        Date date = new Date(1000000000L);
        assertEquals("janvier", DateFormatUtil.formatDateLocale(date, "MMMM", Locale.FRANCE));
        assertEquals("January", DateFormatUtil.formatDateLocale(date, "MMMM", Locale.US));
    }

    @Test
    public void halfUpRoundingTakesTheDecimalValue() {
        // 0.15 has no exact binary form and is stored just below 0.15, so rounding the double
        // itself would give 0.1. Expecting 0.2 requires rounding the decimal value.
        assertEquals(0.2, NumberFormatter.roundToOneDecimal(0.15), 0);
        assertEquals(0.2, SizeFormatter.roundToOneDecimal(0.15), 0);
    }

    @Test
    public void navigationBarHeightIsTheSystemNavigationBarDimension() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Looks the platform dimension up by name, so the expected value follows the emulated
        // device.
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        assertEquals(res.getDimensionPixelSize(id), StatusBarUtils.getNavigationBarHeight(res));
    }

    @Test(timeout = 10000)
    public void characterWiderThanTheWidthStandsOnItsOwnLine() {
        TextView tv = new TextView(RuntimeEnvironment.getApplication());
        // A threefold horizontal scale makes each character wider than the width of 2. The 10 s
        // timeout fails the test instead of letting it hang if wrapping never ends.
        tv.setTextScaleX(3f);
        TextFormatter.setWrappedText(tv, "ab", 2);
        assertEquals("a\nb", tv.getText().toString());
    }

    /** A landscape display whose navigation bar stands at the side is landscape; a portrait one is portrait. */
    @Test
    public void landscapeDisplayWithASideNavigationBarIsLandscape() throws Exception {
        // realWidth and realHeight are private static fields set through reflection, so set takes
        // null as the instance and getOrientation reads the values put here.
        java.lang.reflect.Field realWidth = DisplayUtils.class.getDeclaredField("realWidth");
        java.lang.reflect.Field realHeight = DisplayUtils.class.getDeclaredField("realHeight");
        realWidth.setAccessible(true);
        realHeight.setAccessible(true);
        realWidth.set(null, 1920);
        realHeight.set(null, 1080);
        assertEquals(DisplayUtils.ORIENTATION_LANDSCAPE, DisplayUtils.getOrientation());
        realWidth.set(null, 1080);
        realHeight.set(null, 1920);
        // The portrait case is compared with the literal 1.
        assertEquals(1, DisplayUtils.getOrientation());
    }
}
