/*
 * Plain holder for a product analysis summary that splits opportunities into won and not-yet-won
 * groups, each with a count, a product count and an amount, plus the list of opportunity product
 * rows.
 */
package com.garnedor.crm.core.product.vo;

import com.garnedor.crm.core.index.vo.SalesProductVo;

import java.util.List;

/**
 * All fields start null and are set only through the setters; nothing here derives one value from
 * another, so whoever fills the object must keep the counts and amounts consistent.
 */
public class ProductAnalysisAccountVo {
	/**
	 * 未赢单商机数量
	 */
	private Integer unfinishCount;
	/**
	 * 未赢单商机产品数量
	 */
	private Integer unfinishProductCount;
	
	/**
	 * 赢单商机数量
	 */
	private Integer winCount;
	
	/**
	 * 赢单商机产品数量
	 */
	private Integer winProductCount;
	/**
	 * 商机产品信息列表
	 */
	private List<SalesProductVo> list;
	
	/**
	 * 未赢单商机商机金额
	 */
	private String unfinishOppporunityAmount;
	
	/**
	 * 赢单商机商机金额
	 */
	private String winOppporunityAmount;

	public Integer getUnfinishCount() {
		return unfinishCount;
	}

	public void setUnfinishCount(Integer unfinishCount) {
		this.unfinishCount = unfinishCount;
	}

	public Integer getUnfinishProductCount() {
		return unfinishProductCount;
	}

	public void setUnfinishProductCount(Integer unfinishProductCount) {
		this.unfinishProductCount = unfinishProductCount;
	}

	public Integer getWinCount() {
		return winCount;
	}

	public void setWinCount(Integer winCount) {
		this.winCount = winCount;
	}

	public Integer getWinProductCount() {
		return winProductCount;
	}

	public void setWinProductCount(Integer winProductCount) {
		this.winProductCount = winProductCount;
	}

	public List<SalesProductVo> getList() {
		return list;
	}

	public void setList(List<SalesProductVo> list) {
		this.list = list;
	}

	/**
	 * Amounts are held as strings, so any sum or comparison needs parsing first.
	 */
	public String getUnfinishOppporunityAmount() {
		return unfinishOppporunityAmount;
	}

	public void setUnfinishOppporunityAmount(String unfinishOppporunityAmount) {
		this.unfinishOppporunityAmount = unfinishOppporunityAmount;
	}

	public String getWinOppporunityAmount() {
		return winOppporunityAmount;
	}

	public void setWinOppporunityAmount(String winOppporunityAmount) {
		this.winOppporunityAmount = winOppporunityAmount;
	}
	

}
