/*
 * Holds plain app and ad credential strings, with Lombok-generated accessors and equality.
 */
package unnamed;

import lombok.Data;

@Data
public class AppConfig {
    private String appId;
    private String secret;
    private String appKey;
    private String adSlot;
    private String userId;
    private String channel;
}
