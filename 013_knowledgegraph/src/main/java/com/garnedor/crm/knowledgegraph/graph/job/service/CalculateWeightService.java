/*
 * Contract for the main pass, which scores customers and stores their marks.
 */
package com.garnedor.crm.knowledgegraph.graph.job.service;

/**
 *
 * 计算权重任务
 *
 */
public interface CalculateWeightService {
    void calculateWeight();
}
