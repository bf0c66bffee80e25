package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import xun.zhungxing.help.R;

/**
 * The views of activity_mate_result.xml that the code uses. This build runs no data-binding
 * generator, so the binding classes are part of the source.
 */
public class ActivityMateResultBinding {
    public final TextView tvMateResultLeftName;
    public final TextView tvMateResultRightName;
    public final ImageView ivMateResultLeftLogo;
    public final ImageView ivMateResultRightLogo;

    public ActivityMateResultBinding(View root) {
        tvMateResultLeftName = root.findViewById(R.id.tvMateResultLeftName);
        tvMateResultRightName = root.findViewById(R.id.tvMateResultRightName);
        ivMateResultLeftLogo = root.findViewById(R.id.ivMateResultLeftLogo);
        ivMateResultRightLogo = root.findViewById(R.id.ivMateResultRightLogo);
    }
}
