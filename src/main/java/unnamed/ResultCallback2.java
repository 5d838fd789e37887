package unnamed;

import android.util.Pair;

public interface ResultCallback2 {
    void onResult(Pair<Integer, String> result);
}
