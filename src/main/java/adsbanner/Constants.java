/*
 * Holds a package name assigned at runtime and a fixed developer-mode flag.
 */
package adsbanner;

public class Constants {

    public static String PACKAGE_NAME;

    public static class Config {
        public static final boolean DEVELOPER_MODE = false;
    }

    private Constants() {
    }
}
