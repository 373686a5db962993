/*
 * Manages a tree of product categories stored with parent ids, soft-delete flags, sibling show
 * orders and stored full paths of ids and names. Creating or reparenting a category first persists
 * it. Then getFullPath walks parent links in the database to rebuild the path fields, and
 * reparenting repeats that for every descendant found by
 * selectAllChildrenCategoryByCategoryIdList. Deletion only flags a category, after checking that
 * it has no children or linked products. Sibling order changes by swapping with a neighbour, by
 * renumbering a given list, or by appending after the largest order on reparent, and tree reads
 * add a virtual root node.
 */
package com.garnedor.crm.product.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.product.constant.CommonConstant;
import com.garnedor.crm.product.dao.ProductCategoryMapper;
import com.garnedor.crm.product.dto.ProductCategoryChangeDto;
import com.garnedor.crm.product.dto.ProductCategoryMoveDto;
import com.garnedor.crm.product.model.ProductCategory;
import com.garnedor.crm.product.service.ProductCategoryService;
import com.garnedor.crm.product.utils.ProductCategoryUtils;
import com.garnedor.crm.product.vo.ProductCategoryVo;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.common.treemodel.JSTreeModel;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.support.mp.base.service.impl.HussarServiceImpl;
import com.garnedor.hussar.support.transaction.core.annotation.HussarTransactional;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 产品类别表 服务实现类
 * </p>
 */
@Service
public class ProductCategoryServiceImpl extends HussarServiceImpl<ProductCategoryMapper, ProductCategory> implements ProductCategoryService {
    /**
     * Serves the custom queries: sort codes, neighbour lookup, order swap, tree rows, detail view
     * and linked products. The inherited page, list, getById and update calls go through the base
     * service instead.
     */
    @Resource
    ProductCategoryMapper productCategoryMapper;

    /**
     * 产品类别管理-查询类别列表
     *
     * @param page       分页信息
     * @param categoryId 父节点id
     * @return 集合信息
     */
    @Override
    public IPage<ProductCategory> listProductCategory(Page<ProductCategory> page, Long categoryId) {
        // Pages non-deleted categories sorted by show order. A null categoryId drops the parent
        // filter, so all levels are paged together. A missing page object is rejected.
        if (ToolUtil.isEmpty(page)){
            throw new BaseException("分页信息不能为空");
        }
        return page(page,new LambdaQueryWrapper<ProductCategory>().
                eq(ToolUtil.isNotEmpty(categoryId),ProductCategory::getParentId,categoryId).
                eq(ProductCategory::getDelFlag, CommonConstant.DEL_FLAG_NO).
                orderByAsc(ProductCategory::getShowOrder));
    }

    /**
     * 产品类别管理-保存或修改产品类别信息
     *
     * @param productCategory 产品类别实体
     * @return 布尔信息
     */
    @Override
    @Transactional
    public Boolean saveProductCategory(ProductCategory productCategory) {
        // With a category id the call is a plain update plus the audit stamp set below. Without
        // one it creates a new category under a checked parent.
        if (HussarUtils.isEmpty(productCategory)){
            throw new BaseException("参数缺失");
        }
        //获取当前时间
        LocalDateTime date =LocalDateTime.now();
        //获取当前用户
        SecurityUser user=BaseSecurityUtil.getUser();
        //赋值操作人等信息
        productCategory.setLastEditor(user.getUserId());
        productCategory.setLastEditorName(user.getUserName());
        productCategory.setLastTime(date);
        //有主键的情况
        if (HussarUtils.isNotEmpty(productCategory.getCategoryId())){
            // This branch recomputes neither the show order nor the full paths, even if the parent
            // id changes.
            updateById(productCategory);
        }else {
            //增加其父类信息
            if (HussarUtils.isNotEmpty(productCategory.getParentId()) && productCategory.getParentId().intValue() != CommonConstant.ROOT_NODE_PARENT.intValue()){
                // Only a non-root parent is looked up, and a parent marked as leaf cannot take
                // children. A null parent, or the root parent id, goes to the else branch and is
                // stored as the root parent id.
                ProductCategory parentProductCategory = getById(productCategory.getParentId());
                //父类为叶子节点时不允许添加子类
                if (CommonConstant.IS_LEAF_YES.equals(parentProductCategory.getIsLeaf())){
                    throw new BaseException("父类产品类别为叶子节点，无法再添加子类");
                }
            }else {
                //传入类别父类为空默认最顶层根节点
                productCategory.setParentId(CommonConstant.ROOT_NODE_PARENT);
            }
            //增加其创建人等信息
            productCategory.setCreator(user.getUserId());
            productCategory.setCreatorName(user.getUserName());
            productCategory.setCreateTime(date);
            //默认不删除
            productCategory.setDelFlag(CommonConstant.DEL_FLAG_NO);
            //获取并设置排序码
            Integer count = productCategoryMapper.getSort(productCategory.getParentId());
            // The show order comes from the mapper's getSort for the chosen parent and is set
            // before the insert, so the row is saved with it.
            productCategory.setShowOrder(count);
            //保存产品类别信息
            save(productCategory);
            //获取类别全路径
            Map<String, String> map = this.getFullPath(productCategory.getCategoryId());
            //设置全路径
            productCategory.setCategoryFCode(map.get("fCode"));
            // The row must be saved first. Save fills in the generated category id, and
            // getFullPath reads this category and its ancestors back from the database, so a
            // second update is needed to store the paths. Example: new category 12 named Pumps
            // under top-level category 5 named Machines gets fCode /5/12/ and fName
            // /Machines/Pumps.
            productCategory.setCategoryFName(map.get("fName"));
            // 修改产品类别
            updateById(productCategory);
        }
        return true;
    }

