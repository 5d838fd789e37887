/*
 * Deduplicates fetches of MatchResult data through one shared instance. fetch derives a key from
 * the match and skips it if a persisted MMKV flag marks it done or if it is already in flight.
 * Otherwise it records the key as in flight and hands the match to RequestApi. The success
 * callback persists the flag and clears the in-flight entry, while the error callback and the
 * exception path only clear the entry, so that key is fetched again on a later call.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Cache for fetched info
 *
 */
public class ResponseCache {
  /**
   * Volatile so that the double-checked locking in getInstance publishes a fully constructed
   * object to other threads.
   */
  private static volatile ResponseCache instance;
  /**
   * Name of the MMKV instance that holds the per-key done flags, decoded once when the class
   * loads.
   */
  private static final String cacheKey =
      StringDecoder.decode(new byte[] {}, new byte[] {});
  /**
   * Keys with a request outstanding; a copy-on-write list, so contains, add and remove may be
   * called concurrently without external locking.
   */
  private final List<String> inFlightKeys = new CopyOnWriteArrayList<>();

  // Constructor
  private ResponseCache() {}

  /**
   * Writes the flag before clearing the in-flight entry, so once the key leaves inFlightKeys a
   * later fetch already sees it as cached.
   */
  private void onSuccess(String key, MatchResult match, JSONObject response) {
    // Mark as cached
    MMKV mmkv = MmkvProvider.getInstance().getMmkv(cacheKey);
    // When no MMKV instance is available nothing is persisted, and the key can be requested again
    // after it leaves the in-flight list.
    if (mmkv != null) {
      mmkv.encode(key, true);
    }

    StringDecoder.decode(new byte[] {}, new byte[] {});
    String
        response4Match =
            StringDecoder.decode(new byte[] {}, new byte[] {})
                + match.toString()
                + StringDecoder.decode(new byte[] {}, new byte[] {});

    // Remove from in-flight
    inFlightKeys.remove(key);
  }

  /**
   * Lazily creates the singleton; the second null check inside the lock stops two threads that
   * both passed the first check from building two instances.
   */
  public static ResponseCache getInstance() {
    if (instance == null) {
      synchronized (ResponseCache.class) {
        if (instance == null) {
          instance = new ResponseCache();
        }
      }
    }
    return instance;
  }

  /**
   * Leaves the MMKV flag unset, so a later fetch of the same key sends a new request.
   */
  private void onError(MatchResult match, String key, VolleyError error) {
    StringDecoder.decode(new byte[] {}, new byte[] {});
    String
        response5Match =
            StringDecoder.decode(new byte[] {}, new byte[] {})
                + match.toString()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + error.getMessage();

    // Remove from in-flight
    inFlightKeys.remove(key);
  }

  public void fetch(MatchResult match) {
    // Plain concatenation with no separator: owner "ab" with testName "c" gives "abc", the same
    // key as owner "a" with testName "bc", so those matches are treated as one.
    String key = match.owner + match.testName;

    try {
      // Skip if already cached
      MMKV mmkv = MmkvProvider.getInstance().getMmkv(cacheKey);
      // decodeBool yields false for an absent key, so only a prior success skips the request; a
      // null MMKV skips this check entirely.
      if (mmkv != null && mmkv.decodeBool(key)) {
        StringDecoder.decode(new byte[] {}, new byte[] {});
        String
            response3Match =
                StringDecoder.decode(new byte[] {}, new byte[] {})
                    + match.toString()
                    + StringDecoder.decode(new byte[] {}, new byte[] {});
        return;
      }

      // Check if already in-flight
      if (inFlightKeys.contains(key)) {
        StringDecoder.decode(new byte[] {}, new byte[] {});
        String
            response1Match =
                StringDecoder.decode(new byte[] {}, new byte[] {})
                    + match.toString()
                    + StringDecoder.decode(new byte[] {}, new byte[] {});
        return;
      }

      // Add to in-flight
      inFlightKeys.add(key);

      StringDecoder.decode(new byte[] {}, new byte[] {});
      String
          fetching =
              StringDecoder.decode(new byte[] {}, new byte[] {})
                  + match.toString()
                  + StringDecoder.decode(new byte[] {}, new byte[] {});

      // Request new info
      RequestApi.getInstance()
          .request(
              match,
              response -> this.onSuccess(key, match, response),
              error -> this.onError(match, key, error));
    } catch (Exception e) {
      // Reached if the cache lookup or issuing the request throws; removing the key lets a later
      // fetch retry.
      StringDecoder.decode(new byte[] {}, new byte[] {});
      String
          errorMatch =
              StringDecoder.decode(new byte[] {}, new byte[] {})
                  + match.toString()
                  + StringDecoder.decode(new byte[] {}, new byte[] {})
                  + e.getMessage();

      // Remove from in-flight
      inFlightKeys.remove(key);
    }
  }
}
