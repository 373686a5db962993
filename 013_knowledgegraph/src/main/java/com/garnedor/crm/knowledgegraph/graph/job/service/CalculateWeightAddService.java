/*
 * Contract for the second weighting pass, which adds tags by staff number.
 */
package com.garnedor.crm.knowledgegraph.graph.job.service;

/**
 *
 * 计算权重附加项
 *
 */
public interface CalculateWeightAddService {

    void calculateWeight();
}
