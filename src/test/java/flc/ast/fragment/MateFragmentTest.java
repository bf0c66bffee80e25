/*
 * Robolectric tests that drive the mate tab of HomeActivity through real clicks and touches, then
 * check the views, the started intent and the stored history. The static helpers build each step
 * in order: mateTab starts the app and shows the tab, openWheel taps a slot and begins a touch on
 * the dialog's wheel, release moves the wheel and lifts the finger, and close waits for the wheel
 * to settle and taps the dialog's close icon. Because the main looper is paused, every step
 * advances virtual time through idle so that posted and delayed work runs before the next
 * assertion.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import flc.ast.HomeActivity;
import flc.ast.activity.MateResultActivity;
import flc.ast.bean.MateRecord;
import flc.ast.bean.StarBean;
import flc.ast.view.WheelView;

import java.lang.reflect.Type;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stark.common.basic.utils.SPUtil;

import xun.zhungxing.help.R;

@RunWith(RobolectricTestRunner.class)
public class MateFragmentTest {
    /**
     * Gson type of the stored record list; the SPUtil stub keys each entry by type.toString(), so
     * seeding and reading the history must use this same Type to reach the same entry.
     */
    static final Type RECORDS = new TypeToken<List<MateRecord>>() {}.getType();

    static void idle(long millis) {
        // Advances the paused main looper's virtual clock by millis, running every message due by
        // then; idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the app and taps the mate tab. */
    static ActivityController<HomeActivity> mateTab() {
        // setup() takes the activity through create, start, resume and making it visible before
        // the tab is tapped.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        idle(0);
        controller.get().findViewById(R.id.tvHomeMate).performClick();
        // Runs the work that the tab click posts, so the mate fragment's views exist before
        // callers look them up.
        idle(0);
        return controller;
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    /** Taps the slot, which opens the wheel, and touches the wheel at rest. */
    static WheelView openWheel(HomeActivity activity, int slot) {
        activity.findViewById(slot).performClick();
        // One virtual second lets the dialog appear before getLatestDialog, which returns the most
        // recently shown dialog.
        idle(1000);
        WheelView wheel = ShadowDialog.getLatestDialog().findViewById(R.id.mWheel);
        // The DOWN event at time 0 opens a gesture that release closes with the matching UP.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        return wheel;
    }

    /** Lifts the finger at `rows` rows of scroll, waits for the wheel to settle, taps the close icon. */
    static void release(WheelView wheel, double rows) {
        // The offset is rows times the row height in pixels, truncated by the cast; with a 40 px
        // row, 3.3 rows gives 132 px.
        wheel.scrollTo(0, (int) (rows * wheel.itemHeight));
        // Nothing here waits for the wheel; it settles during the idle in close(), so release must
        // be followed by close.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    static void close() {
        // A second of virtual time is given for the wheel to settle after the finger lifts;
        // closing earlier could fill the slot with a row the wheel has not reached.
        idle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ivDialogDismiss).performClick();
        idle(0);
    }

    static int logo(HomeActivity activity, int id) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so logos are
        // compared by resource id rather than by pixels.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Picks 巨蟹座 (row 3) in the pink slot and 天秤座 (row 6) in the blue one. */
    static void pickBoth(HomeActivity activity) {
        // Let go 0.3 rows past row 3: the wheel settles back on row 3.
        release(openWheel(activity, R.id.llMatePink), 3.3);
        close();
        // Let go at row 1 while the wheel still moves on, to 0.7 rows past row 5: it settles on row 6.
        WheelView wheel = openWheel(activity, R.id.llMateBlue);
        release(wheel, 1);
        // Between the short idles the wheel is still moving, and each scrollTo stands in for the
        // position it reaches next; the test expects the row to come from the final offset, not
        // the one at release.
        idle(30);
        wheel.scrollTo(0, 3 * wheel.itemHeight);
        idle(40);
        wheel.scrollTo(0, (int) (5.7 * wheel.itemHeight));
        close();
    }

    @Test
    public void wheelSettlesOnTheNearestRowAndTheCloseIconFillsTheSlotTapped() {
        HomeActivity activity = mateTab().get();
        pickBoth(activity);
        assertEquals("巨蟹座", text(activity.findViewById(R.id.tvPinkName)));
        assertEquals(R.drawable.iv_img2_jx_4, logo(activity, R.id.ivPinkLogo));
        // Once a sign fills a slot, its hint is expected to be hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.pinkHint).getVisibility());
        assertEquals("天秤座", text(activity.findViewById(R.id.tvBlueName)));
        assertEquals(R.drawable.iv_img2_tc_7, logo(activity, R.id.ivBlueLogo));
        assertEquals(View.GONE, activity.findViewById(R.id.blueHint).getVisibility());
    }

    @Test
    public void startWithOnePickShowsTheToastAndOpensNothing() {
        HomeActivity activity = mateTab().get();
        release(openWheel(activity, R.id.llMatePink), 0);
        close();
        activity.findViewById(R.id.ivMateStart).performClick();
        // The toast's text is read from the standard message view of its default layout.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.toast_mate_two), toast.getText().toString());
        // getNextStartedActivity gives null when no activity was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void startShowsTheResultWhoseRecordTheHistoryListsOnReturn() {
        ActivityController<HomeActivity> home = mateTab();
        HomeActivity activity = home.get();
        // With nothing stored, the empty-history view shows and the list is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recordEmpty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rvRecord).getVisibility());
        pickBoth(activity);
        activity.findViewById(R.id.ivMateStart).performClick();
        // getNextStartedActivity also removes the intent from the queue, so it is read only once
        // here.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MateResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("巨蟹座", started.getStringExtra("Mate_name_left"));
        assertEquals("天秤座", started.getStringExtra("Mate_name_right"));
        assertEquals(R.drawable.iv_img2_jx_4, started.getIntExtra("Mate_log_left", 0));
        assertEquals(R.drawable.iv_img2_tc_7, started.getIntExtra("Mate_log_right", 0));

        // Home is paused and stopped before the result screen is built, as it would be while
        // another activity covers it.
        home.pause().stop();
        // The result screen is built from the very intent home sent, so its names come from those
        // extras.
        MateResultActivity result = Robolectric.buildActivity(MateResultActivity.class, started).setup().get();
        assertEquals("巨蟹座", text(result.findViewById(R.id.tvMateResultLeftName)));
        assertEquals("天秤座", text(result.findViewById(R.id.tvMateResultRightName)));
        // Restarting and resuming home is where the test expects the history to show the new
        // record.
        home.restart().resume();
        idle(0);

        RecyclerView history = activity.findViewById(R.id.rvRecord);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recordEmpty).getVisibility());
        assertEquals(1, history.getAdapter().getItemCount());
        View row = history.getLayoutManager().findViewByPosition(0);
        assertEquals("巨蟹座", text(row.findViewById(R.id.tvRecordLeftName)));
        assertEquals("天秤座", text(row.findViewById(R.id.tvRecordRightName)));
    }

    @Test
    public void deleteEmptiesTheHistoryAndTheStore() {
        // The store is seeded before the activity starts, so the fragment sees this record when it
        // first loads.
        MateRecord record = new MateRecord("白羊座", "金牛座", R.drawable.iv_img2_by_1, R.drawable.iv_img2_jn_2);
        SPUtil.putObject(RuntimeEnvironment.getApplication(), Collections.singletonList(record), RECORDS);
        HomeActivity activity = mateTab().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rvRecord).getVisibility());

        activity.findViewById(R.id.ivMateDelete).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.rvRecord).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recordEmpty).getVisibility());
        // The delete is expected to store an empty list; if the entry were removed instead,
        // getObject would give null and isEmpty would throw.
        assertTrue(((List<MateRecord>) SPUtil.getObject(activity, RECORDS)).isEmpty());
    }

    @Test
    public void withAnEmptyStoredSignListTheSlotsOpenNoWheel() {
        // An empty sign list is stored under the StarBean list type before start, so the fragment
        // has no signs to offer.
        SPUtil.putObject(RuntimeEnvironment.getApplication(), Collections.emptyList(), new TypeToken<List<StarBean>>() {}.getType());
        HomeActivity activity = mateTab().get();
        activity.findViewById(R.id.llMatePink).performClick();
        activity.findViewById(R.id.llMateBlue).performClick();
        // No dialog is expected from either tap, so the latest dialog is still null.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void settingTheWheelsItemsAgainReplacesItsRows() {
        WheelView wheel = openWheel(mateTab().get(), R.id.llMatePink);
        wheel.setItems(Arrays.asList("甲", "乙"));
        // Two items give six children with the first item at index 2, so two padding rows sit on
        // each side; the count also shows the old rows are gone rather than added to.
        assertEquals(6, wheel.container.getChildCount());
        assertEquals("甲", text((TextView) wheel.container.getChildAt(2)));
    }
}
