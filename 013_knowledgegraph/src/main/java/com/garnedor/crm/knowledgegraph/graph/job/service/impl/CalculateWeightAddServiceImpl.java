/*
 * Adds fixed tag ids to each customer's comma-separated aiTags according to the customer's staff
 * number, then copies the tags, name and staff number into that customer's mark row. All customers
 * are read at once and changed in memory. Nothing is written until the loop ends; then the
 * customer rows and the collected mark rows are saved in two batch calls. The score on an existing
 * mark row is never set here, so a score written earlier by the main weight pass survives this
 * pass.
 */
package com.garnedor.crm.knowledgegraph.graph.job.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.garnedor.crm.core.customer.model.CustomerEntity;
import com.garnedor.crm.core.customer.service.CustomerService;
import com.garnedor.crm.knowledgegraph.customermark.model.CustomerMark;
import com.garnedor.crm.knowledgegraph.customermark.service.CustomerMarkService;
import com.garnedor.crm.knowledgegraph.graph.job.service.CalculateWeightAddService;
import com.garnedor.hussar.core.util.ToolUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 *
 * 计算权重附加项
 *
 */
@Service
public class CalculateWeightAddServiceImpl implements CalculateWeightAddService {

    @Resource
    private CustomerService customerService;
    @Resource
    private CustomerMarkService customerMarkService;



    @Override
    public void calculateWeight() {
        try {
            List<CustomerEntity> customerEntities = customerService.list();
            List<CustomerMark> customerMarks = new ArrayList<>();
            // Customers with an empty staff number are skipped here: their tags stay as loaded and
            // they get no mark row in this pass, though they are still part of the batch update
            // below.
            for (CustomerEntity customerEntity : customerEntities) {
                String staffNumber = customerEntity.getStaffNumber();
                if (ToolUtil.isNotEmpty(staffNumber)) {
                    // A null or empty tag string is treated as empty, so the first id is stored
                    // without a leading comma.
                    String tags = ToolUtil.isNotEmpty(customerEntity.getAiTags()) ? customerEntity.getAiTags() : "";
                    // Staff numbers 1 to 5 each add one id, and 6 to 8 each add a pair. Any other
                    // value adds no tag but still refreshes the mark row.
                    switch (staffNumber) {
                        case "1":
                            if ("".equals(tags)) {
                                customerEntity.setAiTags("794521287501553664");
                            } else {
                                // contains is a plain substring test, so an id that appears inside
                                // a longer id already in the list counts as present and is not
                                // appended.
                                if (!tags.contains("794521287501553664")) {
                                    customerEntity.setAiTags(tags + "," + "794521287501553664");
                                }
                            }
                            break;
                        case "2":
                            if ("".equals(tags)) {
                                customerEntity.setAiTags("794521381009367040");
                            } else {
                                if (!tags.contains("794521381009367040")) {
                                    customerEntity.setAiTags(tags + "," + "794521381009367040");
                                }
                            }
                            break;
                        case "3":
                            if ("".equals(tags)) {
                                customerEntity.setAiTags("794521459430268928");
                            } else {
                                if (!tags.contains("794521459430268928")) {
                                    customerEntity.setAiTags(tags + "," + "794521459430268928");
                                }
                            }
                            break;
                        case "4":
                            if ("".equals(tags)) {
                                customerEntity.setAiTags("794521511393501184");
                            } else {
                                if (!tags.contains("794521511393501184")) {
                                    customerEntity.setAiTags(tags + "," + "794521511393501184");
                                }
                            }
                            break;
                        case "5":
                            if ("".equals(tags)) {
                                customerEntity.setAiTags("794521592511340544");
                            } else {
                                if (!tags.contains("794521592511340544")) {
                                    customerEntity.setAiTags(tags + "," + "794521592511340544");
                                }
                            }
                            break;
                        case "6":
                            if ("".equals(tags)) {
                                customerEntity.setAiTags("794521687231307776,794521592511340544");
                            } else {
                                // In the paired cases the second id is checked only when the first
                                // is missing, so if the first id is already present nothing is
                                // appended. Both setters build from the original tags, so the
                                // inner call replaces the outer one's result: with tags "t" and
                                // neither id present, the result is "t,first,second".
                                if (!tags.contains("794521687231307776")) {
                                    customerEntity.setAiTags(tags + "," + "794521687231307776");
                                    if (!tags.contains("794521592511340544")) {
                                        customerEntity.setAiTags(tags + "," + "794521687231307776,794521592511340544");
                                    }
                                }
                            }
                            break;
                        case "7":
                            if ("".equals(tags)) {
                                customerEntity.setAiTags("792398738823061504,794521592511340544");
                            } else {
                                if (!tags.contains("792398738823061504")) {
                                    customerEntity.setAiTags(tags + "," + "792398738823061504");
                                    if (!tags.contains("794521592511340544")) {
                                        customerEntity.setAiTags(tags + "," + "792398738823061504,794521592511340544");
                                    }
                                }
                            }
                            break;
                        case "8":
                            if ("".equals(tags)) {
                                customerEntity.setAiTags("792398793810386944,794521592511340544");
                            } else {
                                if (!tags.contains("792398793810386944")) {
                                    customerEntity.setAiTags(tags + "," + "792398793810386944");
                                    if (!tags.contains("794521592511340544")) {
                                        customerEntity.setAiTags(tags + "," + "792398793810386944,794521592511340544");
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    // The one-argument getOne in MyBatis-Plus fails when more than one mark row
                    // has this customer id, and that aborts the whole pass.
                    CustomerMark customerMark = customerMarkService.getOne(new LambdaQueryWrapper<CustomerMark>().eq(CustomerMark::getCustomerId, customerEntity.getCustomerId()));
                    // With no existing row, a new one is built without an id, so saveOrUpdateBatch
                    // inserts it. An existing row is updated instead and keeps its score.
                    if (ToolUtil.isEmpty(customerMark)) {
                        customerMark = new CustomerMark();
                    }
                    customerMark.setCustomerId(customerEntity.getCustomerId());
                    customerMark.setAiTags(customerEntity.getAiTags());
                    customerMark.setCustomerName(customerEntity.getCustomerName());
                    // staffNumber is non-empty here, but a non-numeric value throws
                    // NumberFormatException. The catch below turns it into a RuntimeException
                    // before anything has been written.
                    customerMark.setStaffNum(Integer.parseInt(customerEntity.getStaffNumber()));
                    customerMark.setLastTime(LocalDateTime.now());
                    customerMarks.add(customerMark);
                }
            }
            // Every loaded customer is written back, including those whose tags did not change.
            customerService.updateBatchById(customerEntities);
            customerMarkService.saveOrUpdateBatch(customerMarks);
        } catch (Exception e) {
            // Errors are printed and passed on, so callers see the failure.
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
}
