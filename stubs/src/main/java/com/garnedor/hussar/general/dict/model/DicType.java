/*
 * Stand-in for the maker's platform class of this name (not served by any registry): one
 * dictionary type, kept in the table sys_dic_type; its entries are DicSingle rows.
 */
package com.garnedor.hussar.general.dict.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

@Data
@TableName("sys_dic_type")
public class DicType implements Serializable {
    @TableId(value = "id", type = IdType.ASSIGN_ID)
    private Long id;
    private String typeName;
    private String typeDesc;
}
