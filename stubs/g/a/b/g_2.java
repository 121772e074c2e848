/*
 * Stand-in for Branch's BranchError: the message of a failed session init.
 */
package g.a.b;

public final class g_2 {

    /** The message. */
    public final String a;

    public g_2(String message) {
        this.a = message;
    }

    @Override
    public String toString() {
        return a;
    }
}
