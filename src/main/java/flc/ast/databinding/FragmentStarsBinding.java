package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import xun.zhungxing.help.R;

/**
 * The views of fragment_stars.xml that the code uses. This build runs no data-binding
 * generator, so the binding classes are part of the source.
 */
public class FragmentStarsBinding {
    public final FrameLayout eventContainer;
    public final TextView tvDate;
    public final TextView tvWeek;
    public final RecyclerView rvStars;

    public FragmentStarsBinding(View root) {
        eventContainer = root.findViewById(R.id.eventContainer);
        tvDate = root.findViewById(R.id.tvDate);
        tvWeek = root.findViewById(R.id.tvWeek);
        rvStars = root.findViewById(R.id.rvStars);
    }
}
