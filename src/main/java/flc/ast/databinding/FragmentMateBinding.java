/*
 * Looks up the mate tab's views once by id from a given root view and keeps them in final fields.
 * A missing id leaves its field null instead of failing here. The pink and blue groups each hold a
 * hint, a name and a logo, matching the left and right sides of a MateRecord.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import xun.zhungxing.help.R;

/**
 * The views of fragment_mate.xml that the code uses. This build runs no data-binding
 * generator, so the binding classes are part of the source.
 */
public class FragmentMateBinding {
    public final FrameLayout eventContainer;
    /**
     * These two containers group the pink and blue sides.
     */
    public final LinearLayout llMatePink;
    public final LinearLayout llMateBlue;
    public final TextView pinkHint;
    public final TextView tvPinkName;
    public final ImageView ivPinkLogo;
    public final TextView blueHint;
    public final TextView tvBlueName;
    public final ImageView ivBlueLogo;
    public final ImageView ivMateStart;
    public final ImageView ivMateDelete;
    /**
     * RecordAdapter's rows are the pairs stored as MateRecord history.
     */
    public final RecyclerView rvRecord;
    public final TextView recordEmpty;

    /**
     * This takes a View like every binding here, so BaseAc's getConstructor(View.class) lookup
     * would also find it.
     */
    public FragmentMateBinding(View root) {
        eventContainer = root.findViewById(R.id.eventContainer);
        llMatePink = root.findViewById(R.id.llMatePink);
        llMateBlue = root.findViewById(R.id.llMateBlue);
        pinkHint = root.findViewById(R.id.pinkHint);
        tvPinkName = root.findViewById(R.id.tvPinkName);
        ivPinkLogo = root.findViewById(R.id.ivPinkLogo);
        blueHint = root.findViewById(R.id.blueHint);
        tvBlueName = root.findViewById(R.id.tvBlueName);
        ivBlueLogo = root.findViewById(R.id.ivBlueLogo);
        ivMateStart = root.findViewById(R.id.ivMateStart);
        ivMateDelete = root.findViewById(R.id.ivMateDelete);
        rvRecord = root.findViewById(R.id.rvRecord);
        recordEmpty = root.findViewById(R.id.recordEmpty);
    }
}
