/*
 * Manages after-sales flow configurations: a flow row plus its customer links, ordered nodes, node
 * approvers and node functions, each stored in its own table through its own service. Add and edit
 * build every child row in memory first, giving it a generated ID and linking it to its node and
 * flow. They write the children only after the flow row itself has been saved or updated. Edit
 * replaces children by deleting the stored rows whose IDs were not sent and then saving or
 * updating the sent ones, while delete removes children by flow ID. The remaining methods list,
 * enable and reorder flows and look up single flows or nodes through the mapper.
 */
package com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service.impl;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dao.CrmTktFlowMapper;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktFlowDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktFlowParamDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktFunctionDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.dto.CrmTktNodeDto;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model.CrmTktFlow;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model.CrmTktFlowCust;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model.CrmTktFunction;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model.CrmTktNode;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.model.CrmTktNodeMember;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service.ICrmTktFixedFunctionService;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service.ICrmTktFlowCustService;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service.ICrmTktFlowService;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service.ICrmTktFunctionService;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service.ICrmTktNodeMemberService;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.service.ICrmTktNodeService;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.vo.CrmTktDefaultNodeVO;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.vo.CrmTktFlowDetailVO;
import com.garnedor.crm.afterservice.crm.afterServiceConfig.flow.vo.CrmTktFlowPageVO;
import com.garnedor.crm.afterservice.crm.utils.CommonUtils;
import com.garnedor.hussar.common.base.HussarBaseServiceImpl;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.utils.AssertUtil;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 售后流程表 服务实现类
 * </p>
 *
 */
@Service
public class CrmTktFlowServiceImpl extends HussarBaseServiceImpl<CrmTktFlowMapper, CrmTktFlow> implements ICrmTktFlowService {

    /**
     * Used for the list queries; the inherited baseMapper has the same mapper type and serves the
     * other lookups.
     */
    @Resource
    private CrmTktFlowMapper crmTktFlowMapper;

    @Resource
    private ICrmTktFlowCustService crmTktFlowCustService;

    @Resource
    private ICrmTktNodeService crmTktNodeService;

    @Resource
    private ICrmTktFunctionService crmTktFunctionService;

    @Resource
    private ICrmTktFixedFunctionService crmTktFixedFunctionService;

    @Resource
    private ICrmTktNodeMemberService crmTktNodeMemberService;

    /**
     * Returns one page of flows matching the filters, each carrying the names of its linked
     * customers joined by commas.
     */
    @Override
    public IPage<CrmTktFlowPageVO> getCrmFlowList(CrmTktFlowParamDto dto) {
        // 分页参数
        Page<CrmTktFlowPageVO> pages = dto.getPage();
        // Escapes the LIKE wildcards by prefixing them with '/', so "10%_a/b" becomes
        // "10/%/_a//b". '/' itself is doubled first, otherwise the slashes added for % and _ would
        // be doubled as well. The DTO is changed in place.
        if (HussarUtils.isNotEmpty(dto.getFlowName())) {
            dto.setFlowName(dto.getFlowName().replaceAll("/", "//").replaceAll("%","/%").replaceAll("_","/_"));
        }
        // Same escaping for the customer-name filter.
        if (HussarUtils.isNotEmpty(dto.getCustName())) {
            dto.setCustName(dto.getCustName().replaceAll("/", "//").replaceAll("%","/%").replaceAll("_","/_"));
        }

        // The page object is handed to the mapper so the query is paged; the rows returned become
        // the page's records at the end.
        List<CrmTktFlowPageVO> list = crmTktFlowMapper.getFlowList(pages, dto);
        if (HussarUtils.isNotEmpty(list)) {
            List<Long> idList = list.stream().map(CrmTktFlowPageVO::getFlowId).collect(Collectors.toList());
            // Customers for every flow on the page are fetched in one query rather than one query
            // per flow.
            List<CrmTktFlowCust> custList = crmTktFlowCustService.getCrmFlowCustListByFlowIdList(idList);
            // Groups customer names by flow, e.g. flow 5 with customers A and B maps to "A,B".
            Map<Long, String> custMap =
                    custList.stream().collect(Collectors.groupingBy(CrmTktFlowCust::getFlowId,
                            Collectors.mapping(CrmTktFlowCust::getCustName, Collectors.joining(","))));
            for (CrmTktFlowPageVO crmTktFlowVO : list) {
                // Flows with no customer rows get null here, because the map has no key for them.
                crmTktFlowVO.setCustName(custMap.get(crmTktFlowVO.getFlowId()));
            }
        }

        pages.setRecords(list);
        return pages;
    }

