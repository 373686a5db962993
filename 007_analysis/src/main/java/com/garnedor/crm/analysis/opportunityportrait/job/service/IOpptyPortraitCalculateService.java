/*
 * Contract for computing portrait scores for the given opportunities, returning a job
 * ProcessResult.
 */
package com.garnedor.crm.analysis.opportunityportrait.job.service;

import com.garnedor.hussar.support.job.execution.core.processor.ProcessResult;

import java.util.List;

/**
 * <p>
 * 商机画像计算
 * </p>
 */
public interface IOpptyPortraitCalculateService {
    ProcessResult calculateOpptyPortraitScore(List<Long> opportunityIds);
}
