/*
 * Binds each MateRecord to one item_record row. BaseQuickAdapter inflates the layout passed to the
 * constructor and calls convert for each position to fill in the two names and the two logos.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MateRecord;

import xun.zhungxing.help.R;

/**
 * Lists the stored MateRecord history, one pair per row.
 */
public class RecordAdapter extends BaseQuickAdapter<MateRecord, BaseViewHolder> {

    public RecordAdapter() {
        super(R.layout.item_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, MateRecord item) {
        helper.setText(R.id.tvRecordLeftName, item.nameLeft);
        helper.setText(R.id.tvRecordRightName, item.nameRight);
        // The logos are the drawable ids that MateResultActivity stored.
        helper.setImageResource(R.id.ivRecordLeftLogo, item.logoLeft);
        helper.setImageResource(R.id.ivRecordRightLogo, item.logoRight);
    }
}
