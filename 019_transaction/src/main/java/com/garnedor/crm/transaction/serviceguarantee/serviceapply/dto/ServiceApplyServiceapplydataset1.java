/*
 * Carries the JSON body for the conditional paged query: an apply-time range, a service id to
 * match, paging settings (current, size, orders) and an inValues string. The controller binds it
 * from the request and the mapper receives it as the named parameter serviceapplydataset1,
 * together with a Page. Getters and setters only store and return values, with no validation or
 * defaults.
 */
package com.garnedor.crm.transaction.serviceguarantee.serviceapply.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.time.LocalDateTime;
import java.util.List;

/**
*<p>
*服务条件设计入参类
*</p>
*/
public class ServiceApplyServiceapplydataset1 implements BaseEntity {

    private static final long serialVersionUID=1L;

    /**
    * 请求时间晚于等于
    */
    private  LocalDateTime serviceApplyapplyTimeMoreThan;

    /**
    * 请求时间早于等于
    */
    private  LocalDateTime serviceApplyapplyTimeLessThan;

    /**
    * 服务id等于
    */
    private  Long serviceApplyserviceIdEqual;
       //分页参数
   private int current;
   /**
    * current and size are primitive ints, so when a request leaves them out they become 0 rather
    * than null, and the code cannot tell a missing value from an explicit 0.
    */
   private int size;
   /**
    * The setter keeps the caller's list reference, so later changes to that list are visible here.
    */
   private List<OrderItem> orders;
    private String inValues;

    public LocalDateTime getServiceApplyapplyTimeMoreThan(){
    return  serviceApplyapplyTimeMoreThan;
    };
    /**
     * The parameter name drops the serviceApply prefix, but the bound property name follows the
     * setter, so JSON must use serviceApplyapplyTimeMoreThan.
     */
    public void setServiceApplyapplyTimeMoreThan(LocalDateTime applyTimeMoreThan){
    this.serviceApplyapplyTimeMoreThan=applyTimeMoreThan;
    };
    public LocalDateTime getServiceApplyapplyTimeLessThan(){
    return  serviceApplyapplyTimeLessThan;
    };
    public void setServiceApplyapplyTimeLessThan(LocalDateTime applyTimeLessThan){
    this.serviceApplyapplyTimeLessThan=applyTimeLessThan;
    };
    public Long getServiceApplyserviceIdEqual(){
    return  serviceApplyserviceIdEqual;
    };
    public void setServiceApplyserviceIdEqual(Long serviceIdEqual){
    this.serviceApplyserviceIdEqual=serviceIdEqual;
    };
   //分页参数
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
        return  orders;
       }

      public void setOrders(List<OrderItem> orders) {
        this.orders = orders;
      }
    public String getInValues(){
        return inValues;
    }

    public void setInValues(String inValues){
        this.inValues = inValues;

    }

     @Override
    public String toString() {

            // Only the three filter fields are printed; paging, orders and inValues are left out,
            // so logged instances will not show them.
            return "serviceapplydataset1{"+
                "serviceApplyapplyTimeMoreThan="+ serviceApplyapplyTimeMoreThan+
                ", serviceApplyapplyTimeLessThan="+ serviceApplyapplyTimeLessThan+
                ", serviceApplyserviceIdEqual="+ serviceApplyserviceIdEqual+
            "}";

}
}
