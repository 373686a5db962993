/*
 * One province row in a customer region analysis: a numeric province code, the province name, the
 * customer count, plus a city count and a city name. The city fields are marked @JsonIgnore, so
 * only province and customer data appear in the JSON.
 */
package com.garnedor.crm.analysis.intelligentanalysis.vo;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class CustomerRegionAnalysisDetailsVo {

    /**
     * The province is an Integer code, and provinceName carries its readable form.
     */
    private Integer province;

    @JsonIgnore
    private Integer cityNum;

    @JsonIgnore
    private String city;

    private String provinceName;

    private Integer customerNum;

    public Integer getProvince() {
        return province;
    }

    public void setProvince(Integer province) {
        this.province = province;
    }

    public Integer getCityNum() {
        return cityNum;
    }

    public void setCityNum(Integer cityNum) {
        this.cityNum = cityNum;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public Integer getCustomerNum() {
        return customerNum;
    }

    public void setCustomerNum(Integer customerNum) {
        this.customerNum = customerNum;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
