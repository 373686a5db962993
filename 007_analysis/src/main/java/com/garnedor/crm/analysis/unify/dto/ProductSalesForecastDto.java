/*
 * Carries the filters for product sales forecast queries: it inherits QueryDto and adds stage,
 * time-range, opportunity-source, product, pending and search-key fields, read by
 * PortalStatisticsMapper's selectExistingAmount and productSalesForecastList under the name dto.
 * It is a plain bean with no validation or defaults, so every field is null until set and getters
 * hand back the stored references, lists included.
 */
package com.garnedor.crm.analysis.unify.dto;

import com.garnedor.crm.core.utills.QueryDto;

import java.time.LocalDate;
import java.util.List;

/**
 * <p>
 * 产品销售预测dto
 * </p>
 */
public class ProductSalesForecastDto extends QueryDto {
	private Long stageProcessId;
	/**
	 * Kept as a String; the SALES_FORECAST_TIME_RANGE_* constants in UnifyConstant are String
	 * codes "1" to "4" of the same type.
	 */
	private String forecastTimeRange;
	private List<String> opportunityFroms;
	private String endDateRange;
	/**
	 * The end-time bounds are raw Strings, not parsed here, so their format is whatever the caller
	 * sends.
	 */
	private String endTimeStart;
	private String endTimeEnd;
	/**
	 * A String flag rather than a boolean, so null, empty and any other value stay
	 * distinguishable.
	 */
	private String isPending;
	private Long productCategoryId;
	private String stageType;
	/**
	 * Product ids as Long; distinct from the single productCategoryId above.
	 */
	private List<Long> products;
	/**
	 * Unlike endTimeStart and endTimeEnd, these bounds are typed LocalDate and hold no time part.
	 */
	private LocalDate futureCountTimeRangeStart;
	private LocalDate futureCountTimeRangeEnd;
	private String searchKey;

	public String getSearchKey() {
		return searchKey;
	}

	public void setSearchKey(String searchKey) {
		this.searchKey = searchKey;
	}

	public LocalDate getFutureCountTimeRangeStart() {
		return futureCountTimeRangeStart;
	}

	public void setFutureCountTimeRangeStart(LocalDate futureCountTimeRangeStart) {
		this.futureCountTimeRangeStart = futureCountTimeRangeStart;
	}

	public LocalDate getFutureCountTimeRangeEnd() {
		return futureCountTimeRangeEnd;
	}

	public void setFutureCountTimeRangeEnd(LocalDate futureCountTimeRangeEnd) {
		this.futureCountTimeRangeEnd = futureCountTimeRangeEnd;
	}

	public List<Long> getProducts() {
		return products;
	}

	public void setProducts(List<Long> products) {
		this.products = products;
	}

	public String getStageType() {
		return stageType;
	}

	public void setStageType(String stageType) {
		this.stageType = stageType;
	}

	public Long getProductCategoryId() {
		return productCategoryId;
	}

	public void setProductCategoryId(Long productCategoryId) {
		this.productCategoryId = productCategoryId;
	}

	public String getEndTimeStart() {
		return endTimeStart;
	}

	public void setEndTimeStart(String endTimeStart) {
		this.endTimeStart = endTimeStart;
	}

	public String getEndTimeEnd() {
		return endTimeEnd;
	}

	public void setEndTimeEnd(String endTimeEnd) {
		this.endTimeEnd = endTimeEnd;
	}

	public Long getStageProcessId() {
		return stageProcessId;
	}

	public void setStageProcessId(Long stageProcessId) {
		this.stageProcessId = stageProcessId;
	}

	public String getForecastTimeRange() {
		return forecastTimeRange;
	}

	public void setForecastTimeRange(String forecastTimeRange) {
		this.forecastTimeRange = forecastTimeRange;
	}

	public List<String> getOpportunityFroms() {
		return opportunityFroms;
	}

	public void setOpportunityFroms(List<String> opportunityFroms) {
		this.opportunityFroms = opportunityFroms;
	}

	public String getEndDateRange() {
		return endDateRange;
	}

	public void setEndDateRange(String endDateRange) {
		this.endDateRange = endDateRange;
	}

	public String getIsPending() {
		return isPending;
	}

	public void setIsPending(String isPending) {
		this.isPending = isPending;
	}
}
