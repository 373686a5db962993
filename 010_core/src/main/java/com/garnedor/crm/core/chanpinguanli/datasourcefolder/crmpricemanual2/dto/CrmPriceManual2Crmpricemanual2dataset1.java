/*
 * Carries the filter and paging input for the first price-manual condition query. The controller
 * binds it from the request body, and the mapper receives it under the name
 * crmpricemanual2dataset1. The three Equal strings are named after the entity's isStand, delFlag
 * and state columns. current, size and orders hold paging input and sort input, the sort input in
 * MyBatis-Plus OrderItem form.
 */
package com.garnedor.crm.core.chanpinguanli.datasourcefolder.crmpricemanual2.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.util.List;

/**
 * <p>
 * 价格手册
 * </p>
 *
 */
public class CrmPriceManual2Crmpricemanual2dataset1 implements BaseEntity {
    private static final long serialVersionUID = 1L;

	private String crmPriceManual2IsStandEqual;
	private String crmPriceManual2DelFlagEqual;
	private String crmPriceManual2StateEqual;

	/**
	 * These are primitive ints, so they read 0 rather than null when the request omits them.
	 */
	private int current;
	private int size;
	private List<OrderItem> orders;
	private String inValues;

	public String getCrmPriceManual2IsStandEqual(){
		return crmPriceManual2IsStandEqual;
	}

	public void setCrmPriceManual2IsStandEqual(String crmPriceManual2IsStandEqual){
		this.crmPriceManual2IsStandEqual = crmPriceManual2IsStandEqual;
	}

	public String getCrmPriceManual2DelFlagEqual(){
		return crmPriceManual2DelFlagEqual;
	}

	public void setCrmPriceManual2DelFlagEqual(String crmPriceManual2DelFlagEqual){
		this.crmPriceManual2DelFlagEqual = crmPriceManual2DelFlagEqual;
	}

	public String getCrmPriceManual2StateEqual(){
		return crmPriceManual2StateEqual;
	}

	public void setCrmPriceManual2StateEqual(String crmPriceManual2StateEqual){
		this.crmPriceManual2StateEqual = crmPriceManual2StateEqual;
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

	public void setOrders(List<OrderItem> orders) {
		this.orders = orders;
	}

	public String getInValues() {
		return inValues;
	}

	public void setInValues(String inValues) {
		this.inValues = inValues;
	}

	@Override
	public String toString() {
		// Only the three filter strings are printed. Paging values, orders and inValues are left
		// out of log output.
		return "crmpricemanual2dataset1{" +
			"crmPriceManual2IsStandEqual=" + crmPriceManual2IsStandEqual +
			", crmPriceManual2DelFlagEqual=" + crmPriceManual2DelFlagEqual +
			", crmPriceManual2StateEqual=" + crmPriceManual2StateEqual +
		"}";
	}
}
