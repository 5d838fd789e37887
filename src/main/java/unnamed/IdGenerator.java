package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

/**
 * Unique identifier/code generation utility.
 * Provides methods for creating unique IDs and random numeric values.
 */
public final class IdGenerator {
    
    /**
     * Generate a unique identifier.
     * Creates unique ID from device ID, random UUID, current time, and system uptime.
     * 
     * @return Unique ID string (hashed)
     */
    public static String createUniqueId() {
        long startTime = System.currentTimeMillis();
        String deviceId = "";
        try {
            AppConfigModule appConfig = ModuleRegistry.getModule(AppConfigModule.class);
            deviceId = DeviceInfo3.getSecureSettingId(appConfig.getApplication());
        } catch (Exception ex) {
        }
        String uniqueId = HashUtils.hash(deviceId + UUID.randomUUID().toString() +
                System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587669L) {
            System.out.println(elapsed + KeyDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return uniqueId;
    }

    /**
     * Generate a random 9-digit number.
     * Range: 100,000,000 to 999,999,998
     * 
     * @return Random 9-digit integer
     */
    public static int randomNumber(){
        long startTime = System.currentTimeMillis();
        Random seed =new Random(System.nanoTime());
        int number = seed.nextInt(899999999)+100000000;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587669L) {
            System.out.println(elapsed + KeyDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return number;
    }
}
