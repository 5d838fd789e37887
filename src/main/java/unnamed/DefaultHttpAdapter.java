package unnamed;

import com.android.volley.toolbox.HurlStack;

/** The default HTTP stack: Volley's HttpURLConnection stack. */
public class DefaultHttpAdapter extends HurlStack implements HttpStackAdapter {
}
