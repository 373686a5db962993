/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the platform's runtime exception (older package).
 */
package com.garnedor.hussar.core.exception;

public class HussarException extends RuntimeException {
    public HussarException(String message) {
        super(message);
    }
}
