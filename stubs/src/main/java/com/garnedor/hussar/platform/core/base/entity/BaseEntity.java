/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the plain base entity of the platform.
 */
package com.garnedor.hussar.platform.core.base.entity;

import java.io.Serializable;

public interface BaseEntity extends Serializable {
}
