/*
 * Creates a document-library folder for one product and stores the new folder id on that product's
 * row, as a task that can run on an executor. Callers fill in the user name, access token, product
 * name, parent folder id and product id through the setters before submitting it, since call reads
 * these fields as they are. The folderId it writes is what
 * ProductAPIServiceImpl.getProductListHasFolderId later filters on.
 */
package com.garnedor.crm.core.product.sync;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.garnedor.crm.common.api.docbase.service.DocbaseService;
import com.garnedor.crm.core.product.model.Product;
import com.garnedor.crm.core.product.service.ProductService;
import com.garnedor.hussar.support.job.execution.common.utils.SpringUtils;

import java.util.concurrent.Callable;

public class SyncProductCallable implements Callable<Boolean> {
    private String userName;
    private String accessToken;
    private String productName;
    private String parentId;
    private String productId;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    @Override
    public Boolean call() throws Exception {
        // Beans are fetched from the Spring context at call time rather than injected, since this
        // task is configured only through its setters.
        DocbaseService docbaseService = SpringUtils.getBean(DocbaseService.class);
        // The user name is passed for both of the first two parameters of addFolder.
        JSONObject folderObject = docbaseService.addFolder(userName, userName, accessToken, productName, parentId);
        String folderId = "";
        // Only a response code of "1" counts as success; any other code leaves the product row
        // unchanged and logs the msg field instead.
        if (folderObject.get("code").equals("1")) {
            // The result field is itself a JSON string and is parsed a second time to read
            // folderId.
            folderId = JSONObject.parseObject(folderObject.get("result").toString()).get("folderId").toString();

            ProductService productService = SpringUtils.getBean(ProductService.class);
            productService.update(new LambdaUpdateWrapper<Product>().eq(Product::getProductId, productId).set(Product::getFolderId, folderId));
            System.out.println("同步文库产品成功：" + productName);
        } else {
            System.out.println("同步文库产品失败：【" + productName + "】" + folderObject.get("msg"));
        }
        // Returns true whether or not the folder was created, so a Future for this task cannot
        // tell success from failure; only the console output differs.
        return true;
    }
}
