/*
 * Request body of the filtered lead query. It holds three optional filter values (a name match, a
 * campaign id and a delete flag), the paging inputs current and size, sort orders and a raw
 * inValues string. Request binding fills it through the setters, and only the three filter fields
 * appear in toString.
 */
package com.garnedor.crm.core.crm.datasourcefolder.crmleadslist.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.util.List;

public class CrmLeadsListCrmleadslistdataset1 implements BaseEntity {

	private static final long serialVersionUID = 1L;


	/**
	 * 线索单表线索名称
	 */
    private String crmLeadsListleadsNameFullLike;

	/**
	 * 线索单表所属活动id
	 */
    private Long crmLeadsListcampaignIdEqual;

	/**
	 * 线索单表删除标志
	 */
    private String crmLeadsListdelFlagEqual;

	/**
	 * 当前页
	 */
	private int current;

	/**
	 * 分页大小
	 */
	private int size;

	/**
	 * 排序条件
	 */
	private List<OrderItem> orders;

	/**
	 * 前端传过来的参数
	 */
	private String inValues;

	public String getCrmLeadsListleadsNameFullLike() {
		return crmLeadsListleadsNameFullLike;
	}

	public void setCrmLeadsListleadsNameFullLike(String crmLeadsListleadsNameFullLike) {
		this.crmLeadsListleadsNameFullLike = crmLeadsListleadsNameFullLike;
	}

	/**
	 * Boxed Long, so it is null when the client sends no campaign id.
	 */
	public Long getCrmLeadsListcampaignIdEqual() {
		return crmLeadsListcampaignIdEqual;
	}

	public void setCrmLeadsListcampaignIdEqual(Long crmLeadsListcampaignIdEqual) {
		this.crmLeadsListcampaignIdEqual = crmLeadsListcampaignIdEqual;
	}

	public String getCrmLeadsListdelFlagEqual() {
		return crmLeadsListdelFlagEqual;
	}

	public void setCrmLeadsListdelFlagEqual(String crmLeadsListdelFlagEqual) {
		this.crmLeadsListdelFlagEqual = crmLeadsListdelFlagEqual;
	}

	/**
	 * current is a primitive int, so a body that omits it yields 0, not null.
	 */
	public int getCurrent() {
		return current;
	}

	public void setCurrent(int current) {
		this.current = current;
	}

	/**
	 * The same holds for size: an absent value reads as 0.
	 */
	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	/**
	 * Null, not an empty list, when the request carries no orders.
	 */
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
        // Lists only the three filter fields; paging, orders and inValues are left out of the
        // text.
        return "crmleadslistdataset1{" +
                "crmLeadsListleadsNameFullLike=" + crmLeadsListleadsNameFullLike +
                ", crmLeadsListcampaignIdEqual=" + crmLeadsListcampaignIdEqual +
                ", crmLeadsListdelFlagEqual=" + crmLeadsListdelFlagEqual +
                "}";
    }
}
