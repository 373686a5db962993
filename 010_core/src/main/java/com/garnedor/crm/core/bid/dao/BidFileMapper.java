package com.garnedor.crm.core.bid.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.core.bid.dto.BidDto;
import com.garnedor.crm.core.bid.model.BidFile;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

 /**
  * <p>
  * 招投标知识库附件关联表 Mapper 接口
  * </p>
  *
  */
 @Mapper
 public interface BidFileMapper extends BaseMapper<BidFile> {
 
     /**
     * 计算招投标项目接口
     *
     * @param bidDto 条件参数
     * @param page   分页参数
     */
     List<Map<String, Object>> getQuoteList(@Param("dto") BidDto bidDto, Page<Map<String,String>> page);
 
     /**
     * 根据项目id计算招投标项目接口
     */
     List<Map<String, String>> getQuotesList(@Param("dto") BidDto bidDto);
 }
