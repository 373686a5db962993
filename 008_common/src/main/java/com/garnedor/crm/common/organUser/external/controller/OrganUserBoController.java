/*
 * Registers a REST controller under /common/organAndUser, with the organization-user service
 * injected into it.
 */
package com.garnedor.crm.common.organUser.external.controller;

import com.garnedor.crm.common.organUser.service.IOrganUserService;

import io.swagger.annotations.Api;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 选组织选人员组件
 *
 */
@RestController
@Api(tags = "选组织选人员组件")
@RequestMapping("/common/organAndUser")
public class OrganUserBoController {

    @Resource
    private IOrganUserService organUserService;


}
