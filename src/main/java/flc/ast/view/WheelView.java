/*
 * A vertical ScrollView used as a picker wheel. It holds one LinearLayout of single-line TextView
 * rows, with `offset` blank rows added at each end so the first and last real entries can reach
 * the center row. The first row built is measured, and the view is sized to visibleCount rows. On
 * every scroll the row nearest the center turns white and the rest are dimmed. When the finger
 * lifts, settleTask is posted. getSeletedIndex reports selection minus offset, an index into the
 * caller's unpadded list.
 */
package flc.ast.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ScrollView {
    public static final String TAG = WheelView.class.getSimpleName();
    public Context context;
    public LinearLayout container;
    public int offset = 1; // 偏移量（需要在最前面和最后面补全）
    public int selection = 1;
    /**
     * Set by setItems to offset * 2 + 1, for example 5 for offset 2.
     */
    public int visibleCount; // 每页显示的数量
    public int scrollDelay = 50;
    /**
     * Stays 0 until the first setItems call measures a row and is not measured again after that.
     * updateColors divides by it, so setItems must run before any scroll is reported.
     */
    public int itemHeight = 0; // 每个条目的高度
    /**
     * Scroll position recorded when the finger lifts, just before settleTask is posted.
     */
    public int lastScrollY;
    public OnWheelViewListener listener;
    public Runnable settleTask;
    public List<String> items;

    public int viewWidth;
    public Paint paint;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        Log.d(TAG, "parent: " + getParent());

        setVerticalScrollBarEnabled(false);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);

        // Created once here and posted again on each finger lift.
        settleTask = new SettleRunnable(this);
    }

    private List<String> getItems() {
        return items;
    }

    public final int dipToPx(float dpi) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 15 dp at density
        // 2.75 gives 41.25 + 0.5 = 41.75, which becomes 41.
        return (int) (dpi * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public final void updateColors(int scrollY) {
        // The center row is a padded index: whole rows scrolled plus offset, plus one more once
        // the partial row is past half. With itemHeight 100 and offset 2, scrollY 250 gives 2 + 2
        // = row 4, because the remainder 50 is not over 50. At 260 it becomes row 5.
        int centerRow = scrollY / itemHeight + offset;
        if (scrollY % itemHeight == 0) {
            centerRow = scrollY / itemHeight + offset;
        } else if (scrollY % itemHeight > itemHeight / 2) {
            centerRow = scrollY / itemHeight + offset + 1;
        }
        int count = container.getChildCount();
        for (int i = 0; i < count; i++) {
            TextView itemText = (TextView) container.getChildAt(i);
            if (itemText == null) {
                return;
            }
            if (centerRow == i) {
                itemText.setTextColor(Color.parseColor("#ffffff"));
            } else {
                itemText.setTextColor(Color.parseColor("#50ffffff"));
            }
        }
    }

    @Override
    public void fling(int velocityY) {
        // Passing a third of the velocity makes a fling travel a shorter distance.
        super.fling(velocityY / 3);
    }

    public int getOffset() {
        return offset;
    }

    public int getSeletedIndex() {
        // Turns the padded selection back into a caller index. For example, offset 2 and selection
        // 4 give 2.
        return selection - offset;
    }

    public String getSeletedItem() {
        // Reads the padded items list, so selection is used without removing the offset.
        return items.get(selection);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateColors(t);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d(TAG, "w: " + w + ", h: " + h + ", oldw: " + oldw + ", oldh: " + oldh);

        this.viewWidth = w;
        // The override below ignores its argument, so passing null still installs the empty
        // drawable and sets up the paint.
        setBackgroundDrawable(null);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                lastScrollY = getScrollY();
                // Records the position at lift, then runs settleTask scrollDelay ms later (50 by
                // default).
                postDelayed(settleTask, scrollDelay);
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // Before the first size change, the width falls back to the display width. That cast needs
        // `context` to be an Activity.
        if (viewWidth == 0) {
            viewWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
            Log.d(TAG, "viewWidth: " + viewWidth);
        }

        if (paint == null) {
            paint = new Paint();
            paint.setColor(Color.parseColor("#83cde6"));
            paint.setStrokeWidth(dipToPx(1f));
        }

        // Whatever is passed in is replaced by a drawable that draws nothing, so the view has no
        // visible background.
        background = new Drawable() {

            @Override
            public void draw(Canvas canvas) {

            }

            @Override
            public void setColorFilter(ColorFilter cf) {

            }

            @Override
            public void setAlpha(int alpha) {

            }

            @Override
            public int getOpacity() {
                return PixelFormat.UNKNOWN;
            }
        };

        super.setBackgroundDrawable(background);
    }

    /**
     * Copies the list and pads it with `offset` empty strings at each end, replacing any rows from
     * an earlier call. setOffset has to be called first.
     */
    public void setItems(List<String> list) {
        // The list is created on first use and then reused. Clearing it and the rows first means
        // each call fully replaces the earlier entries.
        if (null == items) {
            items = new ArrayList<String>();
        }
        items.clear();
        container.removeAllViews();
        items.addAll(list);

        // 前面和后面补全
        for (int i = 0; i < offset; i++) {
            items.add(0, "");
            items.add("");
        }

        visibleCount = offset * 2 + 1;

        for (String item : items) {
            TextView itemText = new TextView(context);
            itemText.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            itemText.setSingleLine(true);
            itemText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
            itemText.setText(item);
            itemText.setGravity(Gravity.CENTER);
            int padding = dipToPx(15f);
            itemText.setPadding(padding, padding, padding, padding);
            // Only the first row ever built is measured. The container and this view are then set
            // to visibleCount rows tall, for example 5 rows of 80 px gives 400 px. The cast needs
            // the parent to have given this view LinearLayout params.
            if (0 == itemHeight) {
                itemHeight = getViewMeasuredHeight(itemText);
                Log.d(TAG, "itemHeight: " + itemHeight);
                container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, itemHeight * visibleCount));
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.getLayoutParams();
                this.setLayoutParams(new LinearLayout.LayoutParams(lp.width, itemHeight * visibleCount));
            }
            container.addView(itemText);
        }

        // Colors the rows for scroll position 0, so row `offset`, the first real entry, starts
        // highlighted.
        updateColors(0);
    }

    private int getViewMeasuredHeight(View view) {
        // Measures with unconstrained width and a height capped very large, giving the row's
        // natural wrapped height.
        int expandSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int maxHeight = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        view.measure(expandSpec, maxHeight);
        return view.getMeasuredHeight();
    }

    /**
     * Only stores the value. It takes effect at the next setItems call and also shifts how
     * setSeletion and getSeletedIndex convert indices.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    public void setSeletion(int position) {
        // Stored as a padded index. The scroll is posted so it runs after layout. Scrolling to
        // position * itemHeight puts that item in the center row, e.g. position 2 and height 100
        // give scrollY 200 and center row 4.
        selection = position + offset;
        this.post(new Runnable() {
            @Override
            public void run() {
                WheelView.this.smoothScrollTo(0, position * itemHeight);
            }
        });
    }

    public OnWheelViewListener getOnWheelViewListener() {
        return null;
    }

    public static class OnWheelViewListener {

    }
}
