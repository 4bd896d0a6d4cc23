/*
 * Unchecked exception raised when validation fails. Either constructor works, and the second one
 * carries a message.
 */
package com.zalrovia.exception;

/**
 * 验证失败抛出异常
 */
@SuppressWarnings("serial")
public class ValidateException extends RuntimeException {
    public ValidateException() {
        super();
    }

    public ValidateException(String s) {
        super(s);
    }
}
