package unnamed;

public class PreferenceStore {
    private static final String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 定义一个 volatile 修饰的 PreferenceStore 单例类实例，以确保多线程环境下的安全性
    private static volatile PreferenceStore instance;

    // 构造函数私有化，防止外部通过 new 关键字创建实例
    private PreferenceStore() {}

    /**
     * 获取 PreferenceStore 的单例实例（采用双重检查锁定模式实现线程安全的单例模式）
     *
     * @return PreferenceStore 的唯一实例
     */
    public static PreferenceStore getInstance() {
        // 第一次检查：如果 instance 未初始化，则进入同步块
        if (instance == null) {
            synchronized (PreferenceStore.class) {
                // 同步块内部的第二次检查：确保在进入同步块前没有其他线程已经初始化了 instance
                if (instance == null) {
                    // 创建 PreferenceStore 的单例实例
                    instance = new PreferenceStore();
                }
            }
        }
        // 返回唯一的 PreferenceStore 单例实例
        return instance;
    }

    public void setValue(String value) {
        MediaStoreSettings.getInstance().putString(KEY, value);
    }

    public String getValue() {
        return MediaStoreSettings.getInstance().getString(KEY, "");
    }
}
