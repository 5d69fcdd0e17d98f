/*
 * Stub: stands in for a task's success listener.
 */
package d.d.a.b.a.h;

public interface OnSuccessListener {

    void onSuccess(Object result);
}
