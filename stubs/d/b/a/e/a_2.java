/*
 * Stub: stands in for the swipe library's adapter interface, which names the swipe layout's id in
 * each row.
 */
package d.b.a.e;

public interface a_2 {

    int a(int position);
}
