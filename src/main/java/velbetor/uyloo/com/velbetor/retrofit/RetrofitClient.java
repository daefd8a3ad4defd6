package velbetor.uyloo.com.velbetor.retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import velbetor.uyloo.com.velbetor.retrofit2.ServiceUrl;
import velbetor.uyloo.com.velbetor.webservices.ApiHost;

/**
 * Gives the live-stream endpoints (livestreamapis) on the app's API base, with Gson bodies and
 * callbacks on the main thread. Rebuilt only when ApiHost points the base elsewhere.
 */
public class RetrofitClient {

    private static livestreamapis apiService;
    private static String baseUrl;

    public static synchronized livestreamapis getApiService() {
        String base = ApiHost.resolve(ServiceUrl.URL_BASE);
        if (apiService == null || !base.equals(baseUrl)) {
            final Handler main = new Handler(Looper.getMainLooper());
            apiService = new Retrofit.Builder()
                    .baseUrl(base)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(main::post)
                    .build()
                    .create(livestreamapis.class);
            baseUrl = base;
        }
        return apiService;
    }
}
