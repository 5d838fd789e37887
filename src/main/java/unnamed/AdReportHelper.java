package unnamed;

/**
 * The shown ad's app and text details that a platform reads from its SDK's ad info, kept for the reports.
 */
public class AdReportHelper {

    public static String appName;
    public static String corporation;
    public static String packageName;
    public static String description;
    public static String extra;

    public static void setAppName(String value) {
        appName = value;
    }

    public static void setCorporation(String value) {
        corporation = value;
    }

    public static void setPackageName(String value) {
        packageName = value;
    }

    public static void setDescription(String value) {
        description = value;
    }

    public static void setExtra(String value) {
        extra = value;
    }
}
