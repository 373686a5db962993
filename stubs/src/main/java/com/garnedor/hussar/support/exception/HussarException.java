/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the platform's runtime exception.
 */
package com.garnedor.hussar.support.exception;

public class HussarException extends RuntimeException {
    public HussarException() {
        super();
    }

    public HussarException(String message) {
        super(message);
    }

    public HussarException(Integer code, String message) {
        super(message);
    }

    public HussarException(String message, Throwable cause) {
        super(message, cause);
    }
}
