/*
 * Wraps a region analysis result: a province total, a city total and the list of per-province
 * detail rows.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

import java.util.List;

public class CustomerRegionAnalysisVo {

    private Integer provinceNumber;

    /**
     * This is the only city total a JSON client sees, because the per-row cityNum in
     * CustomerRegionAnalysisDetailsVo is ignored by Jackson.
     */
    private Integer cityNumber;

    /**
     * The list reference is stored and returned as given, with no copy made.
     */
    private List<CustomerRegionAnalysisDetailsVo> regionAnalysisDetailsVos;

    public Integer getProvinceNumber() {
        return provinceNumber;
    }

    public void setProvinceNumber(Integer provinceNumber) {
        this.provinceNumber = provinceNumber;
    }

    public Integer getCityNumber() {
        return cityNumber;
    }

    public void setCityNumber(Integer cityNumber) {
        this.cityNumber = cityNumber;
    }

    public List<CustomerRegionAnalysisDetailsVo> getRegionAnalysisDetailsVos() {
        return regionAnalysisDetailsVos;
    }

    public void setRegionAnalysisDetailsVos(List<CustomerRegionAnalysisDetailsVo> regionAnalysisDetailsVos) {
        this.regionAnalysisDetailsVos = regionAnalysisDetailsVos;
    }
}
