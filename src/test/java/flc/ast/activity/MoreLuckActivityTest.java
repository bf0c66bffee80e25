/*
 * Drives the fortune screen under Robolectric for each period tab, for a failed answer and for the
 * back arrow. Each test starts the activity for one sign and switches tabs by tapping. It then
 * sends the same request the screen sent through answer() and compares the screen with that
 * result, so each check assumes the service repeats its answer. The main looper is idled after the
 * start, after each tap and after each request, so callbacks posted to it run before the checks.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import flc.ast.view.TouchSeekBar;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stark.common.apis.ApiManager;
import stark.common.apis.base.ConstMonthBean;
import stark.common.apis.base.ConstTodayBean;
import stark.common.apis.base.ConstWeekBean;
import stark.common.apis.base.ConstYearBean;
import stark.common.base.ResultCallback;

import xun.zhungxing.help.R;

@RunWith(RobolectricTestRunner.class)
public class MoreLuckActivityTest {
    /**
     * The test passes this sign both as the Name extra and as the request in answer().
     */
    static final String SIGN = "狮子座";
    /**
     * M and d are not padded, so the fifth of March prints as 3.5 after the year and the slash.
     */
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/M.d");

    /** Starts the fortune screen as the stars tab does, with the sign's name in "Name". */
    static MoreLuckActivity start(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreLuckActivity.class);
        // A null name leaves the extra out, and that is how the failure test gets a failed answer.
        if (name != null) {
            intent.putExtra("Name", name);
        }
        // setup runs create, start and resume, so initView and initData have run and the first
        // request has been sent before the idle.
        MoreLuckActivity activity = Robolectric.buildActivity(MoreLuckActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the fortune service answers for SIGN to the request that call makes. */
    static <T> T answer(BiConsumer<String, ResultCallback> call) {
        // The AtomicReference only serves as a holder the lambda can write to. It stays null if
        // the callback has not run by the end of the idle.
        AtomicReference<Object> bean = new AtomicReference<>();
        // isSuccess and errMsg are ignored, so only the bean is returned.
        call.accept(SIGN, (isSuccess, errMsg, dataBean) -> bean.set(dataBean));
        idle();
        // This is an unchecked cast to whatever type the caller assigns, such as ConstTodayBean; a
        // wrong type fails only at that assignment.
        return (T) bean.get();
    }

    static String text(MoreLuckActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void tap(MoreLuckActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static int progress(MoreLuckActivity activity, int id) {
        // This cast expects these ids to be TouchSeekBar in the layout.
        return ((TouchSeekBar) activity.findViewById(id)).getProgress();
    }

    @Test
    public void dayTabShowsTodaysAnswer() {
        MoreLuckActivity activity = start(SIGN);
        ConstTodayBean today = answer((name, callback) -> ApiManager.constApi().getConstToday(activity, name, callback));
        assertEquals(SIGN, text(activity, R.id.tvMoreLuckName));
        assertEquals(LocalDate.now().format(DAY), text(activity, R.id.tvMoreLuckDate));
        assertEquals(today.getAll(), text(activity, R.id.tvMoreLuckTodayAll));
        assertEquals(today.getHealth(), text(activity, R.id.tvMoreLuckTodayHealth));
        assertEquals(today.getLove(), text(activity, R.id.tvMoreLuckTodayLove));
        assertEquals(today.getMoney(), text(activity, R.id.tvMoreLuckTodayMoney));
        // The day answer's health, love and money strings must parse as integers, and each bar's
        // progress must equal its number.
        assertEquals(Integer.parseInt(today.getHealth()), progress(activity, R.id.progressMoreLuckHealth));
        assertEquals(Integer.parseInt(today.getLove()), progress(activity, R.id.progressMoreLuckLove));
        assertEquals(Integer.parseInt(today.getMoney()), progress(activity, R.id.progressMoreLuckMoney));
        assertEquals(today.getNumber(), text(activity, R.id.tvMoreLuckTodayNumber));
        // The colour text is cut before the first 色. If the answer had no 色, indexOf would give -1
        // and substring would throw.
        assertEquals(today.getColor().substring(0, today.getColor().indexOf('色')), text(activity, R.id.tvMoreLuckTodayColor));
        assertEquals(today.getSummary(), text(activity, R.id.tvMoreLuckTodaySummary));

        // The bars only show their values: a tap at the far end does not move them.
        TouchSeekBar health = activity.findViewById(R.id.progressMoreLuckHealth);
        // Laying the bar out at 200 by 40 puts x=199 at its far end, where an ordinary SeekBar tap
        // would move the progress almost to max.
        health.layout(0, 0, 200, 40);
        // This sends a down event and, 10 ms later, an up event at the same point, the pair an
        // ordinary SeekBar treats as a tap.
        health.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 199, 20, 0));
        health.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 199, 20, 0));
        assertEquals(Integer.parseInt(today.getHealth()), health.getProgress());
    }

    @Test
    public void weekTabShowsMondayToSundayAndIsTheOnlyTabHighlighted() {
        MoreLuckActivity activity = start(SIGN);
        tap(activity, R.id.tvMoreLuckWeekLuck);
        ConstWeekBean week = answer((name, callback) -> ApiManager.constApi().getConstWeek(activity, name, callback));
        // with(MONDAY) stays inside the ISO week, so on a Sunday it goes back six days, and the
        // range ends six days after that Monday.
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        // The two dates use the DAY pattern and are joined by " - ".
        assertEquals(monday.format(DAY) + " - " + monday.plusDays(6).format(DAY), text(activity, R.id.tvMoreLuckDate));
        assertEquals(week.getHealth(), text(activity, R.id.tvMoreLuckHealth));
        assertEquals(week.getLove(), text(activity, R.id.tvMoreLuckLove));
        assertEquals(week.getMoney(), text(activity, R.id.tvMoreLuckMoney));
        assertEquals(week.getWork(), text(activity, R.id.tvMoreLuckWork));
        // The week tab uses the shared week-month panel, and the day and month-all panels must be
        // gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutMoreLuckWeekMonth).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutMoreLuckMonthAll).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutMoreLuckDay).getVisibility());

        TextView weekTab = activity.findViewById(R.id.tvMoreLuckWeekLuck);
        // Only the selected tab has blue text and a background; the loop below checks that the
        // other three are black with no background.
        assertEquals(activity.getResources().getColor(R.color.text_blue), weekTab.getCurrentTextColor());
        assertNotNull(weekTab.getBackground());
        for (int id : new int[] {R.id.tvMoreLuckDayLuck, R.id.tvMoreLuckMonthLuck, R.id.tvMoreLuckYearLuck}) {
            TextView tab = activity.findViewById(id);
            assertEquals(activity.getResources().getColor(R.color.text_black), tab.getCurrentTextColor());
            assertNull(tab.getBackground());
        }
    }

    @Test
    public void monthTabShowsTheMonthAndItsOverallText() {
        MoreLuckActivity activity = start(SIGN);
        // Tapping week first checks that the month tab also takes over from another tab, not only
        // from the day tab.
        tap(activity, R.id.tvMoreLuckWeekLuck);
        tap(activity, R.id.tvMoreLuckMonthLuck);
        ConstMonthBean month = answer((name, callback) -> ApiManager.constApi().getConstMonth(activity, name, callback));
        // The month number is not padded, so March shows as 3月.
        assertEquals(LocalDate.now().getMonthValue() + "月", text(activity, R.id.tvMoreLuckDate));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutMoreLuckMonthAll).getVisibility());
        assertEquals(month.getAll(), text(activity, R.id.tvMoreLuckMonthAll));
        assertEquals(month.getHealth(), text(activity, R.id.tvMoreLuckHealth));
        assertEquals(month.getWork(), text(activity, R.id.tvMoreLuckWork));
    }

    @Test
    public void yearTabShowsTheYearAndTheFirstEntries() {
        MoreLuckActivity activity = start(SIGN);
        tap(activity, R.id.tvMoreLuckYearLuck);
        ConstYearBean year = answer((name, callback) -> ApiManager.constApi().getConstYear(activity, name, callback));
        assertEquals(LocalDate.now().getYear() + "年", text(activity, R.id.tvMoreLuckDate));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutMoreLuckYear).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutMoreLuckDay).getVisibility());
        // getYear is compared through String.valueOf, and each list field shows only its entry at
        // index 0.
        assertEquals(String.valueOf(year.getYear()), text(activity, R.id.tvMoreLuckYear));
        assertEquals(year.getMima().getInfo(), text(activity, R.id.tvMoreLuckYearMimaInfo));
        assertEquals(year.getMima().getText().get(0), text(activity, R.id.tvMoreLuckYearMimaText));
        assertEquals(year.getLove().get(0), text(activity, R.id.tvMoreLuckYearLove));
        assertEquals(year.getFinance().get(0), text(activity, R.id.tvMoreLuckYearFinance));
        assertEquals(year.getCareer().get(0), text(activity, R.id.tvMoreLuckYearCareer));

        // Back on the day tab, its date and answer return.
        tap(activity, R.id.tvMoreLuckDayLuck);
        // The day date comes back in the DAY pattern after the year tab has replaced it.
        assertEquals(LocalDate.now().format(DAY), text(activity, R.id.tvMoreLuckDate));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutMoreLuckDay).getVisibility());
    }

    @Test
    public void failedAnswerShowsTheLimitToastAndFillsNothing() {
        // Starting without a Name extra makes the request fail. The screen then shows the limit
        // toast, leaves the day texts empty and keeps the bars at 0.
        MoreLuckActivity activity = start(null);
        // The toast's text is read from the standard android.R.id.message TextView inside its
        // view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("已达今日限制次数", toast.getText().toString());
        assertEquals("", text(activity, R.id.tvMoreLuckTodayAll));
        assertEquals("", text(activity, R.id.tvMoreLuckTodaySummary));
        assertEquals(0, progress(activity, R.id.progressMoreLuckHealth));
    }

    @Test
    public void backArrowClosesTheScreen() {
        MoreLuckActivity activity = start(SIGN);
        assertFalse(activity.isFinishing());
        // After the back arrow, isFinishing is true, meaning finish has been called; the activity
        // is not yet destroyed at this point.
        tap(activity, R.id.ivMoreLuckBack);
        assertTrue(activity.isFinishing());
    }
}
