/*
 * Checks that a Task settles once, as success, error or cancel. A later setter returns false, and
 * callbacks fire for the outcome that was set plus the generic addCallback, whether they were
 * attached before or after settling. watch attaches one handler of each kind and logs into a
 * StringBuilder that the tests compare. mapTo forwards the source's outcome to a target: a mapped
 * result, the same error, or a cancel.
 */
package com.zalrelor.mystellar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.base.task.Task;

import org.junit.Test;

/** The outcome dispatch of app.base.task.Task that billing and the ad managers rest on. */
public class TaskTest {

    static StringBuilder watch(Task<String> task) {
        StringBuilder log = new StringBuilder();
        // Each handler appends a token. In these assertions "done" from addCallback lands after
        // the outcome's own token, with no trailing space.
        task.onSuccess(t -> log.append("success:" + t.result + " "))
                .onError(t -> log.append("error "))
                .onCancel(t -> log.append("cancel "))
                .addCallback(t -> log.append("done"));
        return log;
    }

    @Test
    public void eachOutcomeReachesItsCallbacksOnce() {
        Task<String> ok = new Task<>();
        StringBuilder log = watch(ok);
        assertEquals("", log.toString());
        // The first setter wins and returns true. The later setError and cancel return false and
        // log nothing.
        assertTrue(ok.setResult("a"));
        assertFalse(ok.setError(new Exception()));
        assertFalse(ok.cancel());
        assertEquals("success:a done", log.toString());
        assertTrue(ok.isSuccess() && !ok.isFailure());
        // Watching a task that has already settled fires its callbacks at once with the stored
        // result.
        assertEquals("success:a done", watch(ok).toString());

        Task<String> failed = new Task<>();
        log = watch(failed);
        assertTrue(failed.setError(new Exception()));
        assertFalse(failed.setResult("b"));
        assertEquals("error done", log.toString());
        assertTrue(failed.isFailure() && !failed.isSuccess());

        Task<String> cancelled = new Task<>();
        log = watch(cancelled);
        assertTrue(cancelled.cancel());
        assertFalse(cancelled.cancel());
        assertEquals("cancel done", log.toString());
        // A cancelled task counts as neither success nor failure, and a second cancel returns
        // false.
        assertFalse(cancelled.isSuccess() || cancelled.isFailure());
        assertEquals("cancel done", watch(cancelled).toString());
    }

    @Test
    public void mapToPassesTheMappedResultTheErrorOrTheCancel() {
        Task<String> source = new Task<>();
        Task<Object> target = new Task<>();
        // The mapper receives an Object, hence the cast. "four" maps to 4 on the target.
        source.mapTo(target, value -> ((String) value).length());
        source.setResult("four");
        assertEquals(4, target.result);

        Exception error = new Exception();
        source = new Task<>();
        target = new Task<>();
        source.mapTo(target, value -> value);
        source.setError(error);
        // The target holds the very exception instance that was set on the source.
        assertSame(error, target.error);

        source = new Task<>();
        target = new Task<>();
        source.mapTo(target, value -> value);
        source.cancel();
        assertTrue(target.cancelled);
    }
}
