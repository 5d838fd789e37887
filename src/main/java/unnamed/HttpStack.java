package unnamed;

import com.android.volley.toolbox.BasicNetwork;

/** The network that runs requests over an HttpStackAdapter (Volley's BasicNetwork). */
public class HttpStack extends BasicNetwork {

    @SuppressWarnings("deprecation")
    public HttpStack(HttpStackAdapter adapter) {
        super(adapter);
    }
}
