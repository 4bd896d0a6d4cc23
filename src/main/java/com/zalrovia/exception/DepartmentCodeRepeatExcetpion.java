/*
 * Unchecked exception for a repeated department code. Callers need not declare it, and it can
 * carry an optional message.
 */
package com.zalrovia.exception;

@SuppressWarnings("serial")
public class DepartmentCodeRepeatExcetpion extends RuntimeException {
    public DepartmentCodeRepeatExcetpion() {
        super();
    }

    public DepartmentCodeRepeatExcetpion(String s) {
        super(s);
    }
}
