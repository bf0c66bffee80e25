/*
 * Lets the user fill a pink slot and a blue slot with entries from a stored StarBean list, then
 * opens MateResultActivity with both names and icon ids. Both slots share one bottom dialog
 * holding a WheelView. The `select` field records which slot opened it, and closing the dialog
 * writes the wheel's current entry into that slot. The fragment also lists stored MateRecord
 * entries, reloading them in onResume, and can wipe that stored list.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.common.ui.util.size.DensityUtil;
import com.google.gson.reflect.TypeToken;

import flc.ast.activity.MateResultActivity;
import flc.ast.adapter.RecordAdapter;
import flc.ast.bean.MateRecord;
import flc.ast.bean.StarBean;
import flc.ast.databinding.FragmentMateBinding;
import flc.ast.view.WheelView;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

import xun.zhungxing.help.R;

public class MateFragment extends BaseNoModelFragment<FragmentMateBinding> {

    /**
     * Stay empty until the dialog writes a pick into them. The start button will not launch while
     * either name is empty.
     */
    public String myNamePink = "";
    public String myNameBlue = "";
    /**
     * Drawable resource ids of the picked entries' icons, applied to the slot images and passed on
     * as extras.
     */
    public int myLogPink;
    public int myLogBlue;
    public Dialog myEditDialog;
    public RecordAdapter recordAdapter;
    /**
     * Holds "Select_Pink" or "Select_Blue", set just before the dialog is shown. While it is still
     * empty, closing the dialog changes neither slot.
     */
    public String select = "";
    /**
     * Holds what the list view shows. onResume refills it from storage, and the delete button
     * empties it and saves it back.
     */
    public List<MateRecord> listRecord=new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.fragment_mate;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(),mDataBinding.eventContainer);
        mDataBinding.llMatePink.setOnClickListener(this);
        mDataBinding.llMateBlue.setOnClickListener(this);
        mDataBinding.ivMateStart.setOnClickListener(this);
        mDataBinding.ivMateDelete.setOnClickListener(this);
        TypeToken<List<StarBean>> token = new TypeToken<List<StarBean>>() {};
        List<StarBean> starList = (List<StarBean>) SPUtil.getObject(mContext, token.getType());
        // The picker dialog is built only when a non-empty StarBean list is stored, so
        // myEditDialog stays null otherwise, and the selectors then open nothing.
        if (starList != null && starList.size() > 0) {
            EditDialog(starList);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDataBinding.rvRecord.setLayoutManager(linearLayoutManager);
        recordAdapter = new RecordAdapter();
        mDataBinding.rvRecord.setAdapter(recordAdapter);
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared first so that coming back to this fragment does not add the stored records a
        // second time.
        listRecord.clear();
        TypeToken<List<MateRecord>> token = new TypeToken<List<MateRecord>>() {};
        List<MateRecord> matelist = (List<MateRecord>)SPUtil.getObject(mContext, token.getType());
        // With nothing stored, the adapter is not touched and only the empty placeholder is shown.
        if(matelist!=null&&matelist.size()>0){
            listRecord.addAll(matelist);
            recordAdapter.setList(listRecord);
            mDataBinding.recordEmpty.setVisibility(View.GONE);
            mDataBinding.rvRecord.setVisibility(View.VISIBLE);
        }else{
            mDataBinding.recordEmpty.setVisibility(View.VISIBLE);
            mDataBinding.rvRecord.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.llMateBlue:
                select = "Select_Blue";
                if (myEditDialog != null) myEditDialog.show();
                break;
            case R.id.llMatePink:
                select = "Select_Pink";
                if (myEditDialog != null) myEditDialog.show();
                break;
            case R.id.ivMateStart:
                // Both slots must be filled. For example, with only pink picked, myNameBlue is
                // still empty, so a toast is shown and nothing starts.
                if (TextUtils.isEmpty(myNamePink) || TextUtils.isEmpty(myNameBlue)) {
                    ToastUtils.showShort(getResources().getString(R.string.toast_mate_two));
                } else {
                    Intent intent = new Intent(mContext, MateResultActivity.class);
                    // Pink is sent as the left side and blue as the right, with names as strings
                    // and icons as resource ids.
                    intent.putExtra("Mate_name_left", myNamePink);
                    intent.putExtra("Mate_name_right", myNameBlue);
                    intent.putExtra("Mate_log_left", myLogPink);
                    intent.putExtra("Mate_log_right", myLogBlue);
                    startActivity(intent);
                }
                break;
            case R.id.ivMateDelete:
                // Does nothing when the list is already empty. Otherwise the emptied list is
                // written back, so the saved records are replaced by an empty list.
                if(listRecord!=null&&listRecord.size()>0){
                    listRecord.clear();
                    recordAdapter.notifyDataSetChanged();
                    mDataBinding.rvRecord.setVisibility(View.GONE);
                    mDataBinding.recordEmpty.setVisibility(View.VISIBLE);
                    SPUtil.putObject(mContext,listRecord,new TypeToken<List<MateRecord>>(){}.getType());
                }
                break;
        }
    }

    private void EditDialog(List<StarBean> starList) {
        // Builds the picker once per view setup. It is a full-width dialog pinned to the bottom of
        // the screen, with a wheel of "name  (detail)" labels in the same order as starList, so a
        // wheel index maps straight back to a StarBean.
        myEditDialog = new Dialog(mContext, R.style.DialogRemoveStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_stars, null);
        myEditDialog.setContentView(inflate);
        Window dialogWindow = myEditDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.y = DensityUtil.dpToPx(0);
        p.width = d.widthPixels;
        dialogWindow.setAttributes(p);
        WheelView wheelView = inflate.findViewById(R.id.mWheel);
        ImageView ivCloseDialog = inflate.findViewById(R.id.ivDialogDismiss);
        List<String> matchList = new ArrayList<>();
        for (int i = 0; i < starList.size(); i++) {
            matchList.add(starList.get(i).name + "  (" + starList.get(i).detail + ")");
        }
        // Offset 2 adds two blank rows at each end, so five rows show. It must be set before
        // setItems, which reads it. setSeletion(2) then starts the wheel on the third entry.
        wheelView.setOffset(2);
        wheelView.setItems(matchList);
        wheelView.setSeletion(2);
        // The close icon also confirms the choice. The wheel's selected index picks the StarBean
        // for whichever slot `select` names.
        ivCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myEditDialog.dismiss();
                if (select.equals("Select_Pink")) {
                    mDataBinding.pinkHint.setVisibility(View.GONE);
                    mDataBinding.tvPinkName.setText(starList.get(wheelView.getSeletedIndex()).name);
                    mDataBinding.ivPinkLogo.setImageResource(starList.get(wheelView.getSeletedIndex()).icon);
                    myNamePink = starList.get(wheelView.getSeletedIndex()).name;
                    myLogPink = starList.get(wheelView.getSeletedIndex()).icon;
                } else if (select.equals("Select_Blue")) {
                    mDataBinding.blueHint.setVisibility(View.GONE);
                    mDataBinding.tvBlueName.setText(starList.get(wheelView.getSeletedIndex()).name);
                    mDataBinding.ivBlueLogo.setImageResource(starList.get(wheelView.getSeletedIndex()).icon);
                    myNameBlue = starList.get(wheelView.getSeletedIndex()).name;
                    myLogBlue = starList.get(wheelView.getSeletedIndex()).icon;
                }
            }
        });
    }
}
