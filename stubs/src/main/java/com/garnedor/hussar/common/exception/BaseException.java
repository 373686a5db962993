/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the platform's base runtime exception.
 */
package com.garnedor.hussar.common.exception;

public class BaseException extends RuntimeException {
    public BaseException(String message) {
        super(message);
    }
}