    /**
     * Bundles the fixed functions of the approval node with the default nodes of the given service
     * type, both read through other services, into one view.
     */
    @Override
    public CrmTktDefaultNodeVO getDefaultNodeInfoByServiceType(String serviceType) {
        // 查询审批环节固定功能
        List<CrmTktFunctionDto> auditFunctionList = crmTktFixedFunctionService.getAuditNodeFunctionList();
        // 根据服务类型查询默认环节
        List<CrmTktNodeDto> nodeList = crmTktNodeService.getDefaultNodeListByServiceType(serviceType);
        CrmTktDefaultNodeVO crmTktDefaultNodeVO = new CrmTktDefaultNodeVO();
        crmTktDefaultNodeVO.setAuditFunctionList(auditFunctionList);
        crmTktDefaultNodeVO.setNodeList(nodeList);
        return crmTktDefaultNodeVO;
    }

    /**
     * Creates a new flow with all its children inside one dynamic-datasource transaction. The flow
     * must either apply to all customers (isAllCust "1") or come with a customer list, and at
     * least one node is required.
     */
    @Override
    @DSTransactional
    public Boolean addCrmFlow(CrmTktFlowDto dto) {

        AssertUtil.isTrue("1".equals(dto.getIsAllCust()) || HussarUtils.isNotEmpty(dto.getCustList()), "适用对象不可为空");
        AssertUtil.isNotEmpty(dto.getNodeList(), "流程配置不可为空");

        // 流程ID
        Long flowId = CommonUtils.generateAssignId();
        CrmTktFlow crmTktFlow = BeanUtil.copy(dto, CrmTktFlow.class);
        crmTktFlow.setFlowId(flowId);
        crmTktFlow.setIsDefFlow("0");

        // 客户设置
        List<CrmTktFlowCust> custList = BeanUtil.copy(dto.getCustList(), CrmTktFlowCust.class);
        for (CrmTktFlowCust crmTktFlowCust : custList) {
            crmTktFlowCust.setFlowCustId(CommonUtils.generateAssignId());
            crmTktFlowCust.setFlowId(flowId);
        }

        List<CrmTktNodeMember> memberAllList = new ArrayList<>();
        List<CrmTktFunction> functionAllList = new ArrayList<>();
        for (CrmTktNodeDto crmTktNodeDto : dto.getNodeList()) {
            // Each node needs at least one function, which also keeps the function batch saved
            // below non-empty.
            AssertUtil.isNotEmpty(crmTktNodeDto.getFunctionList(), "功能不可为空");
            // The node ID is set on the DTO before the DTO list is copied into CrmTktNode further
            // down, so the saved node, its members and its functions all carry the same ID.
            crmTktNodeDto.setNodeId(CommonUtils.generateAssignId());
            List<CrmTktNodeMember> memberList = BeanUtil.copy(crmTktNodeDto.getMemberList(), CrmTktNodeMember.class);
            for (CrmTktNodeMember crmTktNodeMember : memberList) {
                crmTktNodeMember.setNodeId(crmTktNodeDto.getNodeId());
            }
            memberAllList.addAll(memberList);
            List<CrmTktFunction> functionList = BeanUtil.copy(crmTktNodeDto.getFunctionList(), CrmTktFunction.class);
            for (CrmTktFunction crmTktFunction : functionList) {
                crmTktFunction.setFunctionId(CommonUtils.generateAssignId());
                crmTktFunction.setNodeId(crmTktNodeDto.getNodeId());
                // Functions of non-fixed nodes ("0") are always enabled; functions of fixed nodes
                // keep the enabled flag sent by the caller.
                if ("0".equals(crmTktNodeDto.getIsFixed())) {
                    crmTktFunction.setIsEnabled("1");
                }
            }
            functionAllList.addAll(functionList);
        }


        List<CrmTktNode> nodeList = BeanUtil.copy(dto.getNodeList(), CrmTktNode.class);
        // 固定节点当前节点ID
        Long fixedNodeId = null;
        // 节点排序
        int order = 1;
        for (CrmTktNode crmTktNode : nodeList) {
            crmTktNode.setFlowId(flowId);
            crmTktNode.setIsDefNode("0");
            // Nodes are numbered 1, 2, 3 and so on in request order.
            crmTktNode.setNodeOrder(order++);
            // Each non-fixed node inherits the fixedNodeId of the nearest fixed node before it.
            // For nodes [A fixed with 10, B, C, D fixed with 20, E], B and C get 10 and E gets 20;
            // a non-fixed node that comes before any fixed node gets null.
            if ("1".equals(crmTktNode.getIsFixed())) {
                fixedNodeId = crmTktNode.getFixedNodeId();
            } else {
                crmTktNode.setFixedNodeId(fixedNodeId);
            }
        }
        // A new flow takes the next order value after the current maximum.
        crmTktFlow.setFlowOrder(getMaxOrder());
        boolean flag = this.save(crmTktFlow);

        // Children are written only after the flow row is saved; an exception in any of these
        // saves rolls back the whole transaction.
        if (flag) {
            // 保存客户设置
            crmTktFlowCustService.saveBatch(custList);
            // 保存环节
            crmTktNodeService.saveBatch(nodeList);
            // 保存审批人
            if (HussarUtils.isNotEmpty(memberAllList)) {
                // Only reached when at least one node has approvers; the other batches are saved
                // unconditionally.
                crmTktNodeMemberService.saveBatch(memberAllList);
            }
            // 保存功能
            crmTktFunctionService.saveBatch(functionAllList);
        }

        return flag;
    }

