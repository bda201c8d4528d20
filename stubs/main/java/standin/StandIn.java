package standin;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared by the SDK stand-ins under stubs/ (GDT, Huawei ads, HMS), not a real SDK class.
 * The stand-ins answer on the main thread; a test's own call to failNext makes the next call of
 * that name answer with the given code instead of succeeding.
 */
public final class StandIn {

    private static final Map<String, Integer> NEXT_CODES = new HashMap<>();

    private StandIn() {
    }

    public static synchronized void failNext(String call, int code) {
        NEXT_CODES.put(call, code);
    }

    /**
     * The code set for this call (and forgets it), or 0 when none is set.
     */
    public static synchronized int take(String call) {
        Integer code = NEXT_CODES.remove(call);
        return code == null ? 0 : code;
    }

    public static synchronized void reset() {
        NEXT_CODES.clear();
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
