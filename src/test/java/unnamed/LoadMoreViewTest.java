/*
 * Inflates the layout of ContentLoadMoreView, sets the end text and STATUS_END, then binds through
 * convert with a BaseViewHolder wrapping that view. In the end state the end view must be visible,
 * the loading view gone, and tv_no_more_data must hold the text given to setEndText.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.syvetor.syhsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadMoreViewTest {

    @Test
    public void footerShowsTheEndViewWithItsText() {
        ContentLoadMoreView footer = new ContentLoadMoreView();
        footer.setEndText("That is all");
        View view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(footer.getLayoutId(), null);
        // The status is set before convert, because convert applies whatever status is current to
        // the views.
        footer.setLoadMoreStatus(LoadMoreView.STATUS_END);
        footer.convert(new BaseViewHolder(view));
        assertEquals(View.VISIBLE, view.findViewById(R.id.load_more_load_end_view).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.load_more_loading_view).getVisibility());
        assertEquals("That is all", ((TextView) view.findViewById(R.id.tv_no_more_data)).getText().toString());
    }
}
