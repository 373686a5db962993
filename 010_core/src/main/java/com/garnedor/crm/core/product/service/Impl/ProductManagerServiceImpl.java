/*
 * Maintains product-manager records through MyBatis-Plus with three operations. The paged query is
 * restricted to rows flagged "0". The save stamps creation data only on new records. The soft
 * delete sets the flag to "1" instead of removing rows. The page object travels inside the DTO, is
 * filled with the mapper's query result and is returned.
 */
package com.garnedor.crm.core.product.service.Impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.product.dao.ProductManagerMapper;
import com.garnedor.crm.core.product.dto.ProductManagerDto;
import com.garnedor.crm.core.product.model.ProductManager;
import com.garnedor.crm.core.product.service.ProductManagerService;
import com.garnedor.hussar.common.exception.BaseException;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 产品经理维护表 服务实现类
 * </p>
 *
 */
@Service
public class ProductManagerServiceImpl extends ServiceImpl<ProductManagerMapper, ProductManager> implements ProductManagerService {

    @Resource
    private ProductManagerMapper productManagerMapper;

    @Override
    public Page<ProductManager> list(ProductManagerDto dto) {
        Page<ProductManager> page = dto.getPage();
        // Forces the filter to undeleted rows, overwriting any flag the caller put on the DTO.
        dto.setDelFlag("0");
        List<ProductManager> list = productManagerMapper.queryProduceManagerList(dto, page);
        page.setRecords(list);
        return page;
    }


    @Override
    public boolean saveProductManager(ProductManager productManager) {
        SecurityUser user = BaseSecurityUtil.getUser(); // 获取登录人信息
        LocalDateTime date = LocalDateTime.now(); // 获取当前时间
        // A null id marks a new record; only then are the flag, creation time and creator set, and
        // saveOrUpdate inserts it, otherwise it updates by id.
        if(productManager.getProductManagerId() == null){
            productManager.setDelFlag("0");  // 新增添加为存在的状态
            productManager.setCreateTime(date);
            productManager.setCreatePerson(user.getUserId());
            productManager.setCreatePersonName(user.getUserName());
        }
        return saveOrUpdate(productManager);
    }

    @Override
    public boolean deleteProductManager(List<String> productManagerIds) {
        if(CollectionUtil.isEmpty(productManagerIds)){
            throw new BaseException("参数不能为空");
        }
        List<ProductManager> list = new ArrayList<>();
        // Each id string is parsed with Long.valueOf, so a non-numeric id throws
        // NumberFormatException before any update runs; each entity carries only the id and the
        // deleted flag.
        for (String productManagerId : productManagerIds){
            ProductManager manager = new ProductManager();
            manager.setDelFlag("1");  // 修改为删除状态
            manager.setProductManagerId(Long.valueOf(productManagerId));
            list.add(manager);
        }
        return updateBatchById(list);
    }
}
