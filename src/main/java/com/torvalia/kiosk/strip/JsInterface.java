/*
 * Lets script in a web page speak text and open this app's system settings screen. Page script can
 * call the two annotated methods. The activity must call shutdown itself to release the speech
 * engine that the constructor starts.
 */
package com.torvalia.kiosk.strip;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

public class JsInterface {

    public final AppCompatActivity appCompat;
    private final TTS tts;

    public JsInterface(AppCompatActivity activity) {
        this.appCompat = activity;

        tts = new TTS(activity.getApplicationContext());
    }

    @JavascriptInterface
    public void tts(String text, String language, String speechRate) {
        tts.speak(text, language, speechRate);
    }

    public void shutdown() {
        tts.shutdown();
    }

    @JavascriptInterface
    public void toSettings() {
        // The package: URI tells the settings app which app's details page to show.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + appCompat.getPackageName()));
        appCompat.startActivity(intent);
    }

}
