/*
 * Wraps Android TextToSpeech so that speech requests can arrive before the engine has finished
 * starting up. speak turns a language code into a locale, then either plays the text at once or
 * buffers it in queues. onInit is called by the engine; once US English loads, it sets status to
 * SUCCESS and replays the buffer in order. Both methods are synchronized on the shared status and
 * queue, so no request can slip in between the replay and the status change.
 */
package com.torvalia.kiosk.strip;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Locale;

public class TTS implements TextToSpeech.OnInitListener {

    private int status = TextToSpeech.ERROR;
    private final Context context;
    private final TextToSpeech textToSpeech;
    private final ArrayList<Queue> queues = new ArrayList<>();

    public TTS(Context context) {
        this.context = context;
        textToSpeech = new TextToSpeech(context, this);
    }

    public synchronized void speak(String text, String language, String speechRate) {
        // The language arrives as a numeric string: "0" picks Cantonese (Hong Kong), "1" picks
        // Chinese for China, and any other number picks US English. A non-numeric string throws
        // NumberFormatException.
        int local = Integer.parseInt(language);
        Locale locale;
        if (local == 0) {
            locale = new Locale("yue", "HKG");
        } else if (local == 1) {
            locale = Locale.CHINA;
        } else {
            locale = Locale.US;
        }

        if (status == TextToSpeech.SUCCESS) {
            play(text, locale, speechRate);
        } else {
            queues.add(new Queue(text, locale, speechRate));
        }
    }

    public void shutdown() {
        textToSpeech.shutdown();
    }

    private void play(String text, Locale locale, String speechRate) {
        textToSpeech.setLanguage(locale);
        // speechRate must be a float string: "1.0" is the engine's normal rate and "2.0" is twice
        // as fast.
        textToSpeech.setSpeechRate(Float.parseFloat(speechRate));
        textToSpeech.setPitch(1.0f);
        // QUEUE_ADD appends to speech that is already playing instead of cutting it off.
        textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, null);
    }

    @Override
    public synchronized void onInit(int initStatus) {
        if (initStatus == TextToSpeech.SUCCESS) {
            int result = textToSpeech.setLanguage(Locale.US);
            // If US English is unavailable, status stays ERROR, so queued and later requests are
            // never spoken.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED){
                Toast.makeText(context, "语音初始化失败", Toast.LENGTH_SHORT).show();
                return;
            }

            status = TextToSpeech.SUCCESS;
            for (Queue queue : queues) {
                play(queue.message, queue.locale, queue.speed);
            }

            // Clearing after the replay keeps buffered requests from being spoken twice.
            queues.clear();
        }
    }

    private static class Queue {

        public String message;
        public Locale locale;
        public String speed;

        public Queue(String message, Locale locale, String speed) {
            this.message = message;
            this.locale = locale;
            this.speed = speed;
        }

    }

}
