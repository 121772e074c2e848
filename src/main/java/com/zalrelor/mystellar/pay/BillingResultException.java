/*
 * Unchecked exception that carries a numeric billing result code alongside its message, readable
 * through getResultCode.
 */
package com.zalrelor.mystellar.pay;

public class BillingResultException extends RuntimeException {
    public BillingResultException(int resultCode, String reason) {
        super(reason);
        this.resultCode = resultCode;
    }

    private int resultCode;

    public int getResultCode() {
        return resultCode;
    }
}