    /**
     * 产品类别管理-根据产品类型id删除产品类型
     *
     * @param categoryId 产品类别id
     * @return 布尔信息
     */
    @Override
    @HussarTransactional
    public Boolean deleteProductCategory(String categoryId) {
        // Soft delete: after the checks below, the row is only flagged and its audit fields are
        // refreshed. A non-numeric id makes Long.valueOf throw NumberFormatException.
        if (HussarUtils.isEmpty(categoryId)){
            throw new BaseException("产品类别id不能为空");
        }
        //获取时间
        LocalDateTime date =LocalDateTime.now();
        //获取当前用户信息
        SecurityUser user=BaseSecurityUtil.getUser();
        //保存产品类别id
        Long deleteId = Long.valueOf(categoryId);
        //根据获取产品类别信息
        ProductCategory productCategory = this.getById(deleteId);
        //判断是否为父节点
        List<Long> parentIds = new ArrayList<>();
        // A category not marked as leaf must have no children. Any id that ProductCategoryUtils
        // returns for this parent, other than the category itself, blocks the delete. A leaf skips
        // that check, and both branches then refuse when products are linked to the category.
        if (CommonConstant.IS_LEAF_NO.equals(productCategory.getIsLeaf())){
            parentIds.add(deleteId);
            List<Long> categoryIds = new ArrayList<>();
            List<Long> productCategoryIds = ProductCategoryUtils.getProductCategoryIdsByParentId(parentIds,categoryIds);
            //获取对应所有孩子的id 并排除本身
            List<Long> collect = productCategoryIds.stream().filter(e -> !Objects.equals(e, deleteId)).collect(Collectors.toList());
            if (HussarUtils.isNotEmpty(collect)){
                throw new BaseException("当前类别下含有子类，不允许删除");
            }
            //判断是否存在产品
            List<Long> productIds = this.productCategoryMapper.selectByProductCategoryId(parentIds);
            if (HussarUtils.isNotEmpty(productIds)){
                throw new BaseException("当前类别下有关联产品，请移除产品后再执行此操作");
            }
        }else {
            List<Long> list = new ArrayList<>();
            list.add(deleteId);
            //判断是否存在产品
            List<Long> productIds = this.productCategoryMapper.selectByProductCategoryId(list);
            if (HussarUtils.isNotEmpty(productIds)){
                throw new BaseException("当前类别下有关联产品，请移除产品后再执行此操作");
            }

        }
        //赋值操作人等信息
        productCategory.setLastEditor(user.getUserId());
        productCategory.setLastEditorName(user.getUserName());
        productCategory.setLastTime(date);
        // Only this row is flagged. The list, detail and tree-walk queries in this class filter on
        // the del flag, so they skip it from now on.
        productCategory.setDelFlag(CommonConstant.DEL_FLAG_YES);
        //修改
        this.updateById(productCategory);
        return true;
    }

