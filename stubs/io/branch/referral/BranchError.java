/*
 * Stand-in for Branch's BranchError: the message of a failed session init.
 */
package io.branch.referral;

public final class BranchError {

    private final String message;

    public BranchError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
