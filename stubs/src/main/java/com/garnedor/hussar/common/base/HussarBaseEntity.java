/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the base entity with who made and last changed a row, and when.
 */
package com.garnedor.hussar.common.base;

import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;

@Data
public class HussarBaseEntity implements Serializable {
    private Long creator;
    private LocalDateTime createTime;
    private Long lastEditor;
    private LocalDateTime lastTime;
}
