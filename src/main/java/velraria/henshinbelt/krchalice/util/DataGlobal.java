/*
 * Holds the base server address as a mutable static string shared across the app.
 */
package velraria.henshinbelt.krchalice.util;

public class DataGlobal {

    public static String URL_SERVER = "http://media-server.example/streaming_toku/web/";

}
