/*
 * Shows today's date as month.day and the short weekday name in the Chinese locale, then fills a
 * two-column grid from the stored StarBean list. Tapping a cell opens MoreLuckActivity and passes
 * that entry's name under the "Name" extra.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.activity.MoreLuckActivity;
import flc.ast.adapter.StarsAdapter;
import flc.ast.bean.StarBean;
import flc.ast.databinding.FragmentStarsBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

import xun.zhungxing.help.R;

public class StarsFragment extends BaseNoModelFragment<FragmentStarsBinding> {

    public StarsAdapter starsAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_stars;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(),mDataBinding.eventContainer);
        // No locale is given, so the device default is used here, unlike the weekday format, which
        // fixes Locale.CHINA.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM.dd");
        mDataBinding.tvDate.setText(TimeUtils.getNowString(dateFormat));
        SimpleDateFormat weekFormat = new SimpleDateFormat("E", Locale.CHINA);
        mDataBinding.tvWeek.setText(weekFormat.format(new Date(System.currentTimeMillis())));
        mDataBinding.rvStars.setLayoutManager(new GridLayoutManager(mContext, 2));
        starsAdapter = new StarsAdapter();
        mDataBinding.rvStars.setAdapter(starsAdapter);
        starsAdapter.setOnItemClickListener(this);
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initData() {
        TypeToken<List<StarBean>> token = new TypeToken<List<StarBean>>() {
        };
        // Fills starsAdapter, which initView creates, so this has to run after initView. If
        // nothing is stored, the grid stays empty.
        List<StarBean> starBeanList = (List<StarBean>) SPUtil.getObject(mContext, token.getType());
        if (starBeanList != null && starBeanList.size() > 0) {
            starsAdapter.setList(starBeanList);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The adapter position indexes the adapter's own items, which come from the stored list.
        Intent intent = new Intent(mContext, MoreLuckActivity.class);
        intent.putExtra("Name", starsAdapter.getItem(position).name);
        startActivity(intent);
    }
}
