package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import xun.zhungxing.help.R;

/**
 * The views of activity_home.xml that the code uses. This build runs no data-binding
 * generator, so the binding classes are part of the source.
 */
public class ActivityHomeBinding {
    public final TextView tvHomeStars;
    public final TextView tvHomeMate;

    public ActivityHomeBinding(View root) {
        tvHomeStars = root.findViewById(R.id.tvHomeStars);
        tvHomeMate = root.findViewById(R.id.tvHomeMate);
    }
}
