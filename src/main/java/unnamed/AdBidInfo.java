/*
 * Mutable data holder for one ad bid; Lombok generates its accessors, equals and toString.
 */
package unnamed;

import lombok.Data;

@Data
public class AdBidInfo {
    private String adId;
    private String sourceName;
    private double price;
    private String extra;
    private long timestamp;
}
