/*
 * Stand-in for the maker's platform class of this name (not served by any registry): one region
 * (province, city, county) of the table sys_region.
 */
package com.garnedor.hussar.region.model;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

@Data
@TableName("sys_region")
public class SysRegion implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private Long id;
    private String name;
    private Long parentId;
    private Integer regionLevel;
}