    /**
     * 产品类别管理-详情接口
     *
     * @param categoryId 产品类别id
     * @return 产品类别实体
     */
    @Override
    public ProductCategoryVo detailProductCategory(Long categoryId) {
        // Combines the mapper's view of the category with its direct, non-deleted children;
        // grandchildren are not loaded. The children list is set only when at least one child
        // exists.
        if (ToolUtil.isEmpty(categoryId)){
            throw new BaseException("参数缺失");
        }
        //查询对应产品类别信息
        ProductCategoryVo categoryVo = productCategoryMapper.getCategoryVoById(categoryId);
        //查询对应子类信息
        List<ProductCategory> childrenList = list(new LambdaQueryWrapper<ProductCategory>().
                eq(ToolUtil.isNotEmpty(categoryId), ProductCategory::getParentId, categoryId).
                eq(ProductCategory::getDelFlag, CommonConstant.DEL_FLAG_NO));// 过滤已删除台账
        //赋值孩子信息
        if (ToolUtil.isNotEmpty(childrenList)){
            categoryVo.setChildrenList(childrenList);
        }
        return categoryVo;
    }

    /**
     * 产品类别拖拽
     *
     * @param dto 关系
     * @return 布尔
     */
    @Override
    @HussarTransactional
    public Boolean changeParent(ProductCategoryChangeDto dto) {
        //源产品类别id
        Long productCategoryId= dto.getCategoryId();
        //目标产品类别id
        Long toCategoryId =dto.getToCategoryId();
        //获取时间
        LocalDateTime date =LocalDateTime.now();
        //获取当前用户信息
        SecurityUser user=BaseSecurityUtil.getUser();
        //源产品类别
        ProductCategory productCategory =this.getById(productCategoryId);
        //目标产品类别
        ProductCategory goalProductCategory =this.getById(toCategoryId);
        //查询兄弟节点
        List<ProductCategory> goalSonList = this.list(new LambdaQueryWrapper<ProductCategory>().
                eq(ProductCategory::getParentId, toCategoryId).
                eq(ProductCategory::getDelFlag,CommonConstant.DEL_FLAG_NO));
        //判断是否为叶子节点
        if (toCategoryId.intValue() != CommonConstant.ROOT_NODE_PARENT.intValue() && HussarUtils.equals(goalProductCategory.getIsLeaf(), CommonConstant.IS_LEAF_YES)){
            // The leaf check is skipped for the root parent id, which has no row of its own, so
            // the looked-up target is only inspected for real categories.
            throw new BaseException("父类产品类别为叶子节点，无法转移");
        }
        //源类别及其所有子类id
        List<Long> moveIds = new ArrayList<>();
        moveIds.add(productCategoryId);
        // subIds holds the source plus all of its non-deleted descendants. Moving under any of
        // them would make a cycle of parent links, so that is refused. Example: moving 3 under 8
        // when 8 descends from 3 through 5 is rejected.
        List<Long> subIds = this.selectAllChildrenCategoryByCategoryIdList(moveIds);
        if (subIds.contains(toCategoryId)){
            throw new BaseException("目标类别不能为自身或其子类，无法转移");
        }
        //更新父类id
        productCategory.setParentId(toCategoryId);
        //赋值操作人等信息
        productCategory.setLastEditor(user.getUserId());
        productCategory.setLastEditorName(user.getUserName());
        productCategory.setLastTime(date);
        //获取当前目标节点序号最大值并 及自身为排序码
        int max = goalSonList.stream().mapToInt(ProductCategory::getShowOrder).max().orElse(0)+1;
        // The moved category goes last among its new siblings, at the largest sibling show order
        // plus one, or 1 when the target has no children. Example: siblings with orders 1, 4 and 2
        // give 5.
        productCategory.setShowOrder(max);
        //执行操作
        saveOrUpdate(productCategory);
        //获取产品类别新全路径
        Map<String, String> map = this.getFullPath(productCategory.getCategoryId());
        //设置类别全路径
        productCategory.setCategoryFCode(map.get("fCode"));
        // Paths are rebuilt only after saveOrUpdate, because getFullPath follows the new parent id
        // as stored in the database.
        productCategory.setCategoryFName(map.get("fName"));
        //更新
        boolean updated = this.updateById(productCategory);
        //更新子类全路径
        for (Long subId : subIds) {
            // Each descendant's path is rebuilt after the source row is updated, so it picks up
            // the new ancestor chain. The source is skipped because it was just handled. The
            // method's return value reflects only the source's update.
            if (!Objects.equals(subId, productCategoryId)) {
                ProductCategory sub = this.getById(subId);
                Map<String, String> subMap = this.getFullPath(subId);
                sub.setCategoryFCode(subMap.get("fCode"));
                sub.setCategoryFName(subMap.get("fName"));
                this.updateById(sub);
            }
        }
        return updated;

    }

