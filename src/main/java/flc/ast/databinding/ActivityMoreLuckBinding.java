/*
 * Holds the fortune screen's views, each looked up once by id from the inflated root when BaseAc
 * builds this binding by reflection. Every field is final and comes from findViewById, so an id
 * missing from the layout leaves its field null here, and the failure shows only where code uses
 * that field. The fields form four groups: the four period tabs, a shared name and date line,
 * three bars, and one panel per period whose texts the tests compare with the fortune service's
 * answers.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import flc.ast.view.TouchSeekBar;

import xun.zhungxing.help.R;

/**
 * The views of activity_more_luck.xml that the code uses. This build runs no data-binding
 * generator, so the binding classes are part of the source.
 */
public class ActivityMoreLuckBinding {
    public final FrameLayout event1Container;
    public final FrameLayout event5Container;
    /**
     * MoreLuckActivityTest expects a tap here to finish the activity.
     */
    public final ImageView ivMoreLuckBack;
    /**
     * These are the day, week, month and year tabs. The selected one gets text_blue and a
     * background, and the others get text_black and no background.
     */
    public final TextView tvMoreLuckDayLuck;
    public final TextView tvMoreLuckWeekLuck;
    public final TextView tvMoreLuckMonthLuck;
    public final TextView tvMoreLuckYearLuck;
    /**
     * These are TouchSeekBar rather than SeekBar so their touches can be switched off. The day
     * test expects their progress to equal the health, love and money numbers from the day answer.
     */
    public final TouchSeekBar progressMoreLuckHealth;
    public final TouchSeekBar progressMoreLuckLove;
    public final TouchSeekBar progressMoreLuckMoney;
    /**
     * The name comes from the Name extra. The date line changes with the tab: yyyy/M.d for the
     * day, a Monday-to-Sunday range for the week, the month number followed by 月, or the year
     * followed by 年.
     */
    public final TextView tvMoreLuckName;
    public final TextView tvMoreLuckDate;
    /**
     * Visibility depends on the tab: the day panel shows for the day, the week-month panel for
     * both week and month, the month-all panel only for the month, and the year panel for the
     * year.
     */
    public final LinearLayout layoutMoreLuckDay;
    public final LinearLayout layoutMoreLuckWeekMonth;
    public final LinearLayout layoutMoreLuckMonthAll;
    public final LinearLayout layoutMoreLuckYear;
    /**
     * Day-panel texts, filled from the day answer; the colour text keeps only the part before the
     * first 色.
     */
    public final TextView tvMoreLuckTodayAll;
    public final TextView tvMoreLuckTodayHealth;
    public final TextView tvMoreLuckTodayLove;
    public final TextView tvMoreLuckTodayMoney;
    public final TextView tvMoreLuckTodayNumber;
    public final TextView tvMoreLuckTodayColor;
    public final TextView tvMoreLuckTodaySummary;
    /**
     * The month answer's overall text, which appears only on the month tab.
     */
    public final TextView tvMoreLuckMonthAll;
    /**
     * The week and month tabs share these four texts, and each fills them from its own answer.
     */
    public final TextView tvMoreLuckHealth;
    public final TextView tvMoreLuckLove;
    public final TextView tvMoreLuckMoney;
    public final TextView tvMoreLuckWork;
    /**
     * In the year panel, the year number comes first, then the info text and the first entry of
     * each list in the year answer.
     */
    public final TextView tvMoreLuckYear;
    public final TextView tvMoreLuckYearMimaInfo;
    public final TextView tvMoreLuckYearMimaText;
    public final TextView tvMoreLuckYearLove;
    public final TextView tvMoreLuckYearFinance;
    public final TextView tvMoreLuckYearCareer;

    /**
     * This must stay a public constructor with exactly one View parameter, because BaseAc finds it
     * through getConstructor(View.class).
     */
    public ActivityMoreLuckBinding(View root) {
        event1Container = root.findViewById(R.id.event1Container);
        event5Container = root.findViewById(R.id.event5Container);
        ivMoreLuckBack = root.findViewById(R.id.ivMoreLuckBack);
        tvMoreLuckDayLuck = root.findViewById(R.id.tvMoreLuckDayLuck);
        tvMoreLuckWeekLuck = root.findViewById(R.id.tvMoreLuckWeekLuck);
        tvMoreLuckMonthLuck = root.findViewById(R.id.tvMoreLuckMonthLuck);
        tvMoreLuckYearLuck = root.findViewById(R.id.tvMoreLuckYearLuck);
        progressMoreLuckHealth = root.findViewById(R.id.progressMoreLuckHealth);
        progressMoreLuckLove = root.findViewById(R.id.progressMoreLuckLove);
        progressMoreLuckMoney = root.findViewById(R.id.progressMoreLuckMoney);
        tvMoreLuckName = root.findViewById(R.id.tvMoreLuckName);
        tvMoreLuckDate = root.findViewById(R.id.tvMoreLuckDate);
        layoutMoreLuckDay = root.findViewById(R.id.layoutMoreLuckDay);
        layoutMoreLuckWeekMonth = root.findViewById(R.id.layoutMoreLuckWeekMonth);
        layoutMoreLuckMonthAll = root.findViewById(R.id.layoutMoreLuckMonthAll);
        layoutMoreLuckYear = root.findViewById(R.id.layoutMoreLuckYear);
        tvMoreLuckTodayAll = root.findViewById(R.id.tvMoreLuckTodayAll);
        tvMoreLuckTodayHealth = root.findViewById(R.id.tvMoreLuckTodayHealth);
        tvMoreLuckTodayLove = root.findViewById(R.id.tvMoreLuckTodayLove);
        tvMoreLuckTodayMoney = root.findViewById(R.id.tvMoreLuckTodayMoney);
        tvMoreLuckTodayNumber = root.findViewById(R.id.tvMoreLuckTodayNumber);
        tvMoreLuckTodayColor = root.findViewById(R.id.tvMoreLuckTodayColor);
        tvMoreLuckTodaySummary = root.findViewById(R.id.tvMoreLuckTodaySummary);
        tvMoreLuckMonthAll = root.findViewById(R.id.tvMoreLuckMonthAll);
        tvMoreLuckHealth = root.findViewById(R.id.tvMoreLuckHealth);
        tvMoreLuckLove = root.findViewById(R.id.tvMoreLuckLove);
        tvMoreLuckMoney = root.findViewById(R.id.tvMoreLuckMoney);
        tvMoreLuckWork = root.findViewById(R.id.tvMoreLuckWork);
        tvMoreLuckYear = root.findViewById(R.id.tvMoreLuckYear);
        tvMoreLuckYearMimaInfo = root.findViewById(R.id.tvMoreLuckYearMimaInfo);
        tvMoreLuckYearMimaText = root.findViewById(R.id.tvMoreLuckYearMimaText);
        tvMoreLuckYearLove = root.findViewById(R.id.tvMoreLuckYearLove);
        tvMoreLuckYearFinance = root.findViewById(R.id.tvMoreLuckYearFinance);
        tvMoreLuckYearCareer = root.findViewById(R.id.tvMoreLuckYearCareer);
    }
}
