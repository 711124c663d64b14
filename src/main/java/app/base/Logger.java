/*
 * Logging contract for plain and error messages, each with an optional Throwable.
 */
package app.base;

public interface Logger {

    void log(String msg);

    void log(String msg, Throwable t);

    void logError(String msg);

    void logError(String msg, Throwable t);

    void logError(Throwable t);

}
