/*
 * Shows one star sign's fortune for the current day, week, month or year, switching between four
 * tabs on one screen. The sign's name comes in through the launching Intent and is kept in
 * starsName, which every fetch sends to the const API. Each tab tap shows its own panel,
 * highlights that tab, rewrites the shared date label and starts a fetch. The fetch callback then
 * fills that panel's views from the returned bean. The day fortune loads once at start, after the
 * name has been read.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityMoreLuckBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import stark.common.apis.ApiManager;
import stark.common.apis.base.ConstMonthBean;
import stark.common.apis.base.ConstTodayBean;
import stark.common.apis.base.ConstWeekBean;
import stark.common.apis.base.ConstYearBean;
import stark.common.base.ResultCallback;
import stark.common.basic.event.EventStatProxy;

import xun.zhungxing.help.R;

public class MoreLuckActivity extends BaseAc<ActivityMoreLuckBinding> {

    /**
     * Starts empty and is replaced in initData by the Intent extra, which is null if the extra is
     * absent; all four fetches send whatever value it holds.
     */
    public String starsName = "";

    @Override
    public int onCreate() {
        return R.layout.activity_more_luck;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this,mDataBinding.event5Container);

        // Back closes the screen with no result.
        mDataBinding.ivMoreLuckBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The four tabs share the activity as their listener and are told apart by view id in
        // onClickCallback.
        mDataBinding.tvMoreLuckDayLuck.setOnClickListener(this);
        mDataBinding.tvMoreLuckWeekLuck.setOnClickListener(this);
        mDataBinding.tvMoreLuckMonthLuck.setOnClickListener(this);
        mDataBinding.tvMoreLuckYearLuck.setOnClickListener(this);

        // Touch is turned off on the three bars, which are only filled from today's scores in
        // setTodayData.
        mDataBinding.progressMoreLuckHealth.setTouch(false);
        mDataBinding.progressMoreLuckLove.setTouch(false);
        mDataBinding.progressMoreLuckMoney.setTouch(false);

        // The day tab is the one open at start, so the label begins with today's date as year,
        // then month.day without zero padding.
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy/M.d");
        mDataBinding.tvMoreLuckDate.setText(TimeUtils.getNowString(dayFormat));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Must run before getConstToday below, since the fetch reads starsName.
        starsName = intent.getStringExtra("Name");
        mDataBinding.tvMoreLuckName.setText(starsName);
        getConstToday();
    }

    @Override
    public void onClickCallback(View view) {
        // Every tab shares one date label and the health, love and money views, so each case
        // rewrites the label and fetches again, and the last response to arrive decides what is
        // shown.
        switch (view.getId()) {
            case R.id.tvMoreLuckDayLuck:
                mDataBinding.layoutMoreLuckDay.setVisibility(View.VISIBLE);
                mDataBinding.layoutMoreLuckWeekMonth.setVisibility(View.GONE);
                mDataBinding.layoutMoreLuckYear.setVisibility(View.GONE);
                // Reset comes before the highlight; the other order would wipe the tab just
                // chosen.
                clearClick();
                mDataBinding.tvMoreLuckDayLuck.setBackgroundResource(R.drawable.shape_white_bg);
                mDataBinding.tvMoreLuckDayLuck.setTextColor(getResources().getColor(R.color.text_blue));
                // Rewritten here because the other tabs overwrite this label.
                SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy/M.d");
                mDataBinding.tvMoreLuckDate.setText(TimeUtils.getNowString(dayFormat));
                getConstToday();
                break;
            case R.id.tvMoreLuckMonthLuck:
                mDataBinding.layoutMoreLuckWeekMonth.setVisibility(View.VISIBLE);
                // Month reuses the week panel and also shows the overall-summary block, which only
                // setMonthData fills.
                mDataBinding.layoutMoreLuckMonthAll.setVisibility(View.VISIBLE);
                mDataBinding.layoutMoreLuckDay.setVisibility(View.GONE);
                mDataBinding.layoutMoreLuckYear.setVisibility(View.GONE);
                clearClick();
                mDataBinding.tvMoreLuckMonthLuck.setBackgroundResource(R.drawable.shape_white_bg);
                mDataBinding.tvMoreLuckMonthLuck.setTextColor(getResources().getColor(R.color.text_blue));
                SimpleDateFormat monthFormat = new SimpleDateFormat("M月");
                mDataBinding.tvMoreLuckDate.setText(TimeUtils.getNowString(monthFormat));
                getConstMonth();
                break;
            case R.id.tvMoreLuckWeekLuck:
                mDataBinding.layoutMoreLuckWeekMonth.setVisibility(View.VISIBLE);
                mDataBinding.layoutMoreLuckDay.setVisibility(View.GONE);
                // Week hides the summary block that the month tab may have left visible, since
                // setWeekData never sets it.
                mDataBinding.layoutMoreLuckMonthAll.setVisibility(View.GONE);
                mDataBinding.layoutMoreLuckYear.setVisibility(View.GONE);
                clearClick();
                mDataBinding.tvMoreLuckWeekLuck.setBackgroundResource(R.drawable.shape_white_bg);
                mDataBinding.tvMoreLuckWeekLuck.setTextColor(getResources().getColor(R.color.text_blue));
                // The week label is a Monday-to-Sunday range worked out by getWeekday, not a
                // formatted single date.
                getWeekday();
                getConstWeek();
                break;
            case R.id.tvMoreLuckYearLuck:
                mDataBinding.layoutMoreLuckYear.setVisibility(View.VISIBLE);
                mDataBinding.layoutMoreLuckDay.setVisibility(View.GONE);
                mDataBinding.layoutMoreLuckWeekMonth.setVisibility(View.GONE);
                clearClick();
                mDataBinding.tvMoreLuckYearLuck.setBackgroundResource(R.drawable.shape_white_bg);
                mDataBinding.tvMoreLuckYearLuck.setTextColor(getResources().getColor(R.color.text_blue));
                SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy年");
                mDataBinding.tvMoreLuckDate.setText(TimeUtils.getNowString(yearFormat));
                getConstYear();
                break;
        }
    }

    /**
     * Returns all four tabs to no background and black text, so that only the tab highlighted next
     * stands out.
     */
    private void clearClick() {
        mDataBinding.tvMoreLuckDayLuck.setBackground(null);
        mDataBinding.tvMoreLuckWeekLuck.setBackground(null);
        mDataBinding.tvMoreLuckMonthLuck.setBackground(null);
        mDataBinding.tvMoreLuckYearLuck.setBackground(null);
        mDataBinding.tvMoreLuckDayLuck.setTextColor(getResources().getColor(R.color.text_black));
        mDataBinding.tvMoreLuckWeekLuck.setTextColor(getResources().getColor(R.color.text_black));
        mDataBinding.tvMoreLuckMonthLuck.setTextColor(getResources().getColor(R.color.text_black));
        mDataBinding.tvMoreLuckYearLuck.setTextColor(getResources().getColor(R.color.text_black));
    }

    private void getConstYear() {
        ApiManager.constApi().getConstYear(this, starsName, new ResultCallback() {
            @Override
            public void onResult(boolean isSuccess, String errMsg, @Nullable Object dataBean) {
                ConstYearBean bean = (ConstYearBean) dataBean;
                if (isSuccess) {
                    setYearData(bean);
                }else {
                    ToastUtils.showShort("已达今日限制次数");
                }
            }
        });
    }

    private void getConstMonth() {
        ApiManager.constApi().getConstMonth(this, starsName, new ResultCallback() {
            @Override
            public void onResult(boolean isSuccess, String errMsg, @Nullable Object dataBean) {
                ConstMonthBean bean = (ConstMonthBean) dataBean;
                if (isSuccess) {
                    setMonthData(bean);
                }else {
                    ToastUtils.showShort("已达今日限制次数");
                }
            }
        });
    }

    private void getConstWeek() {
        ApiManager.constApi().getConstWeek(this, starsName, new ResultCallback() {
            @Override
            public void onResult(boolean isSuccess, String errMsg, @Nullable Object dataBean) {
                ConstWeekBean bean = (ConstWeekBean) dataBean;
                if (isSuccess) {
                    setWeekData(bean);
                }else {
                    ToastUtils.showShort("已达今日限制次数");
                }
            }
        });
    }

    private void getConstToday() {
        ApiManager.constApi().getConstToday(this, starsName, new ResultCallback() {
            @Override
            public void onResult(boolean isSuccess, String errMsg, @Nullable Object dataBean) {
                ConstTodayBean bean = (ConstTodayBean) dataBean;
                if (isSuccess) {
                    setTodayData(bean);
                }else {
                    ToastUtils.showShort("已达今日限制次数");
                }
            }
        });
    }

    /**
     * Works out the current week on a Calendar set to Monday-first weeks and writes "start - end"
     * to the date label in the same year/month.day format as the day tab.
     */
    private void getWeekday() {
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy/M.d");
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);//每一周以周一开始
        calendar.setTime(TimeUtils.getNowDate());//将当前时间和日期传入calendar
        // Setting the first day of the week before this step means a Sunday today still falls in
        // the week that began the previous Monday.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        Date startDate = calendar.getTime();
        // Calendar.MONDAY is 2, so this asks for day 8; the lenient Calendar resolves that to six
        // days after Monday, the Sunday that closes the same week.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek() + 6);
        Date endDate = calendar.getTime();

        String startTime = dayFormat.format(startDate);
        String endTime = dayFormat.format(endDate);
        mDataBinding.tvMoreLuckDate.setText(startTime + " - " + endTime);
    }

    private void setYearData(ConstYearBean bean) {
        // Appending an empty string turns the year value into text before it is set.
        mDataBinding.tvMoreLuckYear.setText(bean.getYear() + "");
        mDataBinding.tvMoreLuckYearMimaInfo.setText(bean.getMima().getInfo());
        // Only the first entry of the mima text list and of the love, finance and career lists is
        // shown.
        mDataBinding.tvMoreLuckYearMimaText.setText(bean.getMima().getText().get(0));
        mDataBinding.tvMoreLuckYearLove.setText(bean.getLove().get(0));
        mDataBinding.tvMoreLuckYearFinance.setText(bean.getFinance().get(0));
        mDataBinding.tvMoreLuckYearCareer.setText(bean.getCareer().get(0));
    }

    private void setMonthData(ConstMonthBean bean) {
        mDataBinding.tvMoreLuckMonthAll.setText(bean.getAll());
        mDataBinding.tvMoreLuckHealth.setText(bean.getHealth());
        mDataBinding.tvMoreLuckLove.setText(bean.getLove());
        mDataBinding.tvMoreLuckMoney.setText(bean.getMoney());
        mDataBinding.tvMoreLuckWork.setText(bean.getWork());
    }

    /**
     * Writes to the same four views as setMonthData, leaving out the overall summary, which the
     * week tab keeps hidden.
     */
    private void setWeekData(ConstWeekBean bean) {
        mDataBinding.tvMoreLuckHealth.setText(bean.getHealth());
        mDataBinding.tvMoreLuckLove.setText(bean.getLove());
        mDataBinding.tvMoreLuckMoney.setText(bean.getMoney());
        mDataBinding.tvMoreLuckWork.setText(bean.getWork());
    }

    private void setTodayData(ConstTodayBean bean) {
        mDataBinding.tvMoreLuckTodayAll.setText(bean.getAll());
        mDataBinding.tvMoreLuckTodayHealth.setText(bean.getHealth());
        mDataBinding.tvMoreLuckTodayLove.setText(bean.getLove());
        mDataBinding.tvMoreLuckTodayMoney.setText(bean.getMoney());
        // The health, love and money scores arrive as strings; they are shown as text above and
        // parsed to integers here to set the bars, so each must be a plain integer string.
        mDataBinding.progressMoreLuckHealth.setProgress(Integer.parseInt(bean.getHealth()));
        mDataBinding.progressMoreLuckLove.setProgress(Integer.parseInt(bean.getLove()));
        mDataBinding.progressMoreLuckMoney.setProgress(Integer.parseInt(bean.getMoney()));
        mDataBinding.tvMoreLuckTodayNumber.setText(bean.getNumber());
        // Splitting on the character 色 keeps only the part before its first occurrence; a color
        // with no such character is kept whole.
        String[] split = bean.getColor().split("色");
        mDataBinding.tvMoreLuckTodayColor.setText(split[0]);
        mDataBinding.tvMoreLuckTodaySummary.setText(bean.getSummary());
    }
}
