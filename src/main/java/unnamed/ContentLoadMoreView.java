/*
 * Load-more footer for a BaseQuickAdapter list. It points at its own layout and state view ids and
 * lets callers replace the end-of-data and failure texts, which convert applies before the base
 * class shows the view for the current state.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.syhsdk.R;

public class ContentLoadMoreView extends SimpleLoadMoreView {
    private String noMoreDataText;
    private String failPromptText;

    @Override
    public void setEndText(String text) {
        this.noMoreDataText = text;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder) {
        // Each text is set only when non-empty, so otherwise the layout's own text stays in place.
        // super.convert then picks the loading, fail or end view.
        if (!TextUtils.isEmpty(this.noMoreDataText)) {
            baseViewHolder.setText(R.id.tv_no_more_data, this.noMoreDataText);
        }
        if (!TextUtils.isEmpty(this.failPromptText)) {
            baseViewHolder.setText(R.id.tv_fail_prompt, this.failPromptText + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.convert(baseViewHolder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.syh_content_cpu_view_simple_load_more2;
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

    @Override
    public void setFailText(String text) {
        this.failPromptText = text;
    }
}
