/*
 * Shows a web page, whose address goes through ApiHost.resolve, in a WebView with JavaScript on. A
 * progress dialog is shown from the start of loading until the page finishes.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import velbetor.uyloo.com.velbetor.customview.CustomProgressDialog;

import com.galbeto.velbetor.R;

public class SocialActivity extends BaseActivity {
    private WebView webView;
    /**
     * Kept in a field so onDestroy can dismiss a dialog still showing when the activity closes,
     * which would otherwise leak its window.
     */
    private CustomProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social);
        Toolbar toolbar = findViewById(R.id.toolbar);
        addToolBar(toolbar);
        addBackButton();
        findViews();
        // setdata configures webView, so findViews must run first.
        setdata();

    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    private void findViews() {
        webView = findViewById(R.id.webview);

    }



    private void setdata(){
        // The dialog is dismissed in onPageFinished or when the activity is destroyed. The error
        // callback below leaves it showing.
        final CustomProgressDialog customProgressDialog = new CustomProgressDialog(mActivity);
        progressDialog = customProgressDialog;
        customProgressDialog.show();
        WebSettings settings = webView.getSettings();
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        settings.setJavaScriptEnabled(true);
        // Wide viewport plus overview mode lets the page lay out at its own width and then zoom
        // out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // With this mode a page loaded over HTTPS will not fetch any HTTP subresources.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.setWebViewClient(new WebViewClient() {



            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(mActivity,description,Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Dismisses the local reference, which is the same dialog object stored in
                // progressDialog.
                customProgressDialog.dismiss();

            }
        });
        webView.loadUrl(velbetor.uyloo.com.velbetor.webservices.ApiHost.resolve("https://app.example/social"));

    }


}
