/*
 * Binds a list of StarBean items for a multi-type list, where each item of view type 1 is drawn
 * from item_stars and shows that item's image resource.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.StarBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import xun.zhungxing.help.R;

public class StarsAdapter extends StkProviderMultiAdapter<StarBean> {

    public StarsAdapter() {
        // The span provider goes first and the image provider second; which provider draws a row
        // depends on the view type the item reports.
        addItemProvider(new StkSingleSpanProvider<StarBean>(108));
        addItemProvider(new StarItemProvider());
    }

    /**
     * 图片
     */
    public class StarItemProvider extends BaseItemProvider<StarBean> {
        /**
         * View type 1 links this provider to the items that report type 1.
         */
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_stars;
        }

        @Override
        public void convert(BaseViewHolder helper, StarBean item) {
            // imgRes is a drawable resource id taken straight from the item, with no other fields
            // bound.
            helper.setImageResource(R.id.ivStarsItemImg, item.imgRes);
        }

    }
}
