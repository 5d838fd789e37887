/*
 * Reads and writes one string under a fixed key in a PreferenceStore2 that is opened with the
 * application context and a fixed name. Each call goes straight to the store with no caching.
 */
package unnamed;

public class ConfigStore {

	private final PreferenceStore2 store;

	/**
	 * AppBootstrap.getApplication() must already return the application when an instance is
	 * constructed.
	 */
	public ConfigStore() {

		store = new PreferenceStore2(AppBootstrap.getApplication(), StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	public String getStoredValue() {
		long startTime = System.currentTimeMillis();
		try {
			return store.getString(StringDecoder.decode(new byte[] {}, new byte[] {}));
		} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1702444587429L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	public void saveValue(String config) {
		long startTime = System.currentTimeMillis();
		try {

			store.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), config);
		} finally {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1702444587429L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}
}
