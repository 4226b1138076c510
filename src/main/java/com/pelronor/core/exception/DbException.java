/*
 * A checked wrapper that carries the underlying failure as its cause.
 */
package com.pelronor.core.exception;

public class DbException extends Exception {

    public DbException(Throwable cause) {
        super(cause);
    }
}
