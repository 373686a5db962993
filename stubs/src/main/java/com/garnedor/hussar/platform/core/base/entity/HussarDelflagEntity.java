/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the base entity with a logical delete flag.
 */
package com.garnedor.hussar.platform.core.base.entity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class HussarDelflagEntity extends HussarBaseEntity {
    private String delFlag;
}
