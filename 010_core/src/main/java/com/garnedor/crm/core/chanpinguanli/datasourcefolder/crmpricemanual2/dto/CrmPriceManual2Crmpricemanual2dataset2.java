/*
 * Holds the same fields as the dataset1 DTO, kept as a separate type for the second condition
 * endpoint, service method and mapper query, where it is bound under the name
 * crmpricemanual2dataset2. The three Equal strings are named after the entity's isStand, delFlag
 * and state columns. current, size and orders carry paging and MyBatis-Plus OrderItem sort input.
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
public class CrmPriceManual2Crmpricemanual2dataset2 implements BaseEntity {
    private static final long serialVersionUID = 1L;

	private String crmPriceManual2IsStandEqual;
	private String crmPriceManual2DelFlagEqual;
	private String crmPriceManual2StateEqual;

	/**
	 * Because these are ints, current and size default to 0 when absent from the request. Nothing
	 * in this class checks their range.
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
		// Prints only the filter strings, not paging, orders or inValues. The output is labelled
		// dataset2, so log lines tell the two query inputs apart.
		return "crmpricemanual2dataset2{" +
			"crmPriceManual2IsStandEqual=" + crmPriceManual2IsStandEqual +
			", crmPriceManual2DelFlagEqual=" + crmPriceManual2DelFlagEqual +
			", crmPriceManual2StateEqual=" + crmPriceManual2StateEqual +
		"}";
	}
}
