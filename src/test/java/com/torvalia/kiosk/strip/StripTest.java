/*
 * Runs MainActivity under Robolectric and calls the JsInterface that the page would see. The tests
 * check the page load and bridge setup, engine shutdown on recreate, speech queued before the
 * engine is ready, the settings intent, and the failure paths. The bridge is fetched from the
 * WebView shadow by its name, and engineReady fires the engine's init callback by hand.
 */
package com.torvalia.kiosk.strip;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StripTest {

    /**
     * JUnit builds a new instance for each test, so every test gets a freshly set-up activity,
     * WebView and bridge.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final WebView webView = activity.findViewById(R.id.webView);
    private final JsInterface android = (JsInterface) shadowOf(webView).getJavascriptInterface("android");

    /**
     * The shadow engine never initialises on its own, and speech requested before this call stays
     * unspoken until SUCCESS is delivered here.
     */
    private void engineReady() {
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    @Test
    public void launch() {
        assertEquals("http://localhost:8080/", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertNotNull(android);
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Recreating destroys the old activity, and idling the main looper lets that finish before
        // the old engine is checked.
        activity.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(engine).isShutdown());
    }

    @Test
    public void speak() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        android.tts("one", "0", "1.0");
        android.tts("two", "1", "1.5");
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertTrue(shadowOf(engine).getSpokenTextList().isEmpty());
        engineReady();
        // Both queued calls are spoken in order once the engine is ready, and the language left
        // set is the one the last queued call asked for.
        assertEquals(Arrays.asList("one", "two"), shadowOf(engine).getSpokenTextList());
        assertEquals(Locale.CHINA, shadowOf(engine).getCurrentLanguage());
        android.tts("three", "2", "1");
        assertEquals("three", shadowOf(engine).getLastSpokenText());
        assertEquals(Locale.US, shadowOf(engine).getCurrentLanguage());
    }

    @Test
    public void settings() {
        android.toSettings();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:com.torvalia.kiosk.strip", intent.getDataString());
    }

    @Test
    public void errors() {
        // No locale is registered as available in this test, so neither the call made before
        // readiness nor the one after it is spoken, and a toast reports the failure.
        android.tts("one", "2", "1");
        engineReady();
        android.tts("two", "2", "1");
        assertEquals("语音初始化失败", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList().isEmpty());
        // The second argument is parsed as a number, and non-numeric input throws back to the
        // caller.
        assertThrows(NumberFormatException.class, () -> android.tts("one", "x", "1"));
    }

}
