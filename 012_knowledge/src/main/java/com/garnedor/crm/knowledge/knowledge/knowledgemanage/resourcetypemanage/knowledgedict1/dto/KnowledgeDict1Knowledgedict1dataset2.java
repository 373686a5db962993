/*
 * Holds the filter for the first-level knowledge category list query: a code and a dictionary id
 * marked not-equal, and a parent id marked equal, plus page number, page size, sort orders and an
 * inValues string. The mapper method hussarQueryknowledgeDict1Condition_2 receives it under the
 * parameter name knowledgedict1dataset2, and the service method of the same name takes it and
 * returns a KnowledgeDict1PageVO response. Its state is plain fields with getters and setters, so
 * no call order is needed.
 */
package com.garnedor.crm.knowledge.knowledge.knowledgemanage.resourcetypemanage.knowledgedict1.dto;

import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.garnedor.hussar.platform.core.base.entity.BaseEntity;

import java.util.List;

/**
 * <p>
 * 知识分类字典表(一级) 传输对象KnowledgeDict1Knowledgedict1dataset2
 * </p>
 *
 */
public class KnowledgeDict1Knowledgedict1dataset2 implements BaseEntity{

    private static final long serialVersionUID = 1L;

    /**
    * 知识分类字典Code(唯一标识) 不等于
    */
    private String knowledgeDict1CodeNotEqual;
    /**
    * 知识分类字典Id 不等于
    */
    private Long knowledgeDict1DictIdNotEqual;
    /**
    * 知识分类字典父ID 等于
    */
    private Long knowledgeDict1ParentIdEqual;


    //下面是分页参数
    /**
     * 当前页
     */
    private int current;

    /**
     * 每页显示条数
     */
    private int size;

    /**
     * 排序字段,可同时对多个字段进行排序
     */
    private List<OrderItem> orders;

    /**
     * 判断字段
     */
    private String inValues;

    public String getKnowledgeDict1CodeNotEqual() {
        return knowledgeDict1CodeNotEqual;
    }

    public void setKnowledgeDict1CodeNotEqual(String knowledgeDict1CodeNotEqual) {
        this.knowledgeDict1CodeNotEqual = knowledgeDict1CodeNotEqual;
    }

    public Long getKnowledgeDict1DictIdNotEqual() {
        return knowledgeDict1DictIdNotEqual;
    }

    public void setKnowledgeDict1DictIdNotEqual(Long knowledgeDict1DictIdNotEqual) {
        this.knowledgeDict1DictIdNotEqual = knowledgeDict1DictIdNotEqual;
    }

    public Long getKnowledgeDict1ParentIdEqual() {
        return knowledgeDict1ParentIdEqual;
    }

    public void setKnowledgeDict1ParentIdEqual(Long knowledgeDict1ParentIdEqual) {
        this.knowledgeDict1ParentIdEqual = knowledgeDict1ParentIdEqual;
    }
        /**
         * The paging fields are primitive ints, so they read as 0 when never set, while the Long
         * filters read as null.
         */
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

        /**
         * Stays null unless a caller sets it, since no default list is built.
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


    /**
     * Prints only the three filter fields, so paging values, orders and inValues never appear in
     * logs.
     */
    @Override
    public String toString() {
        return "knowledgedict1dataset2{" +
                "knowledgeDict1CodeNotEqual=" + knowledgeDict1CodeNotEqual +
                ", knowledgeDict1DictIdNotEqual=" + knowledgeDict1DictIdNotEqual +
                ", knowledgeDict1ParentIdEqual=" + knowledgeDict1ParentIdEqual +
                "}";
    }
}