    /**
     * Reads the flow DTO through the mapper and copies its properties into the detail view.
     */
    @Override
    public CrmTktFlowDetailVO getCrmFlowByFlowId(Long flowId) {
        AssertUtil.isNotNull(flowId, "流程ID不可为空");

        CrmTktFlowDto flow = crmTktFlowMapper.getCrmFlowByFlowId(flowId);
        CrmTktFlowDetailVO crmTktFlowDetailVO = new CrmTktFlowDetailVO();
        BeanUtil.copyProperties(flow, crmTktFlowDetailVO);
        return crmTktFlowDetailVO;
    }


    /**
     * Updates a flow and synchronises its children. Rows sent with an ID are kept and updated,
     * rows sent without one get a new ID and are inserted, and stored rows of this flow whose IDs
     * were not sent are deleted.
     */
    @Override
    @DSTransactional
    public Boolean editCrmFlow(CrmTktFlowDto dto) {

        Long flowId = dto.getFlowId();
        AssertUtil.isNotNull(flowId, "流程ID不可为空");

        CrmTktFlow crmTktFlow = new CrmTktFlow();
        BeanUtil.copyProperties(dto, crmTktFlow);
        crmTktFlow.setFlowId(flowId);

        // 更新的环节ID列表
        List<Long> nodeIdList = new ArrayList<>();
        // 更新的功能ID列表
        List<Long> functionIdList = new ArrayList<>();
        // 客户设置ID列表
        List<Long> flowCustIdList = new ArrayList<>();
        // 环节审批人ID列表
        List<Long> mamberIdList = new ArrayList<>();

        // 客户设置
        List<CrmTktFlowCust> custList = BeanUtil.copy(dto.getCustList(), CrmTktFlowCust.class);
        for (CrmTktFlowCust crmTktFlowCust : custList) {
            // A customer row without an ID is new; a row with an ID is recorded so the cleanup
            // step below keeps it.
            if (HussarUtils.isEmpty(crmTktFlowCust.getFlowCustId())) {
                crmTktFlowCust.setFlowCustId(CommonUtils.generateAssignId());
            } else {
                flowCustIdList.add(crmTktFlowCust.getFlowCustId());
            }
            crmTktFlowCust.setFlowId(flowId);
        }

        List<CrmTktNodeMember> memberAllList = new ArrayList<>();
        List<CrmTktFunction> functionAllList = new ArrayList<>();
        for (CrmTktNodeDto crmTktNodeDto : dto.getNodeList()) {
            AssertUtil.isNotEmpty(crmTktNodeDto.getFunctionList(), "功能不可为空");
            // Nodes without an id get a newly generated one here, before the copy below. Members and
            // functions therefore point to the id that will be saved.
            if (HussarUtils.isEmpty(crmTktNodeDto.getNodeId())) {
                crmTktNodeDto.setNodeId(CommonUtils.generateAssignId());
            }
            List<CrmTktNodeMember> memberList = BeanUtil.copy(crmTktNodeDto.getMemberList(), CrmTktNodeMember.class);
            for (CrmTktNodeMember crmTktNodeMember : memberList) {
                // Same new-or-kept split for approvers, which are then bound to their node's ID.
                if (HussarUtils.isEmpty(crmTktNodeMember.getMemberId())) {
                    crmTktNodeMember.setMemberId(CommonUtils.generateAssignId());
                } else {
                    mamberIdList.add(crmTktNodeMember.getMemberId());
                }
                crmTktNodeMember.setNodeId(crmTktNodeDto.getNodeId());
            }
            memberAllList.addAll(memberList);
            List<CrmTktFunction> functionList = BeanUtil.copy(crmTktNodeDto.getFunctionList(), CrmTktFunction.class);
            for (CrmTktFunction crmTktFunction : functionList) {
                // Same new-or-kept split for functions.
                if (HussarUtils.isEmpty(crmTktFunction.getFunctionId())) {
                    crmTktFunction.setFunctionId(CommonUtils.generateAssignId());
                } else {
                    functionIdList.add(crmTktFunction.getFunctionId());
                }
                crmTktFunction.setNodeId(crmTktNodeDto.getNodeId());
                // Same enabling rule as in addCrmFlow: functions of non-fixed nodes are forced on.
                if ("0".equals(crmTktNodeDto.getIsFixed())) {
                    crmTktFunction.setIsEnabled("1");
                }
            }
            functionAllList.addAll(functionList);
        }

        // 环节配置
        List<CrmTktNode> nodeList = BeanUtil.copy(dto.getNodeList(), CrmTktNode.class);

        // 固定节点当前节点ID
        Long fixedNodeId = null;
        // 节点排序
        int order = 1;
        // Node IDs were already filled in on the DTOs above, so every copied node has an ID at
        // this point and each one goes into nodeIdList.
        for (CrmTktNode crmTktNode : nodeList) {
            if (HussarUtils.isEmpty(crmTktNode.getNodeId())) {
                crmTktNode.setNodeId(CommonUtils.generateAssignId());
            } else {
                nodeIdList.add(crmTktNode.getNodeId());
            }
            crmTktNode.setFlowId(flowId);
            crmTktNode.setIsDefNode("0");
            crmTktNode.setNodeOrder(order++);
            // Same fixedNodeId inheritance as in addCrmFlow.
            if ("1".equals(crmTktNode.getIsFixed())) {
                fixedNodeId = crmTktNode.getFixedNodeId();
            } else {
                crmTktNode.setFixedNodeId(fixedNodeId);
            }
        }
        // An existing flow keeps its current order, so editing never moves it in the sort.
        CrmTktFlow oldFlow = baseMapper.selectById(flowId);
        Integer flowOrder = oldFlow != null ? oldFlow.getFlowOrder() : getMaxOrder();
        crmTktFlow.setFlowOrder(flowOrder);
        // If no flow row has this ID, updateById reports false and none of the child tables are
        // touched.
        boolean flag = this.updateById(crmTktFlow);

        // The deletes must run before the saves. New customers, approvers and functions get
        // generated IDs that are not in the kept-ID lists, so deleting afterwards would remove the
        // rows just inserted.
        if (flag) {
            // 删除客户配置表中不在本次更新列表中的数据
            crmTktFlowCustService.deleteFlowCustByFlowIdAndNotInId(flowId, flowCustIdList);
            // 删除环节审批人表中不在本次更新列表中的数据
            crmTktNodeMemberService.deleteFlowtNodeMemberByFlowIdAndNotInId(flowId, mamberIdList);
            // 删除功能表中不在本次更新列表中的数据
            crmTktFunctionService.deleteFlowFunctionByFlowIdAndNotInIdList(flowId, functionIdList);
            // 删除售后流程环节数据中不在本次更新列表中的数据
            crmTktNodeService.deleteFlowtNodeByFlowIdAndNotInId(flowId, nodeIdList);
            // 客户
            crmTktFlowCustService.saveOrUpdateBatch(custList);
            // 环节
            crmTktNodeService.saveOrUpdateBatch(nodeList);
            // 环节审批人
            crmTktNodeMemberService.saveOrUpdateBatch(memberAllList);
            // 功能
            crmTktFunctionService.saveOrUpdateBatch(functionAllList);
        }

        return flag;
    }

