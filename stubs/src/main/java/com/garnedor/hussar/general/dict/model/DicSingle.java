/*
 * Stand-in for the maker's platform class of this name (not served by any registry): one entry
 * (value and label) of a dictionary, kept in the table sys_dic_single; typeName and typeDesc come
 * from its dictionary type (sys_dic_type).
 */
package com.garnedor.hussar.general.dict.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

@Data
@TableName("sys_dic_single")
public class DicSingle implements Serializable {
    @TableId(value = "id", type = IdType.ASSIGN_ID)
    private Long id;
    private Long typeId;
    private String value;
    private String label;
    private Integer sort;
    @TableField(exist = false)
    private String typeName;
    @TableField(exist = false)
    private String typeDesc;
}
