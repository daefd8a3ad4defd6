package velbetor.uyloo.com.velbetor.webservices;

/**
 * The one switch that points every request of the app at another server. When the system
 * property "velbetor.api" is set (e.g. http://127.0.0.1:8089), it replaces the scheme and host
 * (and port) of a URL, keeping its path and query; unset, the URL is returned unchanged.
 */
public class ApiHost {

    public static final String PROPERTY = "velbetor.api";

    public static String resolve(String url) {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.isEmpty() || url == null) return url;
        int scheme = url.indexOf("://");
        if (scheme < 0) return url;
        int path = url.indexOf('/', scheme + 3);
        if (base.endsWith("/")) base = base.substring(0, base.length() - 1);
        return base + (path < 0 ? "/" : url.substring(path));
    }
}
