/*
 * Checks HomeActivity under Robolectric: the seeding of the sign list, the tab switch and the
 * stars grid with its tap. start() idles the main looper after setup because fragment commits run
 * later, and shownTab reports whatever fragment sits in the container at that moment. The tests
 * read and write the stored list with the same type that HomeActivity uses.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import flc.ast.activity.MoreLuckActivity;
import flc.ast.bean.StarBean;
import flc.ast.fragment.MateFragment;
import flc.ast.fragment.StarsFragment;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stark.common.basic.utils.SPUtil;

import xun.zhungxing.help.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * This matches the List<StarBean> type that HomeActivity passes to SPUtil.
     */
    static final Type STARS = new TypeToken<List<StarBean>>() {}.getType();

    static HomeActivity start() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Fragment shownTab(HomeActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.flHomeContainer);
    }

    @Test
    public void startStoresTheSignsAndOpensOnTheStarsTabThatTheBarSwitches() {
        HomeActivity activity = start();
        List<StarBean> stars = (List<StarBean>) SPUtil.getObject(activity, STARS);
        // The list has twelve entries; the first is 白羊座, and its imgRes is the grid picture, not
        // the icon.
        assertEquals(12, stars.size());
        assertEquals("白羊座", stars.get(0).name);
        assertEquals(R.drawable.iv_img1_by_1, stars.get(0).imgRes);
        assertTrue(shownTab(activity) instanceof StarsFragment);

        // performClick goes through BaseAc.onClick, and each switch needs an idle before the
        // container holds the new fragment.
        activity.findViewById(R.id.tvHomeMate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownTab(activity) instanceof MateFragment);
        activity.findViewById(R.id.tvHomeStars).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownTab(activity) instanceof StarsFragment);
    }

    @Test
    public void startKeepsAStoredSignList() {
        StarBean only = new StarBean("金牛座", "4.20-5.20", R.drawable.iv_img2_jn_2, R.drawable.iv_img1_jn_2);
        // Storing a list before start skips the seeding branch. The grid then shows one item,
        // which shows that the stars tab reads its list from storage.
        SPUtil.putObject(RuntimeEnvironment.getApplication(), Collections.singletonList(only), STARS);
        HomeActivity activity = start();
        assertEquals(1, ((List<StarBean>) SPUtil.getObject(activity, STARS)).size());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rvStars)).getAdapter().getItemCount());
    }

    @Test
    public void starsTabShowsTodayAndTheTwelveSignsAndOpensTheTappedOne() {
        HomeActivity activity = start();
        // The pattern MM.dd pads both parts, so the twenty-first of March shows as 03.21.
        assertEquals(new SimpleDateFormat("MM.dd").format(new Date()),
                ((TextView) activity.findViewById(R.id.tvDate)).getText().toString());
        RecyclerView grid = activity.findViewById(R.id.rvStars);
        assertEquals(12, grid.getAdapter().getItemCount());

        // Position 1 is the second seeded sign, 金牛座. Tapping it should start MoreLuckActivity with
        // that name in the Name extra.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreLuckActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("金牛座", started.getStringExtra("Name"));
    }
}
