/*
 * Holds the API base URL and one endpoint path as constants.
 */
package velbetor.uyloo.com.velbetor.retrofit2;

public class ServiceUrl {

    public static final String URL_BASE = "https://app.example/api/v1/";

    public static final String GET_PROFILE = "getuserdetail";


}
