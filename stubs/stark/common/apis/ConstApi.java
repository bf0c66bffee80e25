/*
 * Replaces the remote fortune service behind ApiManager.constApi(), which is not reached here.
 * Each answer is computed from the sign's name and the current day, week, month or year, so that
 * two signs, or two periods, get different answers; the same sign and period get the same one.
 * A missing or unknown sign name gets a failure. The callback runs on the main thread.
 */
package stark.common.apis;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import stark.common.apis.base.ConstMonthBean;
import stark.common.apis.base.ConstTodayBean;
import stark.common.apis.base.ConstWeekBean;
import stark.common.apis.base.ConstYearBean;
import stark.common.base.ResultCallback;

public class ConstApi {
    private static final List<String> SIGNS = Arrays.asList("白羊座", "金牛座", "双子座", "巨蟹座", "狮子座",
            "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座");
    private static final String[] LEVELS = {"极佳", "顺利", "平稳", "小有起伏", "需要留心"};
    private static final String[] ADVICE = {"宜主动沟通，把握机会。", "宜稳扎稳打，不必急于求成。",
            "注意休息，劳逸结合。", "多听取身边人的建议。", "适合整理计划，理清方向。", "保持耐心，好事多磨。"};
    private static final String[] COLORS = {"红色", "橙色", "黄色", "绿色", "青色", "蓝色", "紫色", "白色", "粉色", "金色"};
    private static final String[] KEYWORDS = {"突破", "沉淀", "收获", "转变", "成长", "平衡"};

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void getConstToday(Context context, String consName, ResultCallback callback) {
        Fortune f = fortune(consName, "今日", format("yyyyMMdd", Calendar.getInstance()));
        answer(callback, f == null ? null : new ConstTodayBean(f.text("综合"), f.score(), f.score(), f.score(),
                String.valueOf(f.random.nextInt(9) + 1), f.pick(COLORS), consName + "今日" + f.pick(ADVICE)));
    }

    public void getConstWeek(Context context, String consName, ResultCallback callback) {
        Calendar monday = Calendar.getInstance();
        monday.setFirstDayOfWeek(Calendar.MONDAY);
        monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        Fortune f = fortune(consName, "本周", format("yyyyMMdd", monday));
        answer(callback, f == null ? null : new ConstWeekBean(f.text("健康"), f.text("爱情"), f.text("财运"), f.text("工作")));
    }

    public void getConstMonth(Context context, String consName, ResultCallback callback) {
        Fortune f = fortune(consName, "本月", format("yyyyMM", Calendar.getInstance()));
        answer(callback, f == null ? null : new ConstMonthBean(f.text("综合"), f.text("健康"), f.text("爱情"),
                f.text("财运"), f.text("工作")));
    }

    public void getConstYear(Context context, String consName, ResultCallback callback) {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        Fortune f = fortune(consName, year + "年", String.valueOf(year));
        answer(callback, f == null ? null : new ConstYearBean(year,
                new ConstYearBean.Mima(consName + year + "年关键词：" + f.pick(KEYWORDS),
                        Arrays.asList(consName + year + "年" + f.pick(ADVICE), consName + year + "年" + f.pick(ADVICE))),
                Arrays.asList(f.text("爱情"), f.text("爱情")), Arrays.asList(f.text("财运"), f.text("财运")),
                Arrays.asList(f.text("事业"), f.text("事业"))));
    }

    /** The fortune of a known sign in the period named by label and key, or null for another name. */
    private static Fortune fortune(String consName, String label, String key) {
        return SIGNS.contains(consName) ? new Fortune(consName, label, key) : null;
    }

    private static String format(String pattern, Calendar calendar) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }

    private void answer(ResultCallback callback, Object bean) {
        mainHandler.post(() -> callback.onResult(bean != null, bean != null ? "" : "未知的星座", bean));
    }

    private static class Fortune {
        final String sign;
        final String label;
        final Random random;

        Fortune(String sign, String label, String key) {
            this.sign = sign;
            this.label = label;
            this.random = new Random((sign + label + key).hashCode());
        }

        String text(String topic) {
            return sign + label + topic + "运势" + pick(LEVELS) + "，" + pick(ADVICE);
        }

        String score() {
            return String.valueOf(random.nextInt(101));
        }

        String pick(String[] words) {
            return words[random.nextInt(words.length)];
        }
    }
}
