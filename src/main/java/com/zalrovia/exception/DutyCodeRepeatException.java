/*
 * Unchecked exception for a duplicated duty-level code. It extends RuntimeException, so callers
 * need not declare or catch it.
 */
package com.zalrovia.exception;

/**
 * 职级的code值重复性校验错误
 */
@SuppressWarnings("serial")
public class DutyCodeRepeatException extends RuntimeException {
    public DutyCodeRepeatException() {
        super();
    }

    public DutyCodeRepeatException(String message) {
        super(message);
    }
}
