/*
 * Holds competitor constants, which as interface fields are implicitly public, static and final.
 */
package com.garnedor.crm.core.competitor.constant;

/**
 *
 * 描述: 竞争对手相关常量
 *
 */
public interface CompetitorConstant {

    String DATA_RIGHT_MODULE = "13";

}
