/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the plain base
 * class of the platform's controllers.
 */
package com.garnedor.hussar.core.base.controller;

public abstract class BaseController {
}
