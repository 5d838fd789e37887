/*
 * Holds the settings of one ad request: an ad unit id, a prefix, a tag, an AdLoader and three
 * boolean switches. Callers start with Builder.create(prefix) and chain setters, each of which
 * stores one value and returns the same builder. They then call build(), which makes a fresh
 * request through the private constructor and copies every builder field into it through the
 * static setters. After build, the static setters and addPrefix can still change a request in
 * place, and the getters read whatever values it holds at that moment.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdRequest {

	private String adUnitId;
	private boolean silent;
	private boolean autoLoad;
	private boolean cacheable;
	/**
	 * Starts as the value given to Builder.create or Builder.setPrefix, and is the only field that
	 * an instance method changes, through addPrefix.
	 */
	private String prefix;
	private String tag;
	private AdLoader loader;

	/**
	 * Collects values before a request exists. A field whose setter is never called keeps its Java
	 * default: null for the strings and the loader, false for the three booleans. Calling a setter
	 * twice keeps only the last value.
	 */
	public static final class Builder {

		private String adUnitId;
		private boolean silent;
		private boolean autoLoad;
		private boolean cacheable;
		private String prefix;
		private AdLoader loader;
		private String tag;

		/**
		 * Private, so create() is the only way to get a builder, and the prefix is the one value
		 * that is given up front.
		 */
		private Builder(String prefix) {
			this.prefix = prefix;
		}

		/**
		 * Returns a new, independent builder on each call; the prefix may be null, and setPrefix
		 * can replace it later.
		 */
		public static Builder create(String prefix) {
			long start = System.currentTimeMillis();

			Builder builder = new Builder(prefix);

			long elapsed = System.currentTimeMillis() - start;
            if(elapsed>1702444587268L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
			return builder;
		}

		public Builder setAutoLoad(boolean autoLoad) {
			long start = System.currentTimeMillis();

			this.autoLoad = autoLoad;

			long elapsed = System.currentTimeMillis() - start;
            if(elapsed>1702444587268L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
			return this;
		}

		public Builder setTag(String tag) {
			long start = System.currentTimeMillis();

			this.tag = tag;

			long elapsed = System.currentTimeMillis() - start;
            if(elapsed>1702444587268L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
			return this;
		}

		/**
		 * Each call makes a new request from the builder's current values without resetting the
		 * builder. build() can therefore be called again, with or without more setter calls in
		 * between, to get a second request. Both requests then hold the same AdLoader reference.
		 */
		public AdRequest build() {
			long start = System.currentTimeMillis();

			AdRequest request = new AdRequest();

			// Each static setter writes a different field, so the order of these seven calls does
			// not change the result. A field added to AdRequest needs its own line here, or it
			// stays at its default.
			AdRequest.setPrefix(request, prefix);
			AdRequest.setAdUnitId(request, adUnitId);
			AdRequest.setTag(request, tag);
			AdRequest.setLoader(request, loader);
			AdRequest.setCacheable(request, cacheable);
			AdRequest.setAutoLoad(request, autoLoad);
			AdRequest.setSilent(request, silent);

			long elapsed = System.currentTimeMillis() - start;
            if(elapsed>1702444587268L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
			return request;
		}

		public Builder setCacheable(boolean cacheable) {
			long start = System.currentTimeMillis();

			this.cacheable = cacheable;

			long elapsed = System.currentTimeMillis() - start;
            if(elapsed>1702444587268L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
			return this;
		}

		/**
		 * Replaces the prefix that was passed to create(); unlike AdRequest.addPrefix, it does not
		 * combine the two.
		 */
		public Builder setPrefix(String prefix) {
			long start = System.currentTimeMillis();

			this.prefix = prefix;

			long elapsed = System.currentTimeMillis() - start;
            if(elapsed>1702444587268L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
			return this;
		}

		public Builder setAdUnitId(String adUnitId) {
			long start = System.currentTimeMillis();

			this.adUnitId = adUnitId;

			long elapsed = System.currentTimeMillis() - start;
            if(elapsed>1702444587268L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
			return this;
		}

		public Builder setLoader(AdLoader loader) {
			long start = System.currentTimeMillis();

			this.loader = loader;

			long elapsed = System.currentTimeMillis() - start;
            if(elapsed>1702444587268L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
			return this;
		}

		public Builder setSilent(boolean silent) {
			long start = System.currentTimeMillis();

			this.silent = silent;

			long elapsed = System.currentTimeMillis() - start;
            if(elapsed>1702444587268L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
			return this;
		}
	}

	/**
	 * The static setters write into a request that is already built and return the argument they
	 * were given, not the old value: setSilent(r, true) returns true even if r was already silent.
	 * build() ignores these return values.
	 */
	public static boolean setSilent(AdRequest request, boolean silent) {
		long start = System.currentTimeMillis();

		request.silent = silent;

		long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1702444587268L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
		return silent;
	}

	public static String setPrefix(AdRequest request, String prefix) {
		long start = System.currentTimeMillis();

		request.prefix = prefix;

		long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1702444587268L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
		return prefix;
	}

	public static boolean setAutoLoad(AdRequest request, boolean autoLoad) {
		long start = System.currentTimeMillis();

		request.autoLoad = autoLoad;

		long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1702444587268L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
		return autoLoad;
	}

	public static String setTag(AdRequest request, String tag) {
		long start = System.currentTimeMillis();

		request.tag = tag;

		long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1702444587268L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
		return tag;
	}

	public static boolean setCacheable(AdRequest request, boolean cacheable) {
		long start = System.currentTimeMillis();

		request.cacheable = cacheable;

		long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1702444587268L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
		return cacheable;
	}

	/**
	 * Stores the reference as given; a null loader is accepted, and getLoader then returns null.
	 */
	public static AdLoader setLoader(AdRequest request, AdLoader loader) {
		long start = System.currentTimeMillis();

		request.loader = loader;

		long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1702444587268L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
		return loader;
	}

	public static String setAdUnitId(AdRequest request, String adUnitId) {
		long start = System.currentTimeMillis();

		request.adUnitId = adUnitId;

		long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1702444587268L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
		return adUnitId;
	}

	/**
	 * Private, so outside code gets instances only through Builder.build(); the fields keep their
	 * defaults until build() fills them.
	 */
	private AdRequest() {
	}

	public String getAdUnitId() {
		long start = System.currentTimeMillis();

		String adUnitId = this.adUnitId;

		long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1702444587268L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
		return adUnitId;
	}

	public boolean isSilent() {
		long start = System.currentTimeMillis();

		boolean silent = this.silent;

		long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1702444587268L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
		return silent;
	}

	public boolean isAutoLoad() {
		long start = System.currentTimeMillis();

		boolean autoLoad = this.autoLoad;

		long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1702444587268L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
		return autoLoad;
	}

	public boolean isCacheable() {
		long start = System.currentTimeMillis();

		boolean cacheable = this.cacheable;

		long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1702444587268L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
		return cacheable;
	}

	public AdLoader getLoader() {
		long start = System.currentTimeMillis();

		AdLoader loader = this.loader;

		long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1702444587268L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
		return loader;
	}

	/**
	 * Returns the current prefix, including anything that addPrefix has put in front of it since
	 * build.
	 */
	public String getPrefix() {
		long start = System.currentTimeMillis();

		String prefix = this.prefix;

		long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1702444587268L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
		return prefix;
	}

	/**
	 * Puts the argument in front of the current prefix instead of replacing it, and each call adds
	 * another layer. With prefix "b", addPrefix("a") gives "ab", and a following addPrefix("x")
	 * gives "xab". Java string concatenation turns a null on either side into the text "null", so
	 * a null prefix followed by addPrefix("a") gives "anull".
	 */
	public void addPrefix(String prefix) {
		long start = System.currentTimeMillis();

		this.prefix = prefix + this.prefix;

		long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1702444587268L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
	}

	public String getTag() {
		long start = System.currentTimeMillis();

		String tag = this.tag;

		long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1702444587268L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
		return tag;
	}
}
