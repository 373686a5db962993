package com.garnedor.crm.knowledgegraph.graph.dao;

import com.garnedor.crm.knowledgegraph.contactdepartment.dto.ContactDepartmentVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * AtlasMapper
 * </p>
 */
@Mapper
public interface AtlasMapper {

    /**
     * 执行SQL
     * @param sql String
     */
    void executeSql(String sql);

    /**
     * 判断表字段是否存在
     * @param tableName String
     * @param columnName String
     * @return 0||1
     */
    int getTableColumnExists(@Param("tableName") String tableName, @Param("columnName") String columnName);

    /**
     * 获取联系人信息
     * @return ContactDepartmentVo 联系人信息
     */
    List<ContactDepartmentVo> getContactDepartments();
}