    /**
     * 单个移动
     *
     * @param dto 关系
     * @return 布尔
     */
    @Override
    @HussarTransactional
    public Boolean singleMove(ProductCategoryMoveDto dto) {
        //移动产品类别id
        Long productCategoryId =dto.getCategoryId();
        //移动方向
        String upOrDown =dto.getIsUp();
        //移动产品类别实体
        ProductCategory productCategory =this.getById(productCategoryId);
        //获取该实体的排序码
        Integer nowSort = productCategory.getShowOrder();
        //获取当前登录用户信息
        SecurityUser user = BaseSecurityUtil.getUser();
        LocalDateTime date = LocalDateTime.now();
        // "0" swaps with the previous sibling and "1" with the next one, each found by
        // selectChangeSort under the same parent, and only the first row returned is used. Any
        // other value changes nothing and still returns true.
        if (HussarUtils.equals(upOrDown,"0")){
            //查询对应上一个实体
            List<ProductCategoryVo> preProducts = productCategoryMapper.selectChangeSort("0",nowSort,"1",productCategory.getParentId());
            //查询返回信息并判断是否为空
            if (!ToolUtil.isNotEmpty(preProducts)){
                throw  new BaseException("已经是第一个，无法上移");
            }
            ProductCategoryVo preProduct = preProducts.get(0);
            //获取上一产品类别排序码
            Integer previousSort = preProduct.getShowOrder();
            //获取上一个产品id
            Long preId = preProduct.getCategoryId();
            //操作数据库中的排序码
            //本产品与上一产品交换排序码
            productCategoryMapper.updateShowSort(nowSort,previousSort,preId,user.getUserId(),user.getUserName(),date);
            //上一产品与本产品交换排序马
            productCategoryMapper.updateShowSort(previousSort,nowSort,productCategoryId,user.getUserId(),user.getUserName(),date);
        }else if (HussarUtils.equals(upOrDown,"1")){
            //查询下一个产品类别
            List<ProductCategoryVo> nextProducts = productCategoryMapper.selectChangeSort("0",nowSort,"2",productCategory.getParentId());
            //查询信息并判断是否为空
            if (!ToolUtil.isNotEmpty(nextProducts)){
                throw new BaseException("已经是最后一个，无法下移");
            }
            //获取下一产品类别实体
            ProductCategoryVo nextProduct = nextProducts.get(0);
            //下一产品类别排序码
            Integer nextSort = nextProduct.getShowOrder();
            //下一产品类别id
            Long nextId = nextProduct.getCategoryId();
            //操作数据库中的排序码
            //本产品类别与下一产品交换排序码
            productCategoryMapper.updateShowSort(nowSort,nextSort,nextId,user.getUserId(),user.getUserName(),date);
            //下一产品与本产品交换排序马
            productCategoryMapper.updateShowSort(nextSort,nowSort,productCategoryId,user.getUserId(),user.getUserName(),date);
        }
        return true;
    }

    /**
     * 保存树形排序
     *
     * @param productCategories 产品类别信息
     * @return 布尔类型
     */
    @Override
    public Boolean saveTreeOrder(List<ProductCategory> productCategories) {
        // Renumbers show orders by list position, starting at 1, and writes them in one batch
        // sized to the list. Example: [C, A, B] stores C=1, A=2, B=3. Siblings left out of the
        // list are not adjusted.
        if (ToolUtil.isEmpty(productCategories)){
            throw new BaseException("排序菜单集合不能为空");
        }
        for (int i = 0; i < productCategories.size(); i++) {
            productCategories.get(i).setShowOrder(i+1);
        }
        return  this.updateBatchById(productCategories, productCategories.size());
    }

    /**
     * 获取产品类别树
     *
     * @return 集合
     */
    @Override
    public List<JSTreeModel> treeProductCategory() {
        //查询所有产品类别信息
        List<JSTreeModel> productCategoryList = productCategoryMapper.getCategoryTree();
        //虚拟根节点
        JSTreeModel root = new JSTreeModel();
        // The virtual root carries the root parent id that saveProductCategory gives to top-level
        // categories, so they have a node to hang from when ProductCategoryUtils.merge builds the
        // tree. It exists only in the returned list.
        root.setId(CommonConstant.ROOT_NODE_PARENT);
        root.setText("产品类别");
        root.setIsLeaf(CommonConstant.IS_LEAF_NO);
        root.setType("isRoot");
        productCategoryList.add(root);
        return ProductCategoryUtils.merge(productCategoryList);
    }


