/*
 * Outcome of a check: the input was either correct or wrong.
 */
package app.util;

public enum CheckResult {
    CORRECT,
    WRONG
}
