/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the base entity with who made and last changed a row, and when.
 */
package com.garnedor.hussar.common.base;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.time.LocalDateTime;

@Getter
@Setter
@ToString
public class HussarBaseEntity implements Serializable {
    @TableField(fill = FieldFill.INSERT)
    private Long creator;
    @TableField(fill = FieldFill.INSERT)
    private LocalDateTime createTime;
    @TableField(fill = FieldFill.INSERT_UPDATE)
    private Long lastEditor;
    @TableField(fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime lastTime;
}
