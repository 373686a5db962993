/*
 * Implements product price sheet listing, creation and deletion on top of MyBatis-Plus
 * ServiceImpl, handing the SQL to ProductPriceMapper. Both list methods take the page object out
 * of the incoming DTO and set delFlag "0" on that same DTO. They then pass both to a mapper query,
 * store the returned rows in that page and return it, so the caller's DTO is changed as a side
 * effect. selectProductPrice also turns the request's people and department ids into user id
 * lists, and a sort code into an order expression, before querying. Creation fills in a generated
 * id and a number from CommonService before saving.
 */
package com.garnedor.crm.core.productprice.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.core.productprice.dao.ProductPriceMapper;
import com.garnedor.crm.core.productprice.dto.ProductPriceDto;
import com.garnedor.crm.core.productprice.model.ProductPriceEntity;
import com.garnedor.crm.core.productprice.service.ProductPriceService;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.hussar.core.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ProductPriceServiceImpl extends ServiceImpl<ProductPriceMapper, ProductPriceEntity> implements ProductPriceService {
    @Resource
    private ProductPriceMapper productPriceMapper;
    @Resource
    private CommonService commonService;

    @Override
    public Page<ProductPriceEntity> selectCrmProductPriceList(ProductPriceDto productPriceDto) {
        //分页
        Page<ProductPriceEntity> page = productPriceDto.getPage();
        //删除标识判断
        productPriceDto.setDelFlag("0");
        //查询出集合列表
        List<ProductPriceEntity> list = productPriceMapper.selectCrmProductPriceList(productPriceDto, page);
        //返回数据
        page.setRecords(list);
        return page;

    }

    @Override
    public boolean addProductPrice(ProductPriceEntity productPriceEntity) {
        // The id and number are always overwritten, so any id the caller set is discarded.
        // saveOrUpdate, which picks insert or update by the id, works with the newly assigned one.
        // The number comes from CommonService.getNumber called with "CP".
        productPriceEntity.setProdouctPriceId(CommonUtills.generateAssignId());
        productPriceEntity.setProductPriceNumber(commonService.getNumber("CP"));
        return this.saveOrUpdate(productPriceEntity);

    }

    @Override
    public Integer deleteCrmProductPriceByProductPriceIds(List<String> productPricelIds) {
        // The "1" handed to the mapper is the opposite of the "0" delFlag that both list queries
        // set. The mapper's affected-row count is returned as is.
        String delflags = "1";
        int i = productPriceMapper.deleteCrmProductPriceByProductPriceIds(productPricelIds, delflags);
        return i;
    }

    @Override
    public Page<ProductPriceEntity> selectProductPrice(ProductPriceDto productPriceDto) {
        Page<ProductPriceEntity> page = productPriceDto.getPage();
        // When screening text is given, each % and _ is prefixed with /, so "5%_x" becomes
        // "5/%/_x". The result is written back into the DTO, so the mapper receives the escaped
        // form.
        if (ToolUtil.isNotEmpty(productPriceDto.getProdouctPriceScreening())){
            //对筛选数据进行转义
            productPriceDto.setProdouctPriceScreening(productPriceDto.getProdouctPriceScreening().replaceAll("%", "/%").replaceAll("_", "/_"));
        }
        //创建为我的产品价格单userId集合
        List<String> userIds = new ArrayList<>();
        //系统用户id集合判空
        if (ToolUtil.isNotEmpty(productPriceDto.getChargePersonIds()) && productPriceDto.getChargePersonIds().size() > 0) {
            // Each charge person id is converted with CommonUtills.translateUserId, keeping its
            // order. A null or empty list leaves userIds empty.
            for (String userId:productPriceDto.getChargePersonIds()){
                userIds.add(CommonUtills.translateUserId(userId));
            }
        }

        //部门id集合判空
        List<String> departments = productPriceDto.getOwnDepartments();
        //创建依据部门id转换为系统userId集合
        List<String> odpIds = new ArrayList<>();
        if (ToolUtil.isNotEmpty(departments) && departments.size() > 0){
            for (String odpId:departments){
                String odpIsTemp = CommonUtills.translateDepId(odpId);
                List<String> Ids = new ArrayList<>();
                // Each department id is translated, then selectOpportunityTissueTreeUserId is
                // called with it and a fresh empty list. The ids it returns are appended to odpIds
                // in order, and repeats across departments are kept.
                List<String> idsTemp = CommonUtills.selectOpportunityTissueTreeUserId(odpIsTemp,Ids);
                if (idsTemp.size() > 0){
                for (int i = 0; i < idsTemp.size(); i++) {
                    odpIds.add(idsTemp.get(i));
                }
               }
            }
        }
        //设置删除状态--删除标识为0的数据
        productPriceDto.setDelFlag("0");
        //排序参数判断
        if (ToolUtil.isNotEmpty(productPriceDto.getTimeOrder())){
            // Maps the sort code to a column and direction: "1" is CREATE_TIME ascending, "2"
            // CREATE_TIME DESC, "3" CHANGE_TIME and "4" CHANGE_TIME DESC. Any other code, such as
            // "5", falls back to CREATE_TIME DESC, the same as an empty code in the else branch.
            switch (productPriceDto.getTimeOrder()){
                case "1":
                    productPriceDto.setTimeOrder("CREATE_TIME");
                    break;
                case "2":
                    productPriceDto.setTimeOrder("CREATE_TIME DESC");
                    break;
                case "3":
                    productPriceDto.setTimeOrder("CHANGE_TIME");
                    break;
                case "4":
                    productPriceDto.setTimeOrder("CHANGE_TIME DESC");
                    break;
                default:
                    productPriceDto.setTimeOrder("CREATE_TIME DESC");
                    break;
            }
        }else {
            productPriceDto.setTimeOrder("CREATE_TIME DESC");
        }
        //获取产品类型
        List<String> productTypes = productPriceDto.getProductTypes();
        // When no people or departments were given, the lists passed are empty, never null.
        // productTypes is passed exactly as received.
        List<ProductPriceEntity> list=productPriceMapper.selectProductPrice(productPriceDto,userIds,productTypes,odpIds,page);
        page.setRecords(list);
        return page;

    }



}
