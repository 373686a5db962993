/*
 * Stand-in for the maker's platform class of this name (not served by any registry): one node of the
 * organisation tree (company, department, post), kept in the table sys_stru.
 */
package com.garnedor.hussar.authorization.organ.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garnedor.hussar.platform.core.base.entity.HussarDelflagEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("sys_stru")
public class SysStru extends HussarDelflagEntity {
    @TableId(value = "stru_id", type = IdType.ASSIGN_ID)
    private Long id;
    private Long organId;
    private Long parentId;
    private String struType;
    private Integer struLevel;
    private String struFid;
    private Integer struOrder;
    private String organAlias;
    private String isLeaf;
    private String staffPosition;
}
