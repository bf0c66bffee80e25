/*
 * Stand-in for the stark library's ResultCallback (outside code that no registry serves): how the
 * fortune service answers a request.
 */
package stark.common.base;

import androidx.annotation.Nullable;

public interface ResultCallback {
    void onResult(boolean isSuccess, String errMsg, @Nullable Object dataBean);
}
