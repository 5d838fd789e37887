/*
 * Load-more footer with its own layout and view ids. It keeps custom end and failure texts and
 * writes them into that layout when a footer is bound.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.basis.R;

public class SimpleLoadMoreView2 extends SimpleLoadMoreView {

    private String failPrompt;
    private String noMoreDataText;

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more2;
    }

    /**
     * Only stores the text; it shows up at the next convert.
     */
    @Override
    public void setEndText(String endText) {
        noMoreDataText = endText;
    }

    @Override
    public void setFailText(String failText) {
        failPrompt = failText;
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
    public void convert(BaseViewHolder holder) {
        // An empty or null text leaves the layout's own text in place, and the failure text gets a
        // decoded suffix. Both are set before the base class binds the holder.
        if (!TextUtils.isEmpty(noMoreDataText)) {
            holder.setText(R.id.tv_no_more_data, noMoreDataText);
        }
        if (!TextUtils.isEmpty(failPrompt)) {
            holder.setText(R.id.tv_fail_prompt, failPrompt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.convert(holder);
    }
}
