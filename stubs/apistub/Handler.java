// API stand-in: one endpoint of the app server (see ApiServer).
package apistub;

public interface Handler {
    /** Returns a Map/List/bean (sent as Gson JSON) or a String (sent as is). */
    Object handle(Request r) throws Exception;
}
