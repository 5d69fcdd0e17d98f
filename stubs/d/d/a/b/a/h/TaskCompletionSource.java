/*
 * Stub: stands in for a task's source, which completes its task.
 */
package d.d.a.b.a.h;

public class TaskCompletionSource<T> {

    public final Task<T> task = new Task<>();

    public void setResult(T result) {
        task.complete(result, null);
    }

    public void setException(Exception failure) {
        task.complete(null, failure);
    }
}