    /**
     * Removes the flows and then the customer, function, approver and node rows of those flows.
     * The child deletes run even when no flow row was removed, and the returned flag reflects only
     * the flow rows.
     */
    @Override
    @DSTransactional
    public Boolean deleteCrmFlow(List<Long> flowIdList) {
        AssertUtil.isNotEmpty(flowIdList, "流程ID不可为空");
        boolean flag = this.removeByIds(flowIdList);
        crmTktFlowCustService.deleteFlowCustByFlowIdList(flowIdList);
        crmTktFunctionService.deleteFlowFunctionByFlowIdList(flowIdList);
        crmTktNodeMemberService.deleteFlowtNodeMemberByFlowIdList(flowIdList);
        crmTktFunctionService.deleteFlowFunctionByFlowIdList(flowIdList);
        crmTktNodeService.deleteFlowNodeByFlowIdList(flowIdList);
        return flag;
    }

    /**
     * Fails if any selected flow is already enabled, with the message worded for one ID or for
     * several. Otherwise it marks all of them enabled and stamps the current user and time as the
     * last edit.
     */
    @Override
    @DSTransactional
    public Boolean enableCrmFlow(List<Long> flowIdList) {
        AssertUtil.isNotEmpty(flowIdList, "流程ID不可为空");
        // IDs with no stored flow are simply absent here and matched by nothing in the update.
        List<CrmTktFlow> flowList = this.baseMapper.selectBatchIds(flowIdList);
        long count = flowList.stream().filter(crmTktFlow -> "1".equals(crmTktFlow.getIsEnabled())).count();
        AssertUtil.isTrue(count == 0, flowIdList.size() == 1 ? "此流程已启用，不可重复启用" : "存在已启用的流程，不可重复启用");
        UpdateWrapper<CrmTktFlow> updateWrapper = new UpdateWrapper<>();
        updateWrapper.lambda().set(CrmTktFlow::getIsEnabled, "1")
                .set(CrmTktFlow::getLastEditor,BaseSecurityUtil.getUser().getId())
                .set(CrmTktFlow::getLastTime,LocalDateTime.now())
                .in(CrmTktFlow::getFlowId, flowIdList);
        return this.update(updateWrapper);
    }

