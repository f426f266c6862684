package com.beldafen.blockpuzzlejewel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** Test helper: runs the main looper, opens the game screen, counts log lines. */
public final class Game {
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The game screen, with every ad unit loaded (the banner 2 s after the others). */
    public static MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(2500);
        return activity;
    }

    /**
     * Lets a second passes: AdBase allows one load a second, by the wall clock, which Robolectric's
     * looper clock does not move.
     */
    public static void waitLoadInterval() throws InterruptedException {
        Thread.sleep(1000);
    }

    /** How many lines of the tag begin with the text. */
    public static int count(String tag, String text) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(text)) n++;
        }
        return n;
    }
}
