/*
 * Interface that only holds one shared String constant, the module id below.
 */
package com.garnedor.crm.transaction.quote.pricelist.quotepricelist.cosntant;

public interface QuotePericeListConstant {

    /**
     * 数据权限菜单id
     */
    String DATA_RIGHT_MODULE = "11";

}
