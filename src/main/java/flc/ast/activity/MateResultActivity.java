/*
 * Builds one MateRecord from four intent extras, shows its names and logos, and then appends it to
 * the stored history that RecordAdapter lists. The history is read, extended and written back in a
 * single pass inside initData, so every creation of this activity adds one entry.
 */
package flc.ast.activity;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.bean.MateRecord;
import flc.ast.databinding.ActivityMateResultBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.SPUtil;

import xun.zhungxing.help.R;

/**
 * Shows the pair picked on the mate tab, pink on the left and blue on the right, and adds it to the
 * stored MateRecord history.
 */
public class MateResultActivity extends BaseAc<ActivityMateResultBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_mate_result;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing int extra gives 0, and setImageResource(0) shows no image; a missing name
        // extra gives null, which leaves the TextView empty.
        MateRecord record = new MateRecord(intent.getStringExtra("Mate_name_left"),
                intent.getStringExtra("Mate_name_right"), intent.getIntExtra("Mate_log_left", 0),
                intent.getIntExtra("Mate_log_right", 0));
        mDataBinding.tvMateResultLeftName.setText(record.nameLeft);
        mDataBinding.tvMateResultRightName.setText(record.nameRight);
        mDataBinding.ivMateResultLeftLogo.setImageResource(record.logoLeft);
        mDataBinding.ivMateResultRightLogo.setImageResource(record.logoRight);

        TypeToken<List<MateRecord>> token = new TypeToken<List<MateRecord>>() {};
        List<MateRecord> recordList = (List<MateRecord>) SPUtil.getObject(this, token.getType());
        // A null result means no history has been stored yet, so the first pair starts a new list.
        if (recordList == null) {
            recordList = new ArrayList<>();
        }
        // New pairs are appended, so the stored history runs from oldest to newest.
        recordList.add(record);
        SPUtil.putObject(this, recordList, token.getType());
    }
}
