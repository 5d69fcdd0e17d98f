/*
 * Stub: stands in for a task's source, which completes its task (a).
 */
package d.d.a.b.a.h;

public class l<T> {

    public final p<T> a = new p<>();

    public void setResult(T result) {
        a.complete(result, null);
    }

    public void setException(Exception failure) {
        a.complete(null, failure);
    }
}
