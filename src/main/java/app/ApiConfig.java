package app;

/**
 * Endpoints of the startup config and of code validation, derived from Constants.SERVER_URL.
 */
public class ApiConfig {

    /**
     * The startup config ({"OK":{...}}) the splash reads.
     */
    public static String getConfigUrl() {
        return Constants.SERVER_URL + "api/config/";
    }

    public static String getValidationUrl() {
        return Constants.SERVER_URL + "api/validar/";
    }
}
