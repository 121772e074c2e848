/*
 * Holds one outcome of an asynchronous job and the callbacks waiting on it. setResult, setError
 * and cancel each mark the task done, run the matching callbacks and then the any-outcome
 * callbacks, and clear every list. Whichever of them comes first wins, and the later ones return
 * false. A callback registered after completion runs at once if the outcome matches and is dropped
 * otherwise. mapTo chains one task into another.
 */
package app.base.task;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of an asynchronous job: a result, an error or a cancel, reported once to the
 * callbacks registered for it. A callback registered after the outcome runs at once.
 */
public class Task<T> {
    public T result;
    public Exception error;
    public boolean done;
    public boolean cancelled;

    private final List<TaskCallback<T>> successCallbacks = new ArrayList<>();
    private final List<TaskCallback<T>> errorCallbacks = new ArrayList<>();
    private final List<TaskCallback<T>> cancelCallbacks = new ArrayList<>();
    private final List<TaskCallback<T>> completeCallbacks = new ArrayList<>();

    public interface TaskCallback<T> {
        void onResult(Task<T> task);
    }

    public interface Mapper {
        Object apply(Object value);
    }

    public boolean setResult(T value) {
        // Only the first outcome counts; a later call leaves the fields unchanged and returns
        // false.
        if (done) return false;
        result = value;
        return finish(successCallbacks);
    }

    public boolean setError(Exception exception) {
        if (done) return false;
        error = exception;
        return finish(errorCallbacks);
    }

    /**
     * Returns false when the task had already finished, so nothing was cancelled.
     */
    public boolean cancel() {
        if (done) return false;
        cancelled = true;
        return finish(cancelCallbacks);
    }

    public boolean isSuccess() {
        // A running task is neither a success nor a failure. A cancel leaves error null, so
        // cancelled is checked to keep it from reading as a success.
        return done && !cancelled && error == null;
    }

    public boolean isFailure() {
        return error != null;
    }

    public Task<T> onSuccess(TaskCallback<T> callback) {
        return register(successCallbacks, callback, isSuccess());
    }

    public Task<T> onError(TaskCallback<T> callback) {
        return register(errorCallbacks, callback, isFailure());
    }

    public Task<T> onCancel(TaskCallback<T> callback) {
        return register(cancelCallbacks, callback, cancelled);
    }

    /**
     * Runs the callback on any outcome.
     */
    public Task<T> addCallback(TaskCallback<T> callback) {
        return register(completeCallbacks, callback, done);
    }

    /**
     * Completes target with this task's result passed through mapper, or with its error or cancel.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void mapTo(final Task target, final Mapper mapper) {
        addCallback(new TaskCallback<T>() {
            @Override
            public void onResult(Task<T> task) {
                if (task.isSuccess()) {
                    // The mapper's return value becomes target's result without a type check. If
                    // target has already finished, the set call returns false and nothing changes.
                    target.setResult(mapper.apply(task.result));
                } else if (task.isFailure()) {
                    target.setError(task.error);
                } else {
                    target.cancel();
                }
            }
        });
    }

    /**
     * When runNow is true, the callback runs at once on the caller's thread. A finished task whose
     * outcome does not match drops the callback, because its lists are already cleared and never
     * run again. An unfinished task stores the callback.
     */
    private Task<T> register(List<TaskCallback<T>> callbacks, TaskCallback<T> callback, boolean runNow) {
        if (runNow) {
            callback.onResult(this);
        } else if (!done) {
            callbacks.add(callback);
        }
        return this;
    }

    private boolean finish(List<TaskCallback<T>> outcomeCallbacks) {
        done = true;
        // The loop runs over a copy. Because done is already true, a callback that registers
        // another one runs it at once or drops it, and never adds to the list being looped.
        for (TaskCallback<T> callback : new ArrayList<>(outcomeCallbacks)) {
            callback.onResult(this);
        }
        for (TaskCallback<T> callback : new ArrayList<>(completeCallbacks)) {
            callback.onResult(this);
        }
        successCallbacks.clear();
        errorCallbacks.clear();
        cancelCallbacks.clear();
        completeCallbacks.clear();
        return true;
    }
}
