package unnamed;

public final class BuildConfig {

    public static final boolean DEBUG = false;
    public static final String HOST = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int PORT = 30011;
    public static final String PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TOKEN = StringDecoder.decode(new byte[]{}, new byte[]{});
}
