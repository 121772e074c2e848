/*
 * Stand-in for Facebook's AppEventsLogger: logged events are recorded in memory (l_2.logged), not
 * sent.
 */
package e.e.x;

import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class l_2 {

    /** Every logged event, oldest first. */
    public static final List<Event> logged = new CopyOnWriteArrayList<>();

    private l_2() {
    }

    /** A new logger. */
    public static l_2 b(Context context) {
        return new l_2();
    }

    /** Logs an event with a value to sum and parameters. */
    public void a(String name, double valueToSum, Bundle params) {
        logged.add(new Event(name, valueToSum, params == null ? new Bundle() : new Bundle(params)));
    }

    /** A logged event. */
    public static final class Event {
        public final String name;
        public final double valueToSum;
        public final Bundle params;

        Event(String name, double valueToSum, Bundle params) {
            this.name = name;
            this.valueToSum = valueToSum;
            this.params = params;
        }
    }
}
