/*
 * Stand-in for the stark library's provider adapter (outside code that no registry serves): a
 * BaseRecyclerViewAdapterHelper provider adapter whose items are all of the plain item type 1.
 */
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return 1;
    }
}