    /**
     * Page(1, 1) limits the mapper query to one row, so the flow returned is whichever that query
     * yields first; null when nothing matches.
     */
    @Override
    public CrmTktFlowDto getCrmFlowByServiceTypeAndCust(String serviceType, Long custId) {
        Page<CrmTktFlowDto> page = new Page<>(1, 1);
        List<CrmTktFlowDto> flowList = baseMapper.getCrmFlowByServiceTypeAndCust(page, serviceType, custId);
        return HussarUtils.isNotEmpty(flowList) ? flowList.get(0) : null;
    }

    /**
     * Same one-row limit: returns the first node the mapper query yields for this flow and node,
     * or null.
     */
    @Override
    public CrmTktNodeDto getPrevFixedNode(Long flowId, Long nodeId) {
        Page<CrmTktNodeDto> page = new Page<>(1, 1);
        List<CrmTktNodeDto> nodeList = baseMapper.getPrevFixedNode(page, flowId, nodeId);
        return HussarUtils.isNotEmpty(nodeList) ? nodeList.get(0) : null;
    }

    @Override
    public CrmTktNodeDto getNodeByNodeCode(Long flowId, String nodeCode) {
        return baseMapper.getNodeByNodeCode(flowId, nodeCode);
    }

    /**
     * Same one-row limit as getPrevFixedNode, using the next-node query.
     */
    @Override
    public CrmTktNodeDto getNextNode(Long flowId, Long nodeId) {
        Page<CrmTktNodeDto> page = new Page<>(1, 1);
        List<CrmTktNodeDto> nodeList = baseMapper.getNextNode(page, flowId, nodeId);
        return HussarUtils.isNotEmpty(nodeList) ? nodeList.get(0) : null;
    }

