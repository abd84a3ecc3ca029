/*
 * Counts seconds on a background Timer and shows the count in a TextView through a Handler,
 * stopping the Timer once the count goes past 100. The Timer task only increments time and posts
 * message 1; the Handler does the view update and the final cancel on its own thread. runTimer
 * starts or restarts the ticking and stopTimer ends it.
 */
package com.dc.finallyelephat.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 时间
 */
public class TimeUtils {
    /**
     * Written on the Timer thread and read by the Handler; it is never reset, so it keeps counting
     * across restarts.
     */
    private int time = 0;
    private TextView textView = null;
    private TextView textView1 = null;
    private Timer timer;

    public TimeUtils(TextView textView, TextView text) {
        this.textView = textView;
        this.textView1 = text;
    }

    /**
     * A Handler made with the no-argument constructor binds to the Looper of the thread
     * constructing this object, so the object must be built on the UI thread for setText to be
     * legal.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The first tick shows 1 and the hundredth shows 100; the 101st tick cancels
                    // the Timer and 100 stays on screen. A restart after that cancels again on its
                    // first tick.
                    if (time <= 100) {
                        textView.setText("" + time);
                    } else {
                        timer.cancel();
                    }
                    break;
            }
        }
    };

    public void runTimer() {
        // Each call cancels the previous Timer and starts a fresh one but keeps the count, so a
        // restart carries on from the last value.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                time++;
                Message message = handler.obtainMessage();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // The first tick fires after 100 ms and later ones every second, so 100 appears about 99.1
        // seconds after start.
        timer.schedule(task, 100, 1000);
    }
    public void stopTimer(){
        // Must follow runTimer, since timer is null before the first call.
        timer.cancel();
        // Drops tick messages already queued, so no late update lands after stopping.
        handler.removeMessages(1);
    }
}
