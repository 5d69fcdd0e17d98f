/*
 * Stub: stands in for the swipe library's Mode: one open row at a time, or many.
 */
package d.b.a.f;

public enum a_2 {
    Single, Multiple
}
