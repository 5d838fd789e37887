/*
 * Writes each countdown tick into a TextView obtained from WeakTextViewHolder, formatting the
 * number into a decoded pattern, and hides the view once the count goes negative.
 */
package unnamed;

import android.widget.TextView;

public class CountdownTextUpdater extends WeakTextViewHolder {

    public CountdownTextUpdater(TextView view) {
        super(view);
    }

    @Override
    public void updateCountdown(int time) {
        long ts = System.currentTimeMillis();
        TextView countdownView = getView();
        if (null != countdownView) {
            countdownView.setText(String.format(StringDecoder.decode(new byte[]{},
                    new byte[]{}), time));
        }
        // The text is written before this check, so a negative tick still sets its formatted text
        // before the view is hidden; zero only updates the text.
        if (time < 0) {
            ViewCleaner.hide(countdownView);
        }
        ts = System.currentTimeMillis() - ts;
        if (ts > 1702444587398L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

}
