/*
 * Three public strings with no behaviour. ErrorReporter joins message, positionId and value into
 * one warning.
 */
package unnamed;

/**
 * A stored value that could not be read back, with what went wrong; ErrorReporter reports it.
 */
public class ErrorInfo {
    public String value;
    public String message;
    public String positionId;
}
