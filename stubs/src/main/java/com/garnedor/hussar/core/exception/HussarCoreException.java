/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the platform's core runtime exception.
 */
package com.garnedor.hussar.core.exception;

public class HussarCoreException extends RuntimeException {
    public HussarCoreException(String message) {
        super(message);
    }
}
