package unnamed;

/**
 * The info of a loaded ad: its source's name and type, and its eCPM.
 */
public class AdInfo4 {
    private String name;
    private String sourceType;
    private double ecpm;

    public String getName() {
        return name;
    }

    public String getSourceType() {
        return sourceType;
    }

    public double getEcpm() {
        return ecpm;
    }
}
