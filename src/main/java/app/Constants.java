package app;

/**
 * The app's server address and the endpoints derived from it, plus the signed-in user's id.
 */
public class Constants {

    /**
     * The one server setting; every endpoint below is built from it.
     */
    public static String SERVER_URL = "http://127.0.0.1:8080/";

    /**
     * The user id: written by sign-in (or the splash's fixed fallback), sent as the uid param.
     */
    public static String UID = "";

    /**
     * Channel links are fetched at this base plus "%03d/%03d/".
     */
    public static String getBaseUrl() {
        return SERVER_URL + "api/canal/";
    }

    public static String getChannelsUrl() {
        return SERVER_URL + "api/canales/";
    }

    public static String getProgramsUrl() {
        return SERVER_URL + "api/eventos/";
    }
}
