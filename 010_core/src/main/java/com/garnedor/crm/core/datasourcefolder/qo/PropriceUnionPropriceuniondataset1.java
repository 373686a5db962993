/*
 * Holds the filter, paging and sort settings for the product price queries: fields named for equal
 * and like matches on price manual id, delete flag and product name, a product category id list,
 * an inValues string, the current page, the page size and a MyBatis-Plus OrderItem list. The
 * services in this package hand one instance to their mapper query methods.
 * PropriceUnionServiceImpl also reads getProductCategoryIds to widen the categories before it
 * queries. It is a plain mutable bean with no checks, so any field left unset stays null or zero.
 */
package com.garnedor.crm.core.datasourcefolder.qo;

import com.baomidou.mybatisplus.core.metadata.OrderItem;

import java.io.Serializable;
import java.util.List;

public class PropriceUnionPropriceuniondataset1 implements Serializable {


	private static final long serialVersionUID = 1L;

	private String crmProdouctPrice1PriceManualIdEqual;

	private String crmProdouctPrice1DelFlagEqual;

	private String crmProdouctPrice1ProductNameFullLike;

	/**
	 * Both are primitives, so an unset page or size is 0 rather than null.
	 */
	private int current;
	private int size;

	private List<OrderItem> orders;

	private List<Long> productCategoryIds;

	public String getCrmProdouctPrice1PriceManualIdEqual() {
		return crmProdouctPrice1PriceManualIdEqual;
	}

	public void setCrmProdouctPrice1PriceManualIdEqual(String crmProdouctPrice1PriceManualIdEqual) {
		this.crmProdouctPrice1PriceManualIdEqual = crmProdouctPrice1PriceManualIdEqual;
	}

	public String getCrmProdouctPrice1DelFlagEqual() {
		return crmProdouctPrice1DelFlagEqual;
	}

	public void setCrmProdouctPrice1DelFlagEqual(String crmProdouctPrice1DelFlagEqual) {
		this.crmProdouctPrice1DelFlagEqual = crmProdouctPrice1DelFlagEqual;
	}


	public int getCurrent() {
		return current;
	}

	public void setCurrent(int current) {
		this.current = current;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public List<OrderItem> getOrders() {
		return orders;
	}

	public String getCrmProdouctPrice1ProductNameFullLike() {
		return crmProdouctPrice1ProductNameFullLike;
	}

	public void setCrmProdouctPrice1ProductNameFullLike(String crmProdouctPrice1ProductNameFullLike) {
		this.crmProdouctPrice1ProductNameFullLike = crmProdouctPrice1ProductNameFullLike;
	}

	public void setOrders(List<OrderItem> orders) {
		this.orders = orders;
	}

    private String inValues;

    public String getInValues() {
        return inValues;
    }

    public void setInValues(String inValues) {
        this.inValues = inValues;
    }

	public List<Long> getProductCategoryIds() {
		return productCategoryIds;
	}

	public void setProductCategoryIds(List<Long> productCategoryIds) {
		this.productCategoryIds = productCategoryIds;
	}

	@Override
	public String toString() {
		// Prints only the manual id and delete flag fields; paging, ordering, name, category ids
		// and inValues are left out of the text.
		return "propriceuniondataset1" +
                "{crmProdouctPrice1PriceManualIdEqual=" + crmProdouctPrice1PriceManualIdEqual +
                ", crmProdouctPrice1DelFlagEqual=" + crmProdouctPrice1DelFlagEqual +
		'}';
	}
}
