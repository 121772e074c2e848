/*
 * Stand-in for Branch's standard event names.
 */
package g.a.b.o0;

public enum a_2 {
    START_TRIAL,
    SUBSCRIBE
}
