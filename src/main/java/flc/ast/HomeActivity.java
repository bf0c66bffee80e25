/*
 * Seeds the stored sign list on the first start and switches the home screen between two tabs.
 * BaseAc runs initView before initData, so both labels already have their listeners when initData
 * calls onClickCallback to show the first tab. onClickCallback serves both real taps and that
 * first call, and each time it recolours both labels and replaces the container's fragment. The
 * sign list is read and written with the same List<StarBean> type, so any other reader must pass
 * that type too.
 */
package flc.ast;

import android.view.View;

import com.google.gson.reflect.TypeToken;

import flc.ast.bean.StarBean;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.MateFragment;
import flc.ast.fragment.StarsFragment;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.SPUtil;

import xun.zhungxing.help.R;

/**
 * The launcher: stores the twelve signs where none are stored yet, then shows the stars tab. The
 * tab bar switches between the stars tab and the mate tab.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    @Override
    public int onCreate() {
        // BaseAc inflates this layout, and its root must contain every id that ActivityHomeBinding
        // looks up.
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // Both labels reach onClickCallback through BaseAc.onClick.
        mDataBinding.tvHomeStars.setOnClickListener(this);
        mDataBinding.tvHomeMate.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The anonymous subclass keeps the generic argument, so getType gives List<StarBean>
        // rather than a raw List.
        TypeToken<List<StarBean>> token = new TypeToken<List<StarBean>>() {};
        // Seeding happens only when nothing is stored, so a stored list of any length is kept;
        // HomeActivityTest checks this with a one-sign list.
        if (SPUtil.getObject(this, token.getType()) == null) {
            List<StarBean> starList = new ArrayList<>();
            // The arguments are the name, the date range, the icon for the mate tab and the
            // picture for the stars grid. HomeActivityTest expects this entry at index 0 and the
            // next one at grid position 1.
            starList.add(new StarBean("白羊座", "3.21-4.19", R.drawable.iv_img2_by_1, R.drawable.iv_img1_by_1));
            starList.add(new StarBean("金牛座", "4.20-5.20", R.drawable.iv_img2_jn_2, R.drawable.iv_img1_jn_2));
            starList.add(new StarBean("双子座", "5.21-6.21", R.drawable.iv_img2_sz_3, R.drawable.iv_img1_sz_3));
            starList.add(new StarBean("巨蟹座", "6.22-7.22", R.drawable.iv_img2_jx_4, R.drawable.iv_img1_jx_4));
            starList.add(new StarBean("狮子座", "7.23-8.22", R.drawable.iv_img2_sz_5, R.drawable.iv_img1_sz_5));
            starList.add(new StarBean("处女座", "8.23-9.22", R.drawable.iv_img2_cn_6, R.drawable.iv_img1_cn_6));
            starList.add(new StarBean("天秤座", "9.23-10.23", R.drawable.iv_img2_tc_7, R.drawable.iv_img1_tc_7));
            starList.add(new StarBean("天蝎座", "10.24-11.22", R.drawable.iv_img2_tx_8, R.drawable.iv_img1_tx_8));
            starList.add(new StarBean("射手座", "11.23-12.21", R.drawable.iv_img2_ss_9, R.drawable.iv_img1_ss_9));
            starList.add(new StarBean("摩羯座", "12.22-1.19", R.drawable.iv_img2_mj_10, R.drawable.iv_img1_mj_10));
            starList.add(new StarBean("水瓶座", "1.20-2.18", R.drawable.iv_img2_sp_11, R.drawable.iv_img1_sp_11));
            starList.add(new StarBean("双鱼座", "2.19-3.20", R.drawable.iv_img2_sy_12, R.drawable.iv_img1_sy_12));
            SPUtil.putObject(this, starList, token.getType());
        }
        // Calling the callback directly selects the stars tab at start, as if it had been tapped.
        onClickCallback(mDataBinding.tvHomeStars);
    }

    @Override
    public void onClickCallback(View view) {
        // Any view other than tvHomeStars counts as the mate tab, and only the two labels are
        // wired to this callback.
        boolean stars = view.getId() == R.id.tvHomeStars;
        mDataBinding.tvHomeStars.setTextColor(getResources().getColor(stars ? R.color.text_blue : R.color.text_black));
        mDataBinding.tvHomeMate.setTextColor(getResources().getColor(stars ? R.color.text_black : R.color.text_blue));
        // replace removes whatever fragment the container holds, so each switch builds a new
        // fragment. commit runs later on the main thread, which is why the tests idle the looper
        // before they read the container.
        getFragmentManager().beginTransaction()
                .replace(R.id.flHomeContainer, stars ? new StarsFragment() : new MateFragment())
                .commit();
    }
}
