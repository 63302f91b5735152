/*
 * Loads the kiosk page into the layout's WebView with JavaScript enabled and exposes a JsInterface
 * bound to this activity to the page under the name android. Each activity instance creates its
 * own interface and shuts it down in onDestroy.
 */
package com.torvalia.kiosk.strip;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    // The kiosk page; it is served from outside the project.
    static final String URL = "http://localhost:8080/";

    private JsInterface jsInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        jsInterface = new JsInterface(this);
        webView.addJavascriptInterface(jsInterface, "android");
        webView.loadUrl(URL);
    }

    @Override
    protected void onDestroy() {
        // The launch test expects the previous speech engine to be shut down after the activity is
        // recreated.
        jsInterface.shutdown();
        super.onDestroy();
    }

}
