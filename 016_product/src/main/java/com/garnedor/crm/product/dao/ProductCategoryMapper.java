package com.garnedor.crm.product.dao;

import com.garnedor.crm.product.model.ProductCategory;
import com.garnedor.crm.product.vo.ProductCategoryVo;
import com.garnedor.hussar.common.treemodel.JSTreeModel;
import com.garnedor.hussar.support.mp.base.mapper.HussarMapper;

import java.time.LocalDateTime;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Generic CRUD for ProductCategory comes from HussarMapper. Only the queries below are specific to
 * categories.
 */
@Mapper
public interface ProductCategoryMapper extends HussarMapper<ProductCategory> {
    /**
     * 获取父id下所有数据树形结构
     * @param id 父id
     * @return 树形结构
     */
    List<JSTreeModel> getSon(@Param("id") Long id);

    /**
     * 获取附近产品类型排序值
     * @param delFlag 删除标志
     * @param nowSort 当前排序
     * @param moveType 移动类型
     * @param parentId 待移动数据父id
     * @return 实体类
     */
    List<ProductCategoryVo> selectChangeSort(@Param("delFlag") String delFlag, @Param("nowSort") Integer nowSort,
                                             @Param("moveType") String moveType, @Param("parentId") Long parentId);

    /**
     * 更新产品类型排序
     * @param changeSort 修改排序
     * @param nowSort 当前排序
     * @param id 产品类型id
     * @param lastEditor 最后编辑者
     * @param lastEditorName 最后编辑者姓名
     * @param lastTime 最后编辑时间
     * @return 是否成功
     */
    Boolean updateShowSort(@Param("changeSort") Integer changeSort, @Param("nowSort") Integer nowSort,
                           @Param("id") Long id, @Param("lastEditor") Long lastEditor,
                           @Param("lastEditorName") String lastEditorName, @Param("lastTime") LocalDateTime lastTime);

    /**
     * 获取产品类别树
     *
     * @return 树数据
     */
    List<JSTreeModel> getCategoryTree();

    /**
     * 根据父id获取下级产品类别id
     * @param ids 父id集合
     * @return 下级id集合
     */
    List<Long> selectByParentId(@Param("ids") List<Long> ids);

    /**
     * 获取产品类别排序最大值
     * @param parentId 父id
     * @return 排序值
     */
    Integer getSort(@Param("parentId") Long parentId);

    /**
     * 根据产品类别id获取产品类别id
     * @param productCategoryIds 产品类别id集合
     * @return 产品类别id集合
     */
    List<Long> selectByProductCategoryId(@Param("productCategoryIds") List<Long> productCategoryIds);

    /**
     * 根据产品类别id查询产品类别
     * @param categoryId 产品类别id
     * @return 产品类别
     */
    ProductCategoryVo getCategoryVoById(@Param("categoryId") Long categoryId);
}
