package unnamed;

/** Volley's HTTP stack interface (performRequest), which OkHttpStack implements. */
@SuppressWarnings("deprecation")
public interface HttpStackAdapter extends com.android.volley.toolbox.HttpStack {
}
