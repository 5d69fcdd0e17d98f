/*
 * Stub: stands in for a task: success listeners added with addOnSuccessListener are called through
 * the executor with the result once the task has succeeded, and never when it fails.
 */
package d.d.a.b.a.h;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<T> {

    private boolean complete;
    private T result;
    private Exception failure;
    private final List<Runnable> waiting = new ArrayList<>();

    public Task<T> addOnSuccessListener(final Executor executor, final OnSuccessListener listener) {
        Runnable call = new Runnable() {
            @Override
            public void run() {
                if (failure == null) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(result);
                        }
                    });
                }
            }
        };
        if (complete) {
            call.run();
        } else {
            waiting.add(call);
        }
        return this;
    }

    /**
     * A second completion is not refused here and overwrites the result and failure; the library's
     * task throws instead.
     */
    void complete(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
        complete = true;
        for (Runnable call : waiting) {
            call.run();
        }
        waiting.clear();
    }
}