    /**
     * 获取该产品类别树
     *
     * @return 集合
     */
    @Override
    public List<JSTreeModel> treeProductCategoryById(Long productCategoryId, Boolean isRoot) {
        //菜单id是否存在
        if (ToolUtil.isEmpty(productCategoryId)){
            // Both arguments are required. isRoot only decides whether the same virtual root node
            // is appended to the rows from getSon before merging.
            throw new BaseException("菜单id不存在");
        }
        //是否根节点是否存在
        if (ToolUtil.isEmpty(isRoot)){
            throw new BaseException("需要指定是否为根节点");
        }
        //查询所有产品类别信息
        List<JSTreeModel> list = productCategoryMapper.getSon(productCategoryId);
        if (isRoot){
            //虚拟根节点
            JSTreeModel root = new JSTreeModel();
            root.setId(CommonConstant.ROOT_NODE_PARENT);
            root.setText("产品类别");
            root.setIsLeaf(CommonConstant.IS_LEAF_NO);
            root.setType("isRoot");
            list.add(root);
        }

        return ProductCategoryUtils.merge(list);
    }

    /**
     * 根据产品类别id集合 查询所有类别id集合
     *
     * @return 集合
     */
    @Override
    public List<Long> selectAllChildrenCategoryByCategoryIdList(List<Long> categoryIdList) {
        // Loads every non-deleted category once and walks the tree in memory for each requested
        // id. The result includes the requested ids themselves, duplicates from overlapping
        // subtrees collapse in the set, and the order is undefined. Null or empty input gives an
        // empty list. Example: with 1→2→3 and 4→5, input [2, 1] yields {1, 2, 3}.
        if (CollectionUtil.isNotEmpty(categoryIdList)) {
            List<ProductCategory> categoryList = this.list(new LambdaQueryWrapper<ProductCategory>()
                    .eq(ProductCategory::getDelFlag, CommonConstant.DEL_FLAG_NO));
            Set<Long> searchCategoryIdSet = new HashSet<>();
            for (Long categoryId : categoryIdList) {
                List<Long> childCategoryIds = new ArrayList<>();
                childCategoryIds.add(categoryId);
                getCategoryAllChildId(childCategoryIds, categoryList, categoryId);
                searchCategoryIdSet.addAll(childCategoryIds);
            }
            return CollectionUtil.toList(searchCategoryIdSet);
        }
        return new ArrayList<>();
    }

    /**
     * 递归 查询子类别id
     *
     * @param childCategoryIds 自类别集合
     * @param categoryList     所有菜单集合
     * @param categoryId       当前父节点id
     */
    private void getCategoryAllChildId(List<Long> childCategoryIds, List<ProductCategory> categoryList, Long categoryId) {
        // Depth-first: each matching child is added and then searched in turn, with a scan of the
        // full list at every level. Deleted categories are not in the list, so their descendants
        // are never reached.
        for (ProductCategory pc : categoryList) {
            if (Objects.equals(pc.getParentId(), categoryId)) {
                childCategoryIds.add(pc.getCategoryId());
                getCategoryAllChildId(childCategoryIds, categoryList, pc.getCategoryId());
            }
        }
    }

    /**
     * 获取例如：/1/2/3/4/的路径
     *
     * @param categoryId 产品类别id
     * @return 全路径字符串
     */
    public Map<String, String> getFullPath(Long categoryId) {
        // Walks parent links up from the category with one getById per level, pushing each row to
        // the front until the root parent id is reached, so the list runs from the top-level
        // ancestor down. fCode ends with a slash and fName does not. Example: category 9 named
        // Valves under top-level 4 named Pumps gives /4/9/ and /Pumps/Valves.
        Map<String, String> map = new HashMap<>();
        StringBuilder fCode = new StringBuilder();
        StringBuilder fName = new StringBuilder();
        ProductCategory first = this.getById(categoryId);
        LinkedList<ProductCategory> list = new LinkedList<>();
        list.addFirst(first);
        ProductCategory parent = null;
        Long parentCategoryId = first.getParentId();
        while(parentCategoryId.longValue() != CommonConstant.ROOT_NODE_PARENT) {
            parent = this.getById(parentCategoryId);
            parentCategoryId = parent.getParentId();
            list.addFirst(parent);
        }
        fCode.append("/");
        fName.append("/");
        for(int i=0;i<list.size();i++) {
            ProductCategory productCategory= list.get(i);
            fCode.append(productCategory.getCategoryId());
            fName.append(productCategory.getCategoryName());
            // 应对最后一个节点后面的分隔符
            fCode.append("/");
            if (!HussarUtils.equals(i, list.size() - 1)) {
                // 末尾不需要
                fName.append("/");
            }
        }
        map.put("fCode", String.valueOf(fCode));
        map.put("fName", String.valueOf(fName));
        return map;
    }
}