    /**
     * Same filter escaping as getCrmFlowList, but with a null page the mapper returns all matching
     * flows unpaged and without customer names.
     */
    @Override
    public List<CrmTktFlowPageVO> getFlowSortList(CrmTktFlowParamDto dto) {
        if (HussarUtils.isNotEmpty(dto.getFlowName())) {
            dto.setFlowName(dto.getFlowName().replaceAll("/", "//").replaceAll("%","/%").replaceAll("_","/_"));
        }
        if (HussarUtils.isNotEmpty(dto.getCustName())) {
            dto.setCustName(dto.getCustName().replaceAll("/", "//").replaceAll("%","/%").replaceAll("_","/_"));
        }
        return crmTktFlowMapper.getFlowList(null, dto);
    }

    /**
     * Reorders flows by redistributing their own existing order values, so the first ID in the
     * request gets the largest one and no new values are introduced.
     */
    @Override
    public Boolean sortFlow(CrmTktFlowParamDto dto) {
        List<Long> idList = dto.getFlowIdList();
        AssertUtil.isNotEmpty(idList,"参数不能为空");

        Long userId = BaseSecurityUtil.getUser().getId();
        List<CrmTktFlow> flowList = listByIds(idList);
        // Example: flows 7, 3, 5 stored with orders 2, 4, 9 give [9, 4, 2]. Walking the request 7,
        // 3, 5 then gives 7→9, 3→4 (unchanged, so skipped) and 5→2.
        List<Integer> orderNum =
                flowList.stream().map(CrmTktFlow::getFlowOrder).sorted(Comparator.reverseOrder())
                        .collect(Collectors.toList());
        Map<Long, CrmTktFlow> flowMap =
                flowList.stream().collect(Collectors.toMap(CrmTktFlow::getFlowId, flow -> flow));

        List<CrmTktFlow> updateList = new ArrayList<>();
        int index = 0;
        for (Long id : idList) {
            // IDs with no stored flow are skipped without advancing index, so order values go only
            // to flows that exist.
            if (flowMap.get(id) == null) {
                continue;
            }
            CrmTktFlow crmTktFlow = flowMap.get(id);
            int order = orderNum.get(index);
            // Only flows whose order actually changes are written, with the current user set as
            // last editor.
            if (order != crmTktFlow.getFlowOrder()) {
                crmTktFlow.setFlowOrder(orderNum.get(index));
                crmTktFlow.setLastEditor(userId);
                updateList.add(crmTktFlow);
            }
            index++;
        }
        return this.saveOrUpdateBatch(updateList);
    }

    /**
     * 查询最大排序值
     */
    private Integer getMaxOrder() {
        Integer showOrder = baseMapper.getMaxOrder();
        // With no flows yet this yields 1; otherwise it is one past the maximum, e.g. 5 gives 6.
        return showOrder == null ? 1 : showOrder + 1;
    }
}
