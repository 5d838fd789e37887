/*
 * A load-more footer for the adapter library: convert writes the end and failure texts when they
 * are set, then lets the parent class pick which of the loading, failed and ended views shows.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.syvetor.basis.R;

/**
 * 简单的加载更多
 *
 */

public class SimpleLoadMoreView extends LoadMoreView {

    private String endText;
    private String failText;

    public void setEndText(String endText) {
        this.endText = endText;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        // An unset or empty text leaves the layout's own string in place.
        if (!TextUtils.isEmpty(endText)) {
            holder.setText(R.id.tv_no_more_data, endText);
        }
        if (!TextUtils.isEmpty(failText)) {
            holder.setText(R.id.tv_fail_prompt, failText + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The parent's convert runs last, so its visibility switch applies after the texts are
        // written.
        super.convert(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }

    public void setFailText(String failText) {
        this.failText = failText;
    }
}
