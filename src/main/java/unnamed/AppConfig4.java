/*
 * Holds static configuration values: three strings decoded once at class initialization, a debug
 * switch fixed to false and an integer version code.
 */
package unnamed;

/**
 * 应用配置常量
 */
public final class AppConfig4 {
    // 设置1
    public static final String SETTING_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 设置2
    public static final String SETTING_TWO = StringDecoder.decode(new byte[]{},
            new byte[]{});
    // 配置开关
    public static final boolean DEBUG_ENABLED = false;
    // 设置3
    public static final String SETTING_THREE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final int VERSION_CODE = 1000200;
}
