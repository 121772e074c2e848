/*
 * Stand-in for Facebook's user settings manager: two settings records; saving a record keeps its
 * value in memory (its stored field). Nothing is sent.
 */
package e.e;

import java.util.concurrent.atomic.AtomicBoolean;

public final class w {

    /** Whether the settings were initialized. */
    public static final AtomicBoolean a = new AtomicBoolean(false);
    /** First settings record. */
    public static final Setting d = new Setting();
    /** Second settings record. */
    public static final Setting e_4 = new Setting();

    private w() {
    }

    /** Saves the record: its value becomes its stored value. */
    public static void b(Setting setting) {
        setting.stored = setting.b;
    }

    /** Initializes the settings once, saving both records. */
    public static void d() {
        if (a.compareAndSet(false, true)) {
            b(d);
            b(e_4);
        }
    }

    /** A setting: its value and when it was last set. */
    public static final class Setting {
        /** Value. */
        public volatile boolean b;
        /** Time it was last set, in milliseconds. */
        public volatile long d;
        /** Saved value, null until saved. */
        public volatile Boolean stored;
    }
}
