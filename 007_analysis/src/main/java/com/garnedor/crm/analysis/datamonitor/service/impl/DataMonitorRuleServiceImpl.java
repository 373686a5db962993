/*
 * Builds, stores and runs data-quality monitoring rules over CRM business tables. Saving a rule
 * turns its condition tree into one SQL SELECT kept on the rule as ruleQuerySql. The save also
 * test-runs that SQL and records the rule's display fields, push recipients and message templates.
 * The read paths take the stored SQL and append, in a fixed order, filters for the ids the current
 * user may see, exclusions for ignored records, search-panel filters and keyword filters with
 * ordering. The result then goes to the mapper for paged lists, per-rule counts, per-department
 * counts or an Excel export. The dictionary "monitor_target_table" maps a target type code to its
 * table name, and the table alias is the lowercase initials of that name, so the stored SQL and
 * every appended fragment have to agree on it.
 */
package com.garnedor.crm.analysis.datamonitor.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.garnedor.crm.agent.api.service.IAgentApiService;
import com.garnedor.crm.analysis.datamonitor.dao.DataMonitorFieldMapper;
import com.garnedor.crm.analysis.datamonitor.dao.DataMonitorRuleMapper;
import com.garnedor.crm.analysis.datamonitor.dao.TabulationFieldMapper;
import com.garnedor.crm.analysis.datamonitor.dto.AbnormalPushScopeDto;
import com.garnedor.crm.analysis.datamonitor.dto.DataMonitorIgnoreDto;
import com.garnedor.crm.analysis.datamonitor.dto.DataMonitorRuleDto;
import com.garnedor.crm.analysis.datamonitor.model.ConditionEntity;
import com.garnedor.crm.analysis.datamonitor.model.DataMonitorFieldEntity;
import com.garnedor.crm.analysis.datamonitor.model.DataMonitorIgnoreEntity;
import com.garnedor.crm.analysis.datamonitor.model.DataMonitorRuleEntity;
import com.garnedor.crm.analysis.datamonitor.model.TabulationFieldEntity;
import com.garnedor.crm.analysis.datamonitor.service.IDataMonitorFieldService;
import com.garnedor.crm.analysis.datamonitor.service.IDataMonitorIgnoreService;
import com.garnedor.crm.analysis.datamonitor.service.IDataMonitorRuleService;
import com.garnedor.crm.analysis.datamonitor.service.ITabulationFieldService;
import com.garnedor.crm.analysis.datamonitor.vo.DataMonitorRuleVo;
import com.garnedor.crm.analysis.datamonitor.vo.TabulationFieldVo;
import com.garnedor.crm.common.api.label.common.LabelModuleEnum;
import com.garnedor.crm.common.api.label.service.ILabelService;
import com.garnedor.crm.common.api.label.util.CrmLabelUtil;
import com.garnedor.crm.common.api.label.vo.LabelVo;
import com.garnedor.crm.common.api.message.dto.MessagePushDto;
import com.garnedor.crm.common.api.message.dto.MessageTemplateDto;
import com.garnedor.crm.common.api.message.service.IMessagePushService;
import com.garnedor.crm.common.api.message.service.IMessageTemplateService;
import com.garnedor.crm.common.api.message.vo.MessagePushVo;
import com.garnedor.crm.common.api.organUser.IOrganUserBoService;
import com.garnedor.crm.common.api.trackrecord.enums.CrmBusinessTypeEnum;
import com.garnedor.crm.common.api.trade.service.ITradeApiService;
import com.garnedor.crm.common.api.trade.vo.TradeApiVo;
import com.garnedor.crm.common.api.util.CrmDateUtils;
import com.garnedor.crm.common.api.util.CrmStringUtils;
import com.garnedor.crm.common.api.util.entity.DateConvertVo;
import com.garnedor.crm.core.api.contact.service.IContactAPIService;
import com.garnedor.crm.core.api.customer.service.ICustomerAPIService;
import com.garnedor.crm.core.api.leads.service.ILeadsAPIService;
import com.garnedor.crm.core.api.opportunity.service.IOpportunityAPIService;
import com.garnedor.crm.core.common.dao.CommonMapper;
import com.garnedor.crm.core.config.UnifyProperties;
import com.garnedor.crm.core.utills.CommonUtills;
import com.garnedor.hussar.authorization.permit.service.IHussarBaseUserBoService;
import com.garnedor.hussar.authorization.permit.vo.UserVo;
import com.garnedor.hussar.authorization.relational.model.SysStruUser;
import com.garnedor.hussar.common.security.BaseSecurityUtil;
import com.garnedor.hussar.common.security.SecurityUser;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.BeanUtil;
import com.garnedor.hussar.platform.core.utils.CollectionUtil;
import com.garnedor.hussar.platform.core.utils.HussarUtils;
import com.garnedor.hussar.platform.core.utils.StringUtil;
import com.garnedor.hussar.support.exception.HussarException;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 数据质量监控规则表 服务实现类
 * </p>
 *
 */
@Service
public class DataMonitorRuleServiceImpl extends ServiceImpl<DataMonitorRuleMapper, DataMonitorRuleEntity>
        implements IDataMonitorRuleService {

    @Resource
    private DataMonitorFieldMapper dataMonitorFieldMapper;

    /**
     * Runs the stored rule SQL: the test query on save, paged or full abnormal-row selects,
     * per-rule and per-department counts, and the person lookups used when pushing messages.
     */
    @Resource
    private DataMonitorRuleMapper dataMonitorRuleMapper;

    /**
     * Holds each rule's ordered display-field rows, rewritten on every save and read back in
     * orderNum order.
     */
    @Resource
    private ITabulationFieldService tabulationFieldService;

    /**
     * Dictionary lookups supply both the target table name ("monitor_target_table") and the
     * allowed operator codes for each condition type, so dictionary contents change the SQL this
     * class writes.
     */
    @Resource
    private ISysDicRefService sysDicRefService;

    @Resource
    private IDataMonitorFieldService dataMonitorFieldService;

    /**
     * This service and the customer, contact, leads and agent services below return the record ids
     * the current user may see; getPermissionSQLRuleList turns them into IN filters.
     */
    @Resource
    private IOpportunityAPIService opportunityAPIService;

    @Resource
    private ICustomerAPIService customerAPIService;

    @Resource
    private IContactAPIService contactAPIService;

    @Resource
    private ILeadsAPIService leadsAPIService;

    @Resource
    private IAgentApiService agentApiService;

    /**
     * Ignore rows name business records a rule should skip; getExcludeIgnoreDataSQL turns them
     * into NOT IN filters.
     */
    @Resource
    private IDataMonitorIgnoreService dataMonitorIgnoreService;

    /**
     * Push rows (recipients) are keyed by the rule id as template key; the template service below
     * stores the web and mobile texts under the same key.
     */
    @Resource
    private IMessagePushService messagePushService;

    @Resource
    private IMessageTemplateService messageTemplateService;

    /**
     * Expands department and role recipients into user ids when a push is sent.
     */
    @Resource
    private IHussarBaseUserBoService hussarBaseUserBoService;

    /**
     * Provides the CRM base URL used as the link in pushed messages.
     */
    @Resource
    private UnifyProperties unifyProperties;

    /**
     * Label names replace raw LABEL_ID values in abnormal-row results.
     */
    @Resource
    private ILabelService labelService;

    /**
     * Resolves department ids to names for the per-department counts.
     */
    @Resource
    private CommonMapper commonMapper;

    /**
     * Swaps the departments chosen in search filters for the id list the organisation service
     * returns for them.
     */
    @Resource
    private IOrganUserBoService organUserBoService;

    /**
     * Supplies the field descriptions used as column headers in the Excel export.
     */
    @Resource
    private TabulationFieldMapper tabulationFieldMapper;

    /**
     * This same service as a Spring bean; the export loads the rule through it rather than through
     * the inherited getById.
     */
    @Resource
    private IDataMonitorRuleService dataMonitorRuleService;

    /**
     * Returns child trades, so a trade dropdown condition also matches records filed under
     * sub-trades.
     */
    @Resource
    private ITradeApiService tradeApiService;

    /**
     * <p>
     * 保存质量监控规则配置
     * </p>
     *
     */
    @Override
    @Transactional
    public Boolean saveOrUpdateMonitorRuleConfig(DataMonitorRuleDto dto) {
        // The empty entity is replaced at once by the bean copy. Whatever the copy carries from
        // the DTO (rule id, target type, ignore flag and so on) is then topped up with audit
        // fields below.
        DataMonitorRuleEntity ruleEntity = new DataMonitorRuleEntity();
        ruleEntity = BeanUtil.copy(dto, DataMonitorRuleEntity.class);
        // The logged-in user stamps the creator and editor columns here and on every push row, so
        // the call needs an authenticated context.
        SecurityUser user = BaseSecurityUtil.getUser();
        // An empty rule id marks a new rule, and a fresh id is generated for it. From here on the
        // id must be read from ruleEntity, because the DTO's id is still empty for new rules.
        if (ToolUtil.isEmpty(dto.getRuleId())) {
            ruleEntity.setRuleId(Long.parseLong(CommonUtills.generateAssignId()));
            ruleEntity.setCreator(user.getUserId());
            ruleEntity.setCreatorName(user.getUserName());
            ruleEntity.setCreateTime(LocalDateTime.now());
            ruleEntity.setLastEditor(user.getUserId());
            ruleEntity.setLastEditorName(user.getUserName());
            ruleEntity.setLastTime(LocalDateTime.now());
        } else {
            // 删除原有展示字段
            tabulationFieldService.remove(
                    new LambdaQueryWrapper<TabulationFieldEntity>().in(TabulationFieldEntity::getRuleId, dto.getRuleId()));

            // 删除旧的消息推送和消息模板数据
            messagePushService.deleteMessagePushByTemplateKey(dto.getRuleId().toString());
            // On edit, the old display fields, push rows and templates stored under this rule id
            // are removed first and rebuilt from the DTO below, all in one transaction. An edit
            // that sends no push scope therefore leaves the rule with no recipients or templates.
            messageTemplateService.deleteMessageTemplate(dto.getRuleId().toString());

            // Only the editor fields are refreshed on edit; the creation fields are whatever the
            // copied DTO carried.
            ruleEntity.setLastEditor(user.getUserId());
            ruleEntity.setLastEditorName(user.getUserName());
            ruleEntity.setLastTime(LocalDateTime.now());
        }
        // 新建选择展示的字段
        List<DataMonitorFieldEntity> fieldEntitiesList = dataMonitorFieldService.listByIds(dto.getShowFields());
        // listByIds returns rows in the database's order, so they are indexed by field id here and
        // then re-read in the order of showFields, which is the order the user chose.
        Map<Long, DataMonitorFieldEntity> idToEntityMap = new HashMap<>();
        for (DataMonitorFieldEntity entity : fieldEntitiesList) {
            idToEntityMap.put(entity.getFieldId(), entity);
        }
        fieldEntitiesList = new ArrayList<>();
        // Ids with no field row are dropped and duplicates are kept; for showFields [30, 99, 12]
        // where 99 has no row, the list becomes [field 30, field 12].
        for (Long id : dto.getShowFields()) {
            DataMonitorFieldEntity entity = idToEntityMap.get(id);
            if (ToolUtil.isNotEmpty(entity)) {
                fieldEntitiesList.add(entity);
            }
        }
        List<TabulationFieldEntity> tabulationFieldEntities = new ArrayList<>();
        // orderNum is the position in the filtered list, so dropped ids leave no gap: the example
        // above stores 30 with 0 and 12 with 1, the order viewMonitorRuleConfig later returns.
        for (int i = 0; i < fieldEntitiesList.size(); i++) {
            TabulationFieldEntity tabulationFieldEntity = new TabulationFieldEntity();
            tabulationFieldEntity.setRuleId(ruleEntity.getRuleId());
            tabulationFieldEntity.setFieldId(fieldEntitiesList.get(i).getFieldId());
            tabulationFieldEntity.setOrderNum(i);
            tabulationFieldEntities.add(tabulationFieldEntity);
        }
        tabulationFieldService.saveBatch(tabulationFieldEntities);
        // 获取所需表相关信息
        List<DicSingle> dicSingleList = sysDicRefService.getDictByType("monitor_target_table");
        // The dictionary entry whose value equals the target type carries the physical table name
        // in its label. get(0) throws when no entry matches, which aborts the save.
        String tableName = dicSingleList.stream().filter(dic -> dic.getValue().equals(dto.getTargetType())).collect(Collectors.toList()).get(0)
                .getLabel();
        // 查询并拼接SQL语句
        StringBuffer tableReferredName = getInitialLettersLowerCase(tableName);
        // Fetches the columns to select: primary-key fields of this target type, every field
        // picked for display, and hidden default fields of this target type. The or() calls split
        // the chain into three ORed groups, and the eq calls inside each group are ANDed. The
        // SELECT follows the list's order, not the order of showFields.
        List<DataMonitorFieldEntity> fieldEntities = dataMonitorFieldService.list(
                new LambdaQueryWrapper<DataMonitorFieldEntity>().eq(DataMonitorFieldEntity::getTargetType, dto.getTargetType())
                        .eq(DataMonitorFieldEntity::getIsPrimaryKey, "1").or()
                        .in(DataMonitorFieldEntity::getFieldId, dto.getShowFields()).or()
                        .eq(DataMonitorFieldEntity::getTargetType, dto.getTargetType())
                        .eq(DataMonitorFieldEntity::getIsHidden, "1").eq(DataMonitorFieldEntity::getIsDefault, "1"));
        // Each field adds one comma-separated select item. Special field names get a subquery or a
        // name column, but nearly every item is aliased back to the field's database name, so
        // result-map keys stay predictable for the export and the UI.
        StringBuffer querySQL = new StringBuffer("SELECT ");
        for (int i = 0; i < fieldEntities.size(); i++) {
            if (i != 0) {
                querySQL.append(", ");
            }
            // Follow-up content is the newest non-deleted CRM_RECORD row of produce type '1' whose
            // TYPE_ID equals the main row's id column. That column is the second comma-separated
            // part of datasourceFromValue, so the value needs at least two parts.
            if (fieldEntities.get(i).getFieldName().equals("recordContent")) {
                // 跟进记录 特判
                String[] fromValue = fieldEntities.get(i).getDatasourceFromValue().split(",");
                // With alias cc and datasourceFromValue "X,CUSTOMER_ID", this appends "(SELECT
                // RECORD_CONTENT FROM CRM_RECORD WHERE cc.CUSTOMER_ID = TYPE_ID AND ... LIMIT 1)
                // AS " followed by the field's database name.
                querySQL.append("(SELECT RECORD_CONTENT FROM CRM_RECORD WHERE ").append(tableReferredName).append(".").append(fromValue[1])
                        .append(" = TYPE_ID AND DEL_FLAG = '0' AND PRODUCE_TYPE = '1' ORDER BY CREATE_TIME DESC LIMIT 1) AS ")
                        .append(fieldEntities.get(i).getFieldDatabaseName());
            } else if (fieldEntities.get(i).getFieldName().equals("trade") || fieldEntities.get(i).getFieldName().equals("agentTrade")) {
                // 行业 特判 按id匹配行业名称
                querySQL.append("(SELECT CT.NAME FROM CRM_TRADE CT WHERE CT.ID = ").append(tableReferredName).append(".")
                        .append(fieldEntities.get(i).getFieldDatabaseName()).append(") AS ")
                        .append(fieldEntities.get(i).getFieldDatabaseName());
            } else if (fieldEntities.get(i).getFieldName().equals("chargePerson")
                    || fieldEntities.get(i).getFieldName().equals("changePersonName")
                    || fieldEntities.get(i).getFieldName().equals("createPersonName")
                    || fieldEntities.get(i).getFieldName().equals("createDepartmentName")) {
                // 使用数据源配置中的名称字段
                String[] fromValue = fieldEntities.get(i).getDatasourceFromValue().split(",");
                // For person and department name fields, the first part of datasourceFromValue
                // names a text column on the main table. That column is read in place of the id
                // column but keeps the id column's alias, so the row shows the name under the
                // field's key.
                querySQL.append(tableReferredName).append(".").append(fromValue[0]).append(" AS ")
                        .append(fieldEntities.get(i).getFieldDatabaseName());
            } else if (fieldEntities.get(i).getFieldName().equals("ownDepartment")) {
                // 所属部门 同时查询部门id
                String[] fromValue = fieldEntities.get(i).getDatasourceFromValue().split(",");
                // The department name goes under the field's key as above, and the raw
                // OWN_DEPARTMENT id is added as DEPARTMENT_ID; getAbnormalDataList later copies
                // DEPARTMENT_ID into each row's "ownDepartment" entry.
                querySQL.append(tableReferredName).append(".").append(fromValue[0]).append(" AS ")
                        .append(fieldEntities.get(i).getFieldDatabaseName());
                querySQL.append(", ").append(tableReferredName).append(".").append("OWN_DEPARTMENT AS DEPARTMENT_ID");
            } else if (fieldEntities.get(i).getFieldName().equals("customerStageId")) {
                // The stage name subquery refers to the literal alias CO instead of
                // tableReferredName. That alias is the initials of a table name such as
                // CRM_OPPORTUNITY, so the subquery only resolves against such a table.
                querySQL.append("(SELECT COS.CUSTOMER_STAGE_NAME FROM CRM_OPPORTUNITY_STAGE COS WHERE COS.CUSTOMER_STAGE_ID = CO.CUSTOMER_STAGE_ID ) AS ")
                        .append(fieldEntities.get(i).getFieldDatabaseName());
            } else if (fieldEntities.get(i).getFieldName().equals("stageProcessId")) {
                // 跨表 查询阶段流程名
                querySQL.append("(SELECT CSP.PROCESS_NAME FROM CRM_STAGE_PROCESS CSP WHERE CSP.STAGE_PROCESS_ID = co.STAGE_PROCESS_ID) AS ")
                        .append(fieldEntities.get(i).getFieldDatabaseName());
            } else if (fieldEntities.get(i).getFieldName().equals("campaignName")) {
                // Campaign names come from a lookup table: part 0 of datasourceFromValue is the
                // table, part 1 is its key column, and fuzzyMatchingField is the column shown.
                String[] fromValue = fieldEntities.get(i).getDatasourceFromValue().split(",");
                // With parts "T,K", fuzzy field N and alias co, this builds "(SELECT s.N FROM T s
                // WHERE s.K = co.<db name>) AS <db name>".
                querySQL.append("(SELECT s.").append(fieldEntities.get(i).getFuzzyMatchingField()).append(" FROM ")
                        .append(fromValue[0]).append(" s WHERE s.")
                        .append(fromValue[1]).append(" = ")
                        .append(tableReferredName).append(".")
                        .append(fieldEntities.get(i).getFieldDatabaseName())
                        .append(") AS ").append(fieldEntities.get(i).getFieldDatabaseName());
            } else if (fieldEntities.get(i).getTargetType().equals("2")
                    && fieldEntities.get(i).getFieldName().equals("customerReferredName")) {
            	// 客户简称 跨表 查询crm_customer
                querySQL.append("(SELECT CUSTOMER_REFERRED_NAME FROM CRM_CUSTOMER WHERE ")
                        .append(tableReferredName).append(".").append("CUSTOMER_ID").append(" = CUSTOMER_ID) AS ")
                        .append(fieldEntities.get(i).getFieldDatabaseName());
            } else if (fieldEntities.get(i).getTargetType().equals("2") && fieldEntities.get(i).getFieldName().equals("agentName")) {
                // 商机所属代理商 跨表查询代理商名称
                String[] fromValue = fieldEntities.get(i).getDatasourceFromValue().split(",");
                // Same lookup-table pattern as the campaign branch, used only for the opportunity
                // target (type "2"); it reads the agent's name in place of its stored id.
                querySQL.append("(SELECT s.").append(fieldEntities.get(i).getFuzzyMatchingField()).append(" FROM ")
                        .append(fromValue[0]).append(" s WHERE s.").append(fromValue[1]).append(" = ")
                        .append(tableReferredName).append(".").append(fieldEntities.get(i).getFieldDatabaseName()).append(") AS ")
                        .append(fieldEntities.get(i).getFieldDatabaseName());
            } else if ("3".equals(fieldEntities.get(i).getConditionType()) && "1".equals(fieldEntities.get(i).getDatasourceFromType())) {
                // 下拉单选和多选展示时增加翻译
                querySQL.append("(SELECT s.LABEL FROM SYS_DICT_SINGLE s LEFT JOIN SYS_DICT_TYPE t ON t.TYPE_ID = s.TYPE_ID WHERE s.VALUE = ").append(tableReferredName).append(".").append(fieldEntities.get(i).getFieldDatabaseName())
                        .append(" AND t.TYPE_NAME = '").append(fieldEntities.get(i).getDatasourceFromValue()).append("') AS ").append(fieldEntities.get(i).getFieldDatabaseName());
            } else {
                // Plain columns are appended as alias.column with no AS, so the result key is the
                // bare column name, which is the field's database name.
                querySQL.append(tableReferredName).append(".").append(fieldEntities.get(i).getFieldDatabaseName());
            }
        }
        // 隐藏的负责人id字段
        if ("17".equals(dto.getTargetType())) {
            // Agents (type "17") keep the responsible person in CHARGE_PERSON and every other
            // target keeps it in CHARGE_PERSON_ID. Both are exposed under the one alias
            // HIDDEN_CHARGE_PERSON_ID, so readers of the result see a single key.
            querySQL.append(", ").append(tableReferredName).append(".").append("CHARGE_PERSON").append(" AS ")
                    .append("HIDDEN_CHARGE_PERSON_ID");
        } else {
            querySQL.append(", ").append(tableReferredName).append(".").append("CHARGE_PERSON_ID").append(" AS ")
                    .append("HIDDEN_CHARGE_PERSON_ID");
        }
        // The table comes from the dictionary label and is aliased with its initials. The WHERE
        // opened here receives the non-deleted filter and then the condition equation, so the
        // equation must not be empty.
        querySQL.append(" FROM ").append(tableName).append(" ").append(tableReferredName).append(" WHERE ");
        // 商机额外过滤流程状态
        if ("2".equals(dto.getTargetType())) {
            // Opportunities must also have PROCESS_STATE '1'. These filters sit in their own
            // brackets, ANDed before the bracketed condition equation.
            querySQL.append("(").append(tableReferredName).append(".DEL_FLAG = '0' AND ").append(tableReferredName)
                    .append(".PROCESS_STATE = '1') AND ");
        } else {
            querySQL.append("(").append(tableReferredName).append(".DEL_FLAG = '0') AND ");
        }
        // The tree is stored as JSON so it can be shown again when the rule is opened. A
        // serialization error is only printed, and saving continues without the JSON.
        ConditionEntity condition = dto.getConditionRelationObject();
        ObjectMapper mapper = new ObjectMapper();
        try {
            ruleEntity.setConditionRelation(mapper.writeValueAsString(condition));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The helper tags every leaf with a generated node id and returns the leaves plus a
        // bracketed equation that uses those ids as placeholders. The ids live only within this
        // call; what is stored is the equation after substitution.
        Map<String, Object> configMap = analysisConditionRelationTree(condition);
        List<ConditionEntity> conditionEntityList = (List<ConditionEntity>) configMap.get("conditionList");
        StringBuffer equation = (StringBuffer) configMap.get("equation");
        // 拼接SQL
        for (ConditionEntity conditionEntity : conditionEntityList) {
            // Each leaf becomes a SQL fragment that replaces its placeholder in place. For
            // equation "((N1) AND (N2))" and leaves cc.AGE > 3 and cc.NAME = 'x', the result is
            // "((cc.AGE > 3) AND (cc.NAME = 'x'))".
            StringBuffer sql = generateSQL(conditionEntity, tableReferredName);
            int index = equation.indexOf(conditionEntity.getNodeId());
            // A placeholder that can't be found leaves the equation unchanged for that leaf.
            if (index != -1) {
                int lengthToDelete = conditionEntity.getNodeId().length();
                equation.delete(index, index + lengthToDelete);
                equation.insert(index, sql);
            }
        }
        // The equation closes the WHERE clause. Permission, ignore, search and ordering fragments
        // are appended after it at read time and are never stored.
        querySQL.append(equation);
        ruleEntity.setRuleQuerySql(querySQL.toString());
        try {
            // The finished SQL is run once, without paging, as a syntax and column check, and any
            // failure becomes a generic save error. HussarException passes out of a method that
            // declares no checked exceptions, so Spring's default rollback undoes the deletes and
            // inserts above.
            dataMonitorRuleMapper.selectAbnormalDataList(querySQL.toString(), null);
        } catch (Exception e) {
            throw new HussarException("保存失败，请检查配置项");
        }
        // 保存推送范围部分数据
        AbnormalPushScopeDto abnormalPushScopeDto = dto.getAbnormalPushScope();
        // The push scope is optional. Without it neither push rows nor templates are written, and
        // pushText keeps whatever the copy set.
        if (ToolUtil.isNotEmpty(abnormalPushScopeDto)) {
            // 保存推送方式
            ruleEntity.setPushText(abnormalPushScopeDto.getPushText());
            // Every push row gets a new push id, the rule id as typeId and the rule id's string
            // form as templateKey, which is the key later used to read and delete the rows.
            // Business types 1, 2 and 3 mark user, department and role rows.
            List<MessagePushDto> dtoList = new ArrayList<>();
            // 人员
            List<Map<String, Object>> pushPersonMapList = abnormalPushScopeDto.getPersonList();
            // Each person map must carry "userId" and "userName" as strings; any other value type
            // fails the cast.
            if (ToolUtil.isNotEmpty(pushPersonMapList)) {
                for (Map<String, Object> map : pushPersonMapList) {
                    MessagePushDto messagePushDto = new MessagePushDto();
                    messagePushDto.setPushId(CommonUtills.generateAssignId());
                    messagePushDto.setTypeId(ruleEntity.getRuleId());
                    messagePushDto.setTemplateKey(ruleEntity.getRuleId().toString());
                    // 1 人员
                    messagePushDto.setBusinessType("1");
                    messagePushDto.setBusinessId((String) map.get("userId"));
                    messagePushDto.setCreator(user.getUserId().toString());
                    // Timestamps are stored as "yyyy-MM-dd HH:mm:ss" text, formatted anew for each
                    // row.
                    messagePushDto.setCreateTime(
                            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(LocalDateTime.now()));
                    messagePushDto.setLastEditor(user.getUserId().toString());
                    messagePushDto.setLastTime(
                            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(LocalDateTime.now()));
                    messagePushDto.setBusinessName((String) map.get("userName"));
                    dtoList.add(messagePushDto);
                }
            }
            // 部门
            List<Map<String, Object>> pushDeptMapList = abnormalPushScopeDto.getDeptList();
            // Department maps supply "organId" and "organName"; viewMonitorRuleConfig returns the
            // same data under these keys.
            if (ToolUtil.isNotEmpty(pushDeptMapList)) {
                for (Map<String, Object> map : pushDeptMapList) {
                    MessagePushDto messagePushDto = new MessagePushDto();
                    messagePushDto.setPushId(CommonUtills.generateAssignId());
                    messagePushDto.setTypeId(ruleEntity.getRuleId());
                    messagePushDto.setTemplateKey(ruleEntity.getRuleId().toString());
                    // 2 部门
                    messagePushDto.setBusinessType("2");
                    messagePushDto.setBusinessId((String) map.get("organId"));
                    messagePushDto.setCreator(user.getUserId().toString());
                    messagePushDto.setCreateTime(
                            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(LocalDateTime.now()));
                    messagePushDto.setLastEditor(user.getUserId().toString());
                    messagePushDto.setLastTime(
                            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(LocalDateTime.now()));
                    messagePushDto.setBusinessName((String) map.get("organName"));
                    dtoList.add(messagePushDto);
                }
            }
            // 角色
            List<Map<String, Object>> pushRoleMapList = abnormalPushScopeDto.getRoleList();
            // Role maps supply "roleId" and "roleName", again the keys viewMonitorRuleConfig
            // returns.
            if (ToolUtil.isNotEmpty(pushRoleMapList)) {
                for (Map<String, Object> map : pushRoleMapList) {
                    MessagePushDto messagePushDto = new MessagePushDto();
                    messagePushDto.setPushId(CommonUtills.generateAssignId());
                    messagePushDto.setTypeId(ruleEntity.getRuleId());
                    messagePushDto.setTemplateKey(ruleEntity.getRuleId().toString());
                    // 3 角色
                    messagePushDto.setBusinessType("3");
                    messagePushDto.setBusinessId((String) map.get("roleId"));
                    messagePushDto.setCreator(user.getUserId().toString());
                    messagePushDto.setCreateTime(
                            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(LocalDateTime.now()));
                    messagePushDto.setLastEditor(user.getUserId().toString());
                    messagePushDto.setLastTime(
                            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(LocalDateTime.now()));
                    messagePushDto.setBusinessName((String) map.get("roleName"));
                    dtoList.add(messagePushDto);
                }
            }
            // 枚举
            List<Map<String, Object>> pushEnumList = abnormalPushScopeDto.getRoleEnum();
            // Enum entries store the map's "value" as the business type itself and set no business
            // id. pushMonitorMessage reads the codes "4", "5" and "6" as the record's responsible
            // person, creator and collaborators.
            if (ToolUtil.isNotEmpty(pushEnumList)) {
                for (Map<String, Object> map : pushEnumList) {
                    MessagePushDto messagePushDto = new MessagePushDto();
                    messagePushDto.setPushId(CommonUtills.generateAssignId());
                    messagePushDto.setTypeId(ruleEntity.getRuleId());
                    messagePushDto.setTemplateKey(ruleEntity.getRuleId().toString());
                    // 枚举
                    messagePushDto.setBusinessType((String) map.get("value"));
                    messagePushDto.setCreator(user.getUserId().toString());
                    messagePushDto.setCreateTime(
                            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(LocalDateTime.now()));
                    messagePushDto.setLastEditor(user.getUserId().toString());
                    messagePushDto.setLastTime(
                            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(LocalDateTime.now()));
                    messagePushDto.setBusinessName((String) map.get("label"));
                    dtoList.add(messagePushDto);
                }
            }
            // Push rows are inserted only when at least one recipient of any kind was given.
            if (ToolUtil.isNotEmpty(dtoList)) {
                messagePushService.insertMessagePushBatch(dtoList);
            }
            // 推送内容
            if (ToolUtil.isNotEmpty(dtoList)) {
                // Templates are written only alongside recipients: a web template with direction
                // "1", and a mobile template with direction "2" and a title. Both are keyed by the
                // rule id, with the target type as module id. viewMonitorRuleConfig and
                // pushMonitorMessage each need at least one row of each direction.
                List<MessageTemplateDto> messageTemplateDtoList = new ArrayList<>();
                // 推送平台
                MessageTemplateDto webDto = new MessageTemplateDto();
                MessageTemplateDto mobileDto = new MessageTemplateDto();
                webDto.setTemplateKey(ruleEntity.getRuleId().toString());
                webDto.setModuleId(ruleEntity.getTargetType());
                webDto.setMessageContent(dto.getPushTextWebContent());
                webDto.setPushDirection("1");
                mobileDto.setTemplateKey(ruleEntity.getRuleId().toString());
                mobileDto.setModuleId(ruleEntity.getTargetType());
                mobileDto.setMessageContent(dto.getPushTextMobileContent());
                mobileDto.setMessageTitle(dto.getPushTextMobileTitle());
                mobileDto.setPushDirection("2");
                messageTemplateDtoList = Arrays.asList(webDto, mobileDto);
                messageTemplateService.addMessageTemplateBatch(messageTemplateDtoList);
            }
        }

        LambdaUpdateWrapper<DataMonitorRuleEntity> updateWrapper = Wrappers.lambdaUpdate();
        // A null ignoreFlag throws here. With flag "0" the rule keeps no ignore cycle.
        // MyBatis-Plus leaves null entity fields out of updates by default, so the wrapper's set()
        // writes the NULL explicitly.
        if (ToolUtil.isNotEmpty(ruleEntity) && ruleEntity.getIgnoreFlag().equals("0")) {
            ruleEntity.setIgnoreCycle(null);
            updateWrapper.eq(DataMonitorRuleEntity::getRuleId, ruleEntity.getRuleId());
            updateWrapper.set(DataMonitorRuleEntity::getIgnoreCycle, null);
            // saveOrUpdate with a wrapper first tries an update matching this rule id and falls
            // back to saveOrUpdate(entity) when no row changed, so a new rule is still inserted on
            // this path.
            saveOrUpdate(ruleEntity, updateWrapper);
        } else {
            // 保存质量监控规则
            saveOrUpdate(ruleEntity);
        }

        // Returns true; every failure path above throws instead of returning false.
        return true;
    }

    /**
     * <p>
     * 取下划线分隔的各部分的首字母（小写）
     * </p>
     *
     */
    public StringBuffer getInitialLettersLowerCase(String input) {
        // 使用"_"分割输入字符串
        String[] parts = input.split("_");

        // 用于存储拼接的首字母
        StringBuffer sb = new StringBuffer();

        // 遍历分割后的部分并获取首字母
        for (String part : parts) {
            // Empty parts, from doubled or leading underscores, are skipped: "CRM_CUSTOMER" gives
            // "cc", "CRM_OPPORTUNITY" gives "co" and "CRM__LEADS" gives "cl". Two tables with the
            // same initials share an alias, and the aliases hard-coded in getSearchParamsSql must
            // equal these results.
            if (part.length() > 0) { // 确保部分不为空
                // The returned buffer is appended straight into SQL by every caller, so it must
                // hold only the initials.
                sb.append(Character.toLowerCase(part.charAt(0))); // 将首字母转换为小写并追加到StringBuffer
            }
        }
        // 返回拼接的首字母
        return sb;
    }

    /**
     *
     * <p>
     * 解析条件关系树，获得条件列表和条件关系数列式
     * </p>
     *
     */
    public Map<String, Object> analysisConditionRelationTree(ConditionEntity rootCondition) {
        // 初始化返回结果
        Map<String, Object> resultMap = new HashMap<>();
        // 初始化节点列表
        List<ConditionEntity> conditionEntityList = new ArrayList<>();
        // 初始化队列
        Queue<ConditionEntity> queue = new LinkedList<>();
        // Walks the tree breadth-first from the root. A node with a fieldId is a leaf condition
        // and gets a fresh node id; a node without one only groups its children. The list comes
        // out in breadth-first order, which only decides the order in which placeholders are
        // replaced.
        queue.offer(rootCondition);
        while (!queue.isEmpty()) {
            ConditionEntity conditionEntity = queue.poll();
            if (ToolUtil.isNotEmpty(conditionEntity.getFieldId())) {
                conditionEntity.setNodeId(CommonUtills.generateAssignId());   // 生成节点Id
                conditionEntityList.add(conditionEntity);
            }
            // The children of every node are queued, so a node that has both a fieldId and
            // children contributes its own condition and its children's.
            if (ToolUtil.isNotEmpty(conditionEntity.getChildren())) {
                for (ConditionEntity child : conditionEntity.getChildren()) {
                    queue.offer(child);
                }
            }
        }
        resultMap.put("conditionList", conditionEntityList);
        // 初始化用于表示条件关系的括号数列式字符串
        StringBuffer equation = new StringBuffer();
        // The equation is built only after the walk, because conditionTreeDP writes the node ids
        // assigned above; the same buffer object is returned.
        equation = conditionTreeDP(rootCondition, equation);  // 给字符串拼接括号等
        resultMap.put("equation", equation);
        return resultMap;
    }

    /**
     *
     * <p>
     * 递归给节点加上括号及其连接词
     * </p>
     *
     */
    private StringBuffer conditionTreeDP(ConditionEntity condition, StringBuffer equation) {
        // Every node becomes "(" + its children + its own placeholder + ")", followed by its
        // relation, which joins it to the next sibling. For a root with leaf A (relation AND) and
        // leaf B, the output is "((A) AND (B))".
        equation.append("(");
        // Every node, leaves included, must carry a non-null children list; this loop has no empty
        // check, unlike the walk above.
        for (ConditionEntity child : condition.getChildren()) {
            equation = conditionTreeDP(child, equation);
        }
        if (ToolUtil.isNotEmpty(condition.getFieldId())) {
            equation.append(condition.getNodeId());
        }
        equation.append(")");
        if (ToolUtil.isNotEmpty(condition.getRelation())) {
            String relation = condition.getRelation().trim();
            // Only AND or OR are accepted, in any case and with surrounding spaces trimmed;
            // anything else fails the save with the generic message. A relation on the last
            // sibling leaves a dangling operator, which the test query then rejects.
            if (!"AND".equalsIgnoreCase(relation) && !"OR".equalsIgnoreCase(relation)) {
                throw new HussarException("保存失败，请检查配置项");
            }
            equation.append(" ").append(relation.toUpperCase()).append(" ");
        }
        return equation;
    }

    /**
     *
     * <p>
     * 根据单个条件生成SQL片段
     * </p>
     *
     */
    private StringBuffer generateSQL(ConditionEntity condition, StringBuffer tableReferredName) {
        // Loads the field definition by the condition's fieldId, which must parse as a long. Field
        // type "1" compares a main-table value using the operators of its condition type, and type
        // "2" compares a count of related rows. The fragment has no outer brackets; the
        // placeholder's brackets in the equation keep fragments like "X IS NULL OR X = ''" from
        // binding to neighbouring conditions.
        DataMonitorFieldEntity dataMonitorFieldEntity = dataMonitorFieldService.getOne(
                new LambdaQueryWrapper<DataMonitorFieldEntity>().eq(DataMonitorFieldEntity::getFieldId,
                        Long.parseLong(condition.getFieldId())));
        StringBuffer sqlStr = new StringBuffer();
        String value1 = condition.getValue1();
        String value2 = condition.getValue2();
        // A null fieldType throws here. A fieldType other than "1" or "2" yields an empty
        // fragment, leaving "()" for the test query to reject.
        if (dataMonitorFieldEntity.getFieldType().equals("1")) {
            List<DicSingle> dicSingleList = new ArrayList<>();
            DicSingle dicSingle = new DicSingle();
            // conditionType picks the dictionary of allowed match codes. In every branch, get(0)
            // throws when the condition's match code is missing from that dictionary.
            switch (dataMonitorFieldEntity.getConditionType()) {
                case "1":
                    // 数值
                    dicSingleList = sysDicRefService.getDictByType("numerical_field_condition");
                    dicSingle = dicSingleList.stream().filter(dic -> dic.getValue().equals(condition.getMatch()))
                            .collect(Collectors.toList()).get(0);
                    // Numeric values are normalised through BigDecimal before use: " 007.50 "
                    // becomes "7.50" and "1e3" becomes "1000". A non-numeric value throws, while
                    // null or blank passes through for the null checks, which don't read it.
                    value1 = toNumericLiteral(value1);
                    value2 = toNumericLiteral(value2);
                    // The case labels are the dictionary values themselves, so a match code
                    // present in the dictionary but not listed here adds nothing to the fragment.
                    switch (dicSingle.getValue()) {
                        case "1":
                            // 等于
                            sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" = ").append(value1);
                            break;

                        case "2":
                            // 不等于
                            sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" != ").append(value1);
                            break;

                        case "3":
                            // 大于
                            sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" > ").append(value1);
                            break;

                        case "4":
                            // 小于
                            sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" < ").append(value1);
                            break;

                        case "5":
                            // 大于或等于
                            sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" >= ").append(value1);
                            break;

                        case "6":
                            // 小于或等于
                            sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" <= ").append(value1);
                            break;

                        case "7":
                            // 非空
                            sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" IS NOT NULL");
                            break;

                        case "8":
                            // 空
                            sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" IS NULL");
                            break;

                        // Both bounds are inclusive: values 10 and 20 give "col >= 10 AND col <=
                        // 20".
                        case "9":
                            // 区间
                            sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" >= ").append(value1).append(" AND ").append(tableReferredName).append(".")
                                    .append(dataMonitorFieldEntity.getFieldDatabaseName()).append(" <= ").append(value2);
                            break;

                        default:
                            break;
                    }
                    break;

                case "2":
                    // 文本
                    dicSingleList = sysDicRefService.getDictByType("text_field_condition");
                    dicSingle = dicSingleList.stream().filter(dic -> dic.getValue().equals(condition.getMatch()))
                            .collect(Collectors.toList()).get(0);
                    // The compared expression is the follow-up content subquery, the customer
                    // short-name subquery on opportunities, or the plain column, matching how the
                    // SELECT reads these fields.
                    StringBuffer fieldStr = new StringBuffer("");
                    if (dataMonitorFieldEntity.getFieldName().equals("recordContent")) {
                        // 跟进记录 特判
                        String[] fromValue = dataMonitorFieldEntity.getDatasourceFromValue().split(",");
                        fieldStr.append("(SELECT RECORD_CONTENT FROM CRM_RECORD WHERE ").append(tableReferredName).append(".")
                                .append(fromValue[1])
                                .append(" = TYPE_ID AND DEL_FLAG = '0' AND PRODUCE_TYPE = '1' ORDER BY CREATE_TIME DESC LIMIT 1)");
                    } else if (dataMonitorFieldEntity.getTargetType().equals("2")
                    		&& dataMonitorFieldEntity.getFieldName().equals("customerReferredName")) {
                    	// 客户简称 跨表 查询crm_customer
                        fieldStr.append("(SELECT CUSTOMER_REFERRED_NAME FROM CRM_CUSTOMER WHERE ")
                                .append(tableReferredName).append(".").append("CUSTOMER_ID")
                                .append(" = CUSTOMER_ID)");
                    } else {
                        fieldStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName());
                    }
                    // Text values are escaped by doubling backslashes and single quotes before
                    // being quoted, so O'Neil is written as 'O''Neil'.
                    switch (dicSingle.getValue()) {
                        case "1":
                            // 等于
                            sqlStr.append(fieldStr).append(" = '").append(escapeSqlLiteral(value1)).append("'");
                            break;

                        case "2":
                            // 不等于
                            sqlStr.append(fieldStr).append(" != '").append(escapeSqlLiteral(value1)).append("'");
                            break;

                        case "3":
                            // 包含这些关键词
                            sqlStr.append(fieldStr).append(" LIKE '%").append(escapeSqlLiteral(value1)).append("%'");
                            break;

                        // For text, "not empty" means neither NULL nor the empty string, and
                        // "empty" accepts either.
                        case "4":
                            // 非空
                            sqlStr.append(fieldStr).append(" IS NOT NULL AND ").append(fieldStr).append(" != ''");
                            break;

                        case "5":
                            // 空
                            sqlStr.append(fieldStr).append(" IS NULL OR ").append(fieldStr).append(" = ''");
                            break;

                        // The first and last characters of the value are stripped as delimiters:
                        // "/^A.*$/" becomes "^A.*$". A value shorter than two characters yields an
                        // empty pattern. REGEXP and NOT REGEXP are MySQL operators.
                        case "6":
                            // 符合正则表达式
                            String regexpStrMatch = "";
                            if (value1 != null && value1.length() >= 2) {
                                regexpStrMatch = value1.substring(1, value1.length() - 1);
                            }
                            sqlStr.append(fieldStr).append(" REGEXP '").append(escapeSqlLiteral(regexpStrMatch)).append("'");
                            break;

                        case "7":
                            // 不符合正则表达式
                            String regexpStr = "";
                            if (value1 != null && value1.length() >= 2) {
                                regexpStr = value1.substring(1, value1.length() - 1);
                            }
                            sqlStr.append(fieldStr).append(" NOT REGEXP '").append(escapeSqlLiteral(regexpStr)).append("'");
                            break;

                        default:
                            break;
                    }
                    break;

                case "3":
                	// 下拉选项
                    if ("16".equals(dataMonitorFieldEntity.getDatasourceFromType()) && StringUtil.isNotBlank(value1)) {
                        // 行业 同时匹配所选行业的子级
                        List<String> list = Arrays.asList(value1.split(","));
                        // Trade dropdowns (datasource type "16") add to the chosen trade ids every
                        // id returned as their children. The set removes duplicates but does not
                        // keep the selection order, so value1 becomes e.g. "T1,T3,T2".
                        List<TradeApiVo> tradeApiVoList = tradeApiService.childrenList(list);
                        Set<String> trades = tradeApiVoList.stream().map(TradeApiVo::getId).collect(Collectors.toSet());
                        trades.addAll(list);
                        value1 = String.join(",", trades);
                    }
                    dicSingleList = sysDicRefService.getDictByType("enum_field_condition");
                    dicSingle = dicSingleList.stream().filter(dic -> dic.getValue().equals(condition.getMatch()))
                            .collect(Collectors.toList()).get(0);
                    // value1 is escaped once here, before it is split, so every piece used below
                    // is already escaped.
                    value1 = escapeSqlLiteral(value1);
                    switch (dicSingle.getValue()) {
                        // Equality has two special fields. Customer stage matches through
                        // STAGE_NAME_VALUE in the stage table. Deal state puts each customer in a
                        // bucket by its count of non-deleted opportunities (0 → 1, 1 → 2, more →
                        // 3) and compares the bucket with value1, so a customer with two
                        // opportunities is in bucket 3.
                        case "1":
                            // 等于
                            if (dataMonitorFieldEntity.getFieldName().equals("customerStageId")) {
                                // 特判-客户阶段 按阶段名称值匹配
                                sqlStr.append(tableReferredName).append(".")
                                        .append(dataMonitorFieldEntity.getFieldDatabaseName()).append(" IN (")
                                        .append("SELECT CUSTOMER_STAGE_ID FROM CRM_OPPORTUNITY_STAGE WHERE STAGE_NAME_VALUE = '")
                                        .append(value1).append("')");
                            } else if (dataMonitorFieldEntity.getFieldName().equals("dealStates")) {
                                // 特判- 客户成交状态 按关联商机数量判断
                                sqlStr.append(tableReferredName).append(".").append("CUSTOMER_ID ").append(" IN (")
                                        .append("select win.CUSTOMER_ID from(")
                                        .append(" SELECT (case when COUNT(OPPORTUNITY_ID) = 0 then 1 when COUNT(OPPORTUNITY_ID) = 1 then 2 else 3 end )")
                                        .append("winAmount, cc1.CUSTOMER_ID FROM crm_customer cc1 left join CRM_OPPORTUNITY CO on co.customer_id = cc1.customer_id ")
                                        .append("and CO.DEL_FLAG = '0' LEFT JOIN CRM_OPPORTUNITY_STAGE COS ON COS.CUSTOMER_STAGE_ID = ")
                                        .append("CO.CUSTOMER_STAGE_ID AND COS.STAGE_TYPE = '20' GROUP BY cc1.CUSTOMER_ID) win where win.winAmount = '")
                                        .append(value1).append("')");
                            } else {
                                // Other dropdowns compare the whole stored text with the quoted
                                // value.
                                sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                        .append(" = '").append(value1).append("'");
                            }
                            break;

                        // Not-equal mirrors equality: NOT IN for stages, and for deal state the
                        // customers whose bucket differs from value1.
                        case "2":
                            // 不等于
                            if (dataMonitorFieldEntity.getFieldName().equals("customerStageId")) {
                                // 特判-客户阶段 按阶段名称值匹配
                                sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                        .append(" NOT IN (").append("SELECT CUSTOMER_STAGE_ID FROM CRM_OPPORTUNITY_STAGE WHERE " +
                                                "STAGE_NAME_VALUE = '").append(value1).append("')");
                            } else if (dataMonitorFieldEntity.getFieldName().equals("dealStates")) {
                                // 特判- 客户成交状态 按关联商机数量判断
                                sqlStr.append(tableReferredName).append(".").append("CUSTOMER_ID ").append(" IN (")
                                        .append("select win.CUSTOMER_ID from(")
                                        .append(" SELECT (case when COUNT(OPPORTUNITY_ID) = 0 then 1 when COUNT(OPPORTUNITY_ID) = 1 then 2 else 3 end )")
                                        .append("winAmount, cc1.CUSTOMER_ID FROM crm_customer cc1 left join CRM_OPPORTUNITY CO on co.customer_id = cc1.customer_id ")
                                        .append("and CO.DEL_FLAG = '0' LEFT JOIN CRM_OPPORTUNITY_STAGE COS ON COS.CUSTOMER_STAGE_ID = ")
                                        .append("CO.CUSTOMER_STAGE_ID AND COS.STAGE_TYPE = '20' GROUP BY cc1.CUSTOMER_ID) win where win.winAmount != '")
                                        .append(value1).append("')");
                            } else {
                                sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                        .append(" != '").append(value1).append("'");
                            }
                            break;

                        // For "contains any", customer stage quotes each value into an IN list
                        // ("A,B" → 'A','B'), and deal state needs numeric buckets. Other fields OR
                        // together substring tests on the stored text, so stored "A,B" with values
                        // "B,C" matches through INSTR(col,'B') > 0.
                        case "3":
                            // 包含这些选项
                            if (dataMonitorFieldEntity.getFieldName().equals("customerStageId")) {
                                // 特判-客户阶段 按阶段名称值匹配
                                List<String> enumIdList = Arrays.stream(value1.split(","))
                                        .collect(Collectors.toList());
                                String enumId = enumIdList.stream().map(s -> "'" + s + "'")
                                        .collect(Collectors.joining(","));
                                sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                        .append(" IN (")
                                        .append("SELECT CUSTOMER_STAGE_ID FROM CRM_OPPORTUNITY_STAGE WHERE STAGE_NAME_VALUE IN (")
                                        .append(enumId).append("))");
                            } else if (dataMonitorFieldEntity.getFieldName().equals("dealStates")) {
                                // toIdList parses every bucket as a long, so "1, 3" becomes "1,3"
                                // and a non-numeric value throws.
                                sqlStr.append(tableReferredName).append(".").append("CUSTOMER_ID").append(" IN (").append("select ")
                                        .append("win.CUSTOMER_ID from( SELECT (case when COUNT(OPPORTUNITY_ID) = 0 then 1 when COUNT(OPPORTUNITY_ID) ")
                                        .append("= 1 then 2 else 3 end )winAmount, cc1.CUSTOMER_ID FROM crm_customer cc1 left join CRM_OPPORTUNITY CO on co.customer_id = ")
                                        .append("cc1.customer_id and CO.DEL_FLAG = '0' LEFT JOIN CRM_OPPORTUNITY_STAGE COS ON COS.CUSTOMER_STAGE_ID = ")
                                        .append("CO.CUSTOMER_STAGE_ID AND COS.STAGE_TYPE = '20' GROUP BY cc1.CUSTOMER_ID) win where win.winAmount IN (")
                                        .append(toIdList(value1)).append("))");
                            } else {
                                List<String> enumIdList = Arrays.stream(value1.split(","))
                                        .collect(Collectors.toList());
                                for (int i = 0; i < enumIdList.size(); i++) {
                                    if (i != 0) {
                                        sqlStr.append(" OR ");
                                    }
                                    sqlStr.append("INSTR(")
                                            .append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                            .append(", '").append(enumIdList.get(i))
                                            .append("') > 0");
                                }
                            }
                            break;

                        // "Contains none" is the AND of INSTR(...) = 0 tests, true only when no
                        // chosen value appears in the stored text.
                        case "4":
                            // 不包含这些选项
                            if (dataMonitorFieldEntity.getFieldName().equals("customerStageId")) {
                                // 特判-客户阶段 按阶段名称值匹配
                                List<String> enumIdList = Arrays.stream(value1.split(","))
                                        .collect(Collectors.toList());
                                String enumId = enumIdList.stream().map(s -> "'" + s + "'")
                                        .collect(Collectors.joining(","));
                                sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                        .append(" NOT IN (")
                                        .append("SELECT CUSTOMER_STAGE_ID FROM CRM_OPPORTUNITY_STAGE WHERE STAGE_NAME_VALUE IN (")
                                        .append(enumId).append("))");
                            } else if (dataMonitorFieldEntity.getFieldName().equals("dealStates")) {
                                sqlStr.append(tableReferredName).append(".").append("CUSTOMER_ID").append(" IN (").append("select ")
                                        .append("win.CUSTOMER_ID from( SELECT (case when COUNT(OPPORTUNITY_ID) = 0 then 1 when COUNT(OPPORTUNITY_ID) ")
                                        .append("= 1 then 2 else 3 end )winAmount, cc1.CUSTOMER_ID FROM crm_customer cc1 left join CRM_OPPORTUNITY CO on co.customer_id = ")
                                        .append("cc1.customer_id and CO.DEL_FLAG = '0' LEFT JOIN CRM_OPPORTUNITY_STAGE COS ON COS.CUSTOMER_STAGE_ID = ")
                                        .append("CO.CUSTOMER_STAGE_ID AND COS.STAGE_TYPE = '20' GROUP BY cc1.CUSTOMER_ID) win where win.winAmount NOT IN (")
                                        .append(toIdList(value1)).append("))");
                            } else {
                                List<String> enumIds = Arrays.stream(value1.split(","))
                                        .collect(Collectors.toList());
                                for (int i = 0; i < enumIds.size(); i++) {
                                    if (i != 0) {
                                        sqlStr.append(" AND ");
                                    }
                                    sqlStr.append("INSTR(").append(tableReferredName).append(".")
                                            .append(dataMonitorFieldEntity.getFieldDatabaseName())
                                            .append(", '").append(enumIds.get(i)).append("') = 0");
                                }
                            }
                            break;

                        // As with text, "not empty" rules out both NULL and the empty string.
                        case "5":
                            // 非空
                            sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" IS NOT NULL AND ").append(tableReferredName).append(".")
                                    .append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" != ''");
                            break;

                        case "6":
                            // 空
                            sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" IS NULL OR ").append(tableReferredName).append(".")
                                    .append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" = ''");
                            break;

                        default:
                            break;
                    }
                    break;

                case "4":
                    // 日期
                    dicSingleList = sysDicRefService.getDictByType("time_field_condition");
                    dicSingle = dicSingleList.stream().filter(dic -> dic.getValue().equals(condition.getMatch()))
                            .collect(Collectors.toList()).get(0);
                    // Date values are ISO local date-time strings read with LocalDateTime.parse,
                    // so a value without a time part throws; only the day part is used in the
                    // day-level comparisons.
                    LocalDateTime time1 = null, time2 = null;
                    switch (dicSingle.getValue()) {
                        // Both sides are reduced to a day, the column through DATE_FORMAT and
                        // STR_TO_DATE and the value through yyyy-MM-dd, so any time on that day
                        // counts as equal.
                        case "1":
                            // 等于该日期
                            time1 = LocalDateTime.parse(value1);
                            String timeStr1 = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(time1);
                            sqlStr.append("STR_TO_DATE(DATE_FORMAT(").append(tableReferredName).append(".")
                                    .append(dataMonitorFieldEntity.getFieldDatabaseName()).append(", '%Y-%m-%d'), '%Y-%m-%d'")
                                    .append(")").append(" = ").append("STR_TO_DATE('").append(timeStr1).append("', '%Y-%m-%d')");
                            break;

                        case "2":
                            // 不等于该日期
                            time1 = LocalDateTime.parse(value1);
                            String timeStr2 = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(time1);
                            sqlStr.append("STR_TO_DATE(DATE_FORMAT(").append(tableReferredName).append(".")
                                    .append(dataMonitorFieldEntity.getFieldDatabaseName()).append(", '%Y-%m-%d'), '%Y-%m-%d'")
                                    .append(")").append(" != ").append("STR_TO_DATE('").append(timeStr2).append("', '%Y-%m-%d')");
                            break;

                        case "3":
                            // 晚于该日期
                            time1 = LocalDateTime.parse(value1);
                            String timeStr3 = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(time1);
                            sqlStr.append("STR_TO_DATE(DATE_FORMAT(").append(tableReferredName).append(".")
                                    .append(dataMonitorFieldEntity.getFieldDatabaseName()).append(", '%Y-%m-%d'), '%Y-%m-%d'")
                                    .append(")").append(" > ").append("STR_TO_DATE('").append(timeStr3).append("', '%Y-%m-%d')");
                            break;

                        case "4":
                            // 早于该日期
                            time1 = LocalDateTime.parse(value1);
                            String timeStr4 = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(time1);
                            sqlStr.append("STR_TO_DATE(DATE_FORMAT(").append(tableReferredName).append(".")
                                    .append(dataMonitorFieldEntity.getFieldDatabaseName()).append(", '%Y-%m-%d'), '%Y-%m-%d'")
                                    .append(")").append(" < ").append("STR_TO_DATE('").append(timeStr4).append("', '%Y-%m-%d')");
                            break;

                        case "5":
                            // 非空
                            sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" IS NOT NULL");
                            break;

                        case "6":
                            // 空
                            sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" IS NULL");
                            break;

                        // Both ends are inclusive days, and value2 is required; a missing value2
                        // throws in the parse.
                        case "7":
                            // 日期区间
                            time1 = LocalDateTime.parse(value1);
                            String timeStr5 = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(time1);
                            time2 = LocalDateTime.parse(value2);
                            String timeStr6 = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(time2);
                            sqlStr.append("STR_TO_DATE(DATE_FORMAT(").append(tableReferredName).append(".")
                                    .append(dataMonitorFieldEntity.getFieldDatabaseName()).append(", '%Y-%m-%d'), '%Y-%m-%d'")
                                    .append(")").append(" >= ").append("STR_TO_DATE('").append(timeStr5).append("', '%Y-%m-%d')")
                                    .append(" AND ")
                                    .append("STR_TO_DATE(DATE_FORMAT(").append(tableReferredName).append(".")
                                    .append(dataMonitorFieldEntity.getFieldDatabaseName()).append(", '%Y-%m-%d'), '%Y-%m-%d'")
                                    .append(")").append(" <= ").append("STR_TO_DATE('").append(timeStr6).append("', '%Y-%m-%d')");
                            break;

                        // value1 is a whole number of days. successDate and endTime are compared
                        // by day with today minus that many days; other fields are compared to the
                        // second with NOW() minus that many days, so for 30 a time exactly 30 days
                        // and one second ago matches.
                        case "8":
                            // 早于若干天前
                            if (Arrays.asList("successDate", "endTime").contains(dataMonitorFieldEntity.getFieldName())) {
                                // Integer.parseInt rejects decimals and blanks, which fails the
                                // save.
                                int beforeDays = Integer.parseInt(value1);
                                String timeStr10 = "NOW() - INTERVAL '" + beforeDays + "' day";
                                sqlStr.append("STR_TO_DATE(DATE_FORMAT(").append(tableReferredName).append(".")
                                        .append(dataMonitorFieldEntity.getFieldDatabaseName()).append(", '%Y-%m-%d'), '%Y-%m-%d'")
                                        .append(")").append(" < ").append("DATE_FORMAT(").append(timeStr10).append(", '%Y-%m-%d')");

                            } else {
                                int beforeDays = Integer.parseInt(value1);
                                String timeStr10 = "NOW() - INTERVAL '" + beforeDays + "' day";
                                sqlStr.append("STR_TO_DATE(DATE_FORMAT(").append(tableReferredName).append(".")
                                        .append(dataMonitorFieldEntity.getFieldDatabaseName())
                                        .append(", '%Y-%m-%d %H:%i:%s'), '%Y-%m-%d %H:%i:%s'").append(")").append(" < ")
                                        .append("DATE_FORMAT(").append(timeStr10).append(", '%Y-%m-%d %H:%i:%s')");
                            }
                            break;

                        // Mirror of the previous case: later than NOW() plus value1 days, by day
                        // for successDate and endTime and to the second otherwise.
                        case "9":
                            // 晚于若干天后
                            if (Arrays.asList("successDate", "endTime").contains(dataMonitorFieldEntity.getFieldName())) {
                                int afterDays = Integer.parseInt(value1);
                                String timeStr10 = "NOW() + INTERVAL '" + afterDays + "' day";
                                sqlStr.append("STR_TO_DATE(DATE_FORMAT(").append(tableReferredName).append(".")
                                        .append(dataMonitorFieldEntity.getFieldDatabaseName()).append(", '%Y-%m-%d'), '%Y-%m-%d'")
                                        .append(")").append(" > ").append("DATE_FORMAT(").append(timeStr10).append(", '%Y-%m-%d')");

                            } else {
                                int afterDays = Integer.parseInt(value1);
                                String timeStr10 = "NOW() + INTERVAL '" + afterDays + "' day";
                                sqlStr.append("STR_TO_DATE(DATE_FORMAT(").append(tableReferredName).append(".")
                                        .append(dataMonitorFieldEntity.getFieldDatabaseName())
                                        .append(", '%Y-%m-%d %H:%i:%s'), '%Y-%m-%d %H:%i:%s'").append(")").append(" > ")
                                        .append("DATE_FORMAT(").append(timeStr10).append(", '%Y-%m-%d %H:%i:%s')");
                            }
                            break;

                        default:
                            break;
                    }
                    break;

                case "5":
                    // 部门
                    dicSingleList = sysDicRefService.getDictByType("dept_field_condition");
                    dicSingle = dicSingleList.stream().filter(dic -> dic.getValue().equals(condition.getMatch()))
                            .collect(Collectors.toList()).get(0);
                    // toIdList reduces the ids to bare numbers: " 12, 34" becomes "12,34".
                    // Equality and inequality quote the result as one value, while IN and NOT IN
                    // use it unquoted as a list.
                    value1 = toIdList(value1);
                    switch (dicSingle.getValue()) {
                        case "1":
                            // 等于
                            sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" = '").append(value1).append("'");
                            break;

                        case "2":
                            // 不等于
                            sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" != '").append(value1).append("'");
                            break;

                        case "3":
                            // 包含这些选项
                            sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" IN (").append(value1).append(")");
                            break;

                        case "4":
                            // 不包含这些选项
                            sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" NOT IN (").append(value1).append(")");
                            break;

                        case "5":
                            // 非空
                            sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" IS NOT NULL");
                            break;

                        case "6":
                            // 空
                            sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" IS NULL");
                            break;

                        // A department is invalid when its id has no non-deleted SYS_STRU row. For
                        // the own and creating department fields, a row also counts as invalid
                        // when its stored department name matches no non-deleted ORGAN_ALIAS.
                        case "7":
                            // 无效部门
                            if ("ownDepartment".equals(dataMonitorFieldEntity.getFieldName())) {
                                sqlStr.append("((select COUNT(*) FROM SYS_STRU WHERE STRU_ID = ")
                                        .append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                        .append(" AND DEL_FLAG = '0') = 0").append(" OR (select count(*) from SYS_STRU ")
                                        .append("WHERE ORGAN_ALIAS = ").append(tableReferredName).append(".OWN_DEPARTMENT_NAME")
                                        .append(" AND DEL_FLAG = '0') = 0").append(")");
                            } else if ("createDepartmentName".equals(dataMonitorFieldEntity.getFieldName())) {
                                sqlStr.append("((select COUNT(*) FROM SYS_STRU WHERE STRU_ID = ")
                                        .append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                        .append(" AND DEL_FLAG = '0') = 0").append(" OR (select count(*) from SYS_STRU ")
                                        .append("WHERE ORGAN_ALIAS = ").append(tableReferredName).append(".CREATE_DEPARTMENT_NAME")
                                        .append(" AND DEL_FLAG = '0') = 0").append(")");
                            } else {
                                sqlStr.append("(select COUNT(*) FROM SYS_STRU WHERE STRU_ID = ")
                                        .append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                        .append(" AND DEL_FLAG = '0') = 0");
                            }
                            break;

                        // True when the department id is not among the structure ids the
                        // responsible person belongs to in SYS_STRU_USER. Agents read the person
                        // from CHARGE_PERSON and other targets from CHARGE_PERSON_ID, as in the
                        // SELECT.
                        case "8":
                            // 负责人不属于该部门
                            String str;
                            if (dataMonitorFieldEntity.getTargetType().equals("17")) {
                                str = "CHARGE_PERSON";
                            } else {
                                str = "CHARGE_PERSON_ID";
                            }
                            sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" NOT IN (select STRU_ID FROM SYS_STRU_USER WHERE ")
                                    .append(tableReferredName).append(".").append(str)
                                    .append(" = USER_ID)");
                            break;

                        default:
                            break;
                    }
                    break;

                case "6":
                    // 人员
                    dicSingleList = sysDicRefService.getDictByType("user_field_condition");
                    dicSingle = dicSingleList.stream().filter(dic -> dic.getValue().equals(condition.getMatch()))
                            .collect(Collectors.toList()).get(0);
                    // Person ids are reduced to bare numbers like department ids. "=" and "!="
                    // quote them as one value, and the list operators use them unquoted.
                    value1 = toIdList(value1);
                    switch (dicSingle.getValue()) {
                        case "1":
                            // 等于
                            sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" = '").append(value1).append("'");
                            break;

                        case "2":
                            // 不等于
                            sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" != '").append(value1).append("'");
                            break;

                        case "3":
                            // 包含这些选项
                            sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" IN (").append(value1).append(")");
                            break;

                        case "4":
                            // 不包含这些选项
                            sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" NOT IN (").append(value1).append(")");
                            break;

                        case "5":
                            // 非空
                            sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" IS NOT NULL");
                            break;

                        case "6":
                            // 空
                            sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" IS NULL");
                            break;

                        // Here value1 holds department ids, not user ids; the user must belong to
                        // at least one of those departments.
                        case "7":
                            // 属于这些部门的员工
                            sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" IN (SELECT USER_ID FROM SYS_STRU_USER WHERE STRU_ID IN (")
                                    .append(value1).append("))");
                            break;

                        // Matches users who belong to a structure whose alias equals the literal
                        // in the query or whose id is the fixed structure id given there; value1
                        // is not read.
                        case "8":
                            // 离职员工
                            sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" IN (SELECT USER_ID FROM SYS_STRU_USER ssu LEFT JOIN SYS_STRU ss ON ssu" +
                                            ".STRU_ID = ss.STRU_ID WHERE ss.ORGAN_ALIAS = '离职人员' OR ss.STRU_ID = 100122)");
                            break;

                        default:
                            break;
                    }
                    break;

                case "7":
                    // 关联相关
                    dicSingleList = sysDicRefService.getDictByType("relation_field_condition");
                    dicSingle = dicSingleList.stream().filter(dic -> dic.getValue().equals(condition.getMatch()))
                            .collect(Collectors.toList()).get(0);
                    // Both values are escaped, since keyword search reads value2 while the
                    // equality tests read value1.
                    value1 = escapeSqlLiteral(value1);
                    value2 = escapeSqlLiteral(value2);
                    switch (dicSingle.getValue()) {
                        case "1":
                            // 等于
                            sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" = '").append(value1).append("'");
                            break;

                        case "2":
                            // 不等于
                            sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" != '").append(value1).append("'");
                            break;

                        // Keyword search looks up matching ids in the related table: with
                        // datasourceFromValue "T,K", fuzzy field N and value2 "abc", it writes col
                        // IN (SELECT K FROM T WHERE N LIKE '%abc%').
                        case "3":
                            // 包含关键字
                            List<String> wordlist = Arrays.stream(dataMonitorFieldEntity.getDatasourceFromValue()
                                            .split(","))
                                    .collect(Collectors.toList());
                            sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" IN (SELECT ").append(wordlist.get(1)).append(" FROM ").append(wordlist.get(0))
                                    .append(" WHERE ").append(dataMonitorFieldEntity.getFuzzyMatchingField())
                                    .append(" LIKE '%").append(value2).append("%')");
                            break;

                        case "4":
                            // 非空
                            sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" IS NOT NULL");
                            break;

                        case "5":
                            // 空
                            sqlStr.append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                    .append(" IS NULL");
                            break;

                        default:
                            break;
                    }
                    break;

                // An unknown condition type adds nothing, leaving "()" in the equation, which the
                // test query then rejects.
                default:
                    break;
            }
        } else if (dataMonitorFieldEntity.getFieldType().equals("2")) {
            // 统计字段 按关联表中的记录数比较
            List<DicSingle> dicSingleList = sysDicRefService.getDictByType("numerical_field_condition");
            // Count fields reuse the numeric operator dictionary, so the match codes have the same
            // meaning as for numeric columns.
            DicSingle dicSingle = dicSingleList.stream().filter(dic -> dic.getValue().equals(condition.getMatch()))
                    .collect(Collectors.toList()).get(0);
            // Part 0 of datasourceFromValue names the related table, and part 1 the column in it
            // that points back at the main row.
            List<String> wordlist = Arrays.stream(dataMonitorFieldEntity.getDatasourceFromValue().split(","))
                    .collect(Collectors.toList());
            StringBuffer queryStr = new StringBuffer();
            // Values pass through BigDecimal as for numeric fields, so a non-numeric bound fails
            // the save.
            value1 = toNumericLiteral(value1);
            value2 = toNumericLiteral(value2);
            // queryStr adds the related rows' DEL_FLAG filter and closes the subquery bracket.
            // With alias cc, column CUSTOMER_ID, parts "T,K" and value 3, a fragment reads
            // "(SELECT COUNT(*) FROM T WHERE cc.CUSTOMER_ID = K AND DEL_FLAG = '0') > 3".
            if (!dataMonitorFieldEntity.getDatasourceFromType().equals("10")) {
                queryStr.append(" AND DEL_FLAG = '0')");
                switch (dicSingle.getValue()) {
                    case "1":
                        // 等于
                        sqlStr.append("(SELECT COUNT(*) FROM ").append(wordlist.get(0)).append(" WHERE ")
                                .append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                .append(" = ").append(wordlist.get(1)).append(queryStr).append(" = ").append(value1);
                        break;

                    case "2":
                        // 不等于
                        sqlStr.append("(SELECT COUNT(*) FROM ").append(wordlist.get(0)).append(" WHERE ")
                                .append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                .append(" = ").append(wordlist.get(1)).append(queryStr).append(" != ").append(value1);
                        break;

                    case "3":
                        // 大于
                        sqlStr.append("(SELECT COUNT(*) FROM ").append(wordlist.get(0)).append(" WHERE ")
                                .append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                .append(" = ").append(wordlist.get(1)).append(queryStr).append(" > ").append(value1);
                        break;

                    case "4":
                        // 小于
                        sqlStr.append("(SELECT COUNT(*) FROM ").append(wordlist.get(0)).append(" WHERE ")
                                .append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                .append(" = ").append(wordlist.get(1)).append(queryStr).append(" < ").append(value1);
                        break;

                    case "5":
                        // 大于或等于
                        sqlStr.append("(SELECT COUNT(*) FROM ").append(wordlist.get(0)).append(" WHERE ")
                                .append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                .append(" = ").append(wordlist.get(1)).append(queryStr).append(" >= ").append(value1);
                        break;

                    case "6":
                        // 小于或等于
                        sqlStr.append("(SELECT COUNT(*) FROM ").append(wordlist.get(0)).append(" WHERE ")
                                .append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                .append(" = ").append(wordlist.get(1)).append(queryStr).append(" <= ").append(value1);
                        break;

                    // For a count, "not empty" means at least one related row and "empty" means
                    // none.
                    case "7":
                        // 非空
                        sqlStr.append("(SELECT COUNT(*) FROM ").append(wordlist.get(0)).append(" WHERE ")
                                .append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                .append(" = ").append(wordlist.get(1)).append(queryStr).append(" > 0");
                        break;

                    case "8":
                        // 空
                        sqlStr.append("(SELECT COUNT(*) FROM ").append(wordlist.get(0)).append(" WHERE ")
                                .append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                .append(" = ").append(wordlist.get(1)).append(queryStr).append(" = 0");
                        break;

                    // A range repeats the count subquery once for each bound, both inclusive.
                    case "9":
                        // 区间
                        sqlStr.append("(SELECT COUNT(*) FROM ").append(wordlist.get(0)).append(" WHERE ")
                                .append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                .append(" = ").append(wordlist.get(1)).append(queryStr).append(" >= ").append(value1)
                                .append(" AND ")
                                .append("(SELECT COUNT(*) FROM ").append(wordlist.get(0)).append(" WHERE ")
                                .append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                .append(" = ").append(wordlist.get(1)).append(queryStr).append(" <= ").append(value2);
                        break;

                    default:
                        break;
                }
            } else {
                // 关联记录 统计CRM_RECORD_RELATION表
                queryStr.append(" AND DEL_FLAG = '0')");
                // Datasource type "10" counts rows of CRM_RECORD_RELATION instead of the table in
                // part 0, still joined on the column in part 1.
                switch (dicSingle.getValue()) {
                    case "1":
                        // 等于
                        sqlStr.append("(SELECT COUNT(*) FROM CRM_RECORD_RELATION WHERE ")
                                .append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                .append(" = ").append(wordlist.get(1)).append(queryStr).append(" = ").append(value1);
                        break;

                    case "2":
                        // 不等于
                        sqlStr.append("(SELECT COUNT(*) FROM CRM_RECORD_RELATION WHERE ")
                                .append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                .append(" = ").append(wordlist.get(1)).append(queryStr).append(" != ").append(value1);
                        break;

                    case "3":
                        // 大于
                        sqlStr.append("(SELECT COUNT(*) FROM CRM_RECORD_RELATION WHERE ")
                                .append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                .append(" = ").append(wordlist.get(1)).append(queryStr).append(" > ").append(value1);
                        break;

                    case "4":
                        // 小于
                        sqlStr.append("(SELECT COUNT(*) FROM CRM_RECORD_RELATION WHERE ")
                                .append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                .append(" = ").append(wordlist.get(1)).append(queryStr).append(" < ").append(value1);
                        break;

                    case "5":
                        // 大于或等于
                        sqlStr.append("(SELECT COUNT(*) FROM CRM_RECORD_RELATION WHERE ")
                                .append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                .append(" = ").append(wordlist.get(1)).append(queryStr).append(" >= ").append(value1);
                        break;

                    case "6":
                        // 小于或等于
                        sqlStr.append("(SELECT COUNT(*) FROM CRM_RECORD_RELATION WHERE ")
                                .append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                .append(" = ").append(wordlist.get(1)).append(queryStr).append(" <= ").append(value1);
                        break;

                    case "7":
                        // 非空
                        sqlStr.append("(SELECT COUNT(*) FROM CRM_RECORD_RELATION WHERE ")
                                .append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                .append(" = ").append(wordlist.get(1)).append(queryStr).append(" > 0");
                        break;

                    case "8":
                        // 空
                        sqlStr.append("(SELECT COUNT(*) FROM CRM_RECORD_RELATION WHERE ")
                                .append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                .append(" = ").append(wordlist.get(1)).append(queryStr).append(" = 0");
                        break;

                    case "9":
                        // 区间
                        sqlStr.append("(SELECT COUNT(*) FROM CRM_RECORD_RELATION WHERE ")
                                .append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                .append(" = ").append(wordlist.get(1)).append(queryStr).append(" >= ").append(value1)
                                .append(" AND ")
                                .append("(SELECT COUNT(*) FROM CRM_RECORD_RELATION  WHERE ")
                                .append(tableReferredName).append(".").append(dataMonitorFieldEntity.getFieldDatabaseName())
                                .append(" = ").append(wordlist.get(1)).append(queryStr).append(" <= ").append(value2);
                        break;

                    default:
                        break;
                }
            }
        }
        // The fragment is empty when fieldType is neither "1" nor "2".
        return sqlStr;
    }

    /**
     * <p>
     * 浏览质量监控规则详情
     * </p>
     *
     */
    @Override
    public DataMonitorRuleVo viewMonitorRuleConfig(Long ruleId) {
        // Loads the rule, copies it into the view object and rebuilds the parts stored in other
        // tables: display fields, push scope and template texts. These use the structures
        // saveOrUpdateMonitorRuleConfig reads, so the result can be sent back for saving.
        DataMonitorRuleEntity dataMonitorRuleEntity = getOne(
                new LambdaQueryWrapper<DataMonitorRuleEntity>().eq(DataMonitorRuleEntity::getRuleId, ruleId));
        DataMonitorRuleVo dataMonitorRuleVo = BeanUtil.copy(dataMonitorRuleEntity, DataMonitorRuleVo.class);
        // 获取展示字段
        List<TabulationFieldEntity> tabulationFieldEntities = tabulationFieldService.list(
                new LambdaQueryWrapper<TabulationFieldEntity>().eq(TabulationFieldEntity::getRuleId, ruleId)
                        .orderByAsc(TabulationFieldEntity::getOrderNum));
        // Display field ids come back in orderNum order, the order in which they were saved.
        dataMonitorRuleVo.setShowFields(
                tabulationFieldEntities.stream().map(TabulationFieldEntity::getFieldId).collect(Collectors.toList()));
        // 推送部分
        AbnormalPushScopeDto abnormalPushScopeDto = new AbnormalPushScopeDto();
        // The rows read for the rule's template key carry both recipient and template fields, and
        // a push id can repeat across rows. The full copy keeps every row for reading the two
        // templates below.
        List<MessagePushVo> messagePushVoList = messageTemplateService.getMessagePushList(ruleId.toString());
        List<MessagePushVo> messagePushVoList2 = new ArrayList<>(messagePushVoList);
        // Without push rows, the view gets no push scope and no template texts.
        if (ToolUtil.isNotEmpty(messagePushVoList)) {
        	// 去除重复数据
        	Map<String, MessagePushVo> uniqueMap = messagePushVoList.stream()
        	        .collect(Collectors.toMap(MessagePushVo::getPushId, Function.identity(), (existing, replacement) -> existing, LinkedHashMap::new));
        	messagePushVoList = new ArrayList<>(uniqueMap.values());
            // 推送人员信息
            List<MessagePushVo> personList = new ArrayList<>();
            List<MessagePushVo> deptList = new ArrayList<>();
            List<MessagePushVo> roleList = new ArrayList<>();
            List<MessagePushVo> enumList = new ArrayList<>();
            personList = messagePushVoList.stream().filter(item -> item.getBusinessType().equals("1")).collect(Collectors.toList());
            deptList = messagePushVoList.stream().filter(item -> item.getBusinessType().equals("2")).collect(Collectors.toList());
            roleList = messagePushVoList.stream().filter(item -> item.getBusinessType().equals("3")).collect(Collectors.toList());
            // After the rows just picked by the three filters are removed, every row left,
            // whatever its business type, counts as an enum recipient.
            messagePushVoList.removeAll(personList);
            messagePushVoList.removeAll(deptList);
            messagePushVoList.removeAll(roleList);
            enumList = messagePushVoList;
            List<Map<String, Object>> personMapList = new ArrayList<>();
            // The maps use the same keys the save path reads: userId/userName, organId/organName,
            // roleId/roleName, and label/value for enums.
            for (MessagePushVo pushEntity : personList) {
                Map<String, Object> map = new HashMap<>();
                map.put("userId", pushEntity.getBusinessId());
                map.put("userName", pushEntity.getBusinessName());
                personMapList.add(map);
            }
            abnormalPushScopeDto.setPersonList(personMapList);
            List<Map<String, Object>> deptMapList = new ArrayList<>();
            for (MessagePushVo pushEntity : deptList) {
                Map<String, Object> map = new HashMap<>();
                map.put("organId", pushEntity.getBusinessId());
                map.put("organName", pushEntity.getBusinessName());
                deptMapList.add(map);
            }
            abnormalPushScopeDto.setDeptList(deptMapList);
            List<Map<String, Object>> roleMapList = new ArrayList<>();
            for (MessagePushVo pushEntity : roleList) {
                Map<String, Object> map = new HashMap<>();
                map.put("roleId", pushEntity.getBusinessId());
                map.put("roleName", pushEntity.getBusinessName());
                roleMapList.add(map);
            }
            abnormalPushScopeDto.setRoleList(roleMapList);
            List<Map<String, Object>> enumMapList = new ArrayList<>();
            for (MessagePushVo pushEntity : enumList) {
                Map<String, Object> map = new HashMap<>();
                map.put("label", pushEntity.getBusinessName());
                // An enum row's business type is its enum value, mirroring how it was saved.
                map.put("value", pushEntity.getBusinessType());
                enumMapList.add(map);
            }
            abnormalPushScopeDto.setRoleEnum(enumMapList);
            abnormalPushScopeDto.setPushText(dataMonitorRuleEntity.getPushText());
            dataMonitorRuleVo.setAbnormalPushScope(abnormalPushScopeDto);
            // 推送内容
            MessagePushVo pushVo = messagePushVoList2.stream()
                    .filter(vo -> vo.getPushDirection().equals("1")).collect(Collectors.toList()).get(0);
            // The first row with direction "1" supplies the web text, and the first with direction
            // "2" supplies the mobile text and title; get(0) throws when either direction is
            // missing.
            dataMonitorRuleVo.setPushTextWebContent(pushVo.getMessageContent());
            pushVo = messagePushVoList2.stream()
                    .filter(vo -> vo.getPushDirection().equals("2")).collect(Collectors.toList()).get(0);
            dataMonitorRuleVo.setPushTextMobileContent(pushVo.getMessageContent());
            dataMonitorRuleVo.setPushTextMobileTitle(pushVo.getMessageTitle());
        }
        return dataMonitorRuleVo;
    }

    /**
     * <p>
     * 查询质量监控规则列表
     * </p>
     *
     */
    @Override
    public Page<DataMonitorRuleVo> selectMonitorRuleList(DataMonitorRuleDto dto) {
        // The page object from the DTO goes to the mapper for paging and then receives the
        // returned rows as its records.
        Page<DataMonitorRuleVo> page = dto.getPage();
        List<DataMonitorRuleVo> list = dataMonitorRuleMapper.selectDataMonitorRuleList(dto, page);
        page.setRecords(list);
        return page;
    }

    /**
     * <p>
     * 修改数据质量监控状态
     * </p>
     *
     */
    @Override
    public Boolean updateMonitorRuleState(DataMonitorRuleDto dto) {
        // Updates the rule row whose id is copied from the DTO; which columns change depends on
        // the fields the DTO carries.
        DataMonitorRuleEntity dataMonitorRuleEntity = BeanUtil.copy(dto, DataMonitorRuleEntity.class);
        return updateById(dataMonitorRuleEntity);
    }

    /**
     * <p>
     * 删除质量监控
     * </p>
     *
     */
    @Override
    public Boolean deleteMonitorRuleByRuleId(List<String> ruleIdList) {
        // Deletes rule rows by id through the base service and returns its success flag.
        return removeByIds(ruleIdList);
    }

    /**
     * <p>
     * 质量监控列表排序
     * </p>
     *
     */
    @Override
    public Boolean sortMonitorRule(List<DataMonitorRuleDto> ruleList) {
        // Each rule's orderNum is its position in the request, so [r7, r3] stores r7 with 0 and r3
        // with 1. The entities carry only id and order, and saveOrUpdateBatch writes them in one
        // batch.
        List<DataMonitorRuleEntity> dataMonitorRuleEntities = new ArrayList<>();
        for (int i = 0; i < ruleList.size(); i++) {
            DataMonitorRuleEntity dataMonitorRuleEntity = new DataMonitorRuleEntity();
            dataMonitorRuleEntity.setRuleId(ruleList.get(i).getRuleId());
            dataMonitorRuleEntity.setOrderNum(i);
            dataMonitorRuleEntities.add(dataMonitorRuleEntity);
        }

        return saveOrUpdateBatch(dataMonitorRuleEntities);
    }

    /**
     * Turns the search panel's params into " and ..." filters appended after a rule's stored SQL.
     * The alias is chosen from the target type and must equal the initials alias of the stored
     * SQL: cc for the customer and contact tables, then co, cl and ca. A target type outside these
     * five leaves the alias null, which is written as "null." in the SQL.
     */
    private String getSearchParamsSql(DataMonitorRuleDto dto) {
        StringBuilder sql = new StringBuilder();
        // Callers only get here after checking that searchParams is not empty.
        Map<String, Object> params = dto.getSearchParams();
        // 表别名前缀，如：crm_customer cc ,则前缀为cc
        String refTabName = null;
        if (CrmBusinessTypeEnum.CUSTOMER.getId().equals(dto.getTargetType())) {
            // 客户
            refTabName = "cc";
        } else if (CrmBusinessTypeEnum.OPPORTUNITY.getId().equals(dto.getTargetType())) {
            // 商机
            refTabName = "co";
        }  else if (CrmBusinessTypeEnum.CONTACT.getId().equals(dto.getTargetType())) {
            // 联系人
            refTabName = "cc";
        } else if (CrmBusinessTypeEnum.LEADS.getId().equals(dto.getTargetType())) {
            // 线索
            refTabName = "cl";
        } else if (CrmBusinessTypeEnum.AGENT.getId().equals(dto.getTargetType())) {
            // 代理商
            refTabName = "ca";
        }
        // 人员ID--查询负责人
        if (HussarUtils.isNotEmpty(params.get("CHARGE_PERSON_ID"))) {
            // Agents store the responsible person in CHARGE_PERSON. toIdList turns " 5, 6" into
            // "5,6" and throws on any non-numeric part.
            if (CrmBusinessTypeEnum.AGENT.getId().equals(dto.getTargetType())) {
                // 代理商的特殊情况
                sql.append(" and ").append(refTabName).append(".CHARGE_PERSON IN (").append(toIdList(params.get("CHARGE_PERSON_ID"))).append(")");
            } else {
                sql.append(" and ").append(refTabName).append(".CHARGE_PERSON_ID IN (").append(toIdList(params.get("CHARGE_PERSON_ID"))).append(")");
            }
        }
        // 所属部门 包含下级部门
        if (HussarUtils.isNotEmpty(params.get("OWN_DEPARTMENT"))) {
            // Department ids are parsed as longs (a non-numeric part throws), swapped for the list
            // the organisation service returns for them, and written unquoted into IN.
            List<Long> deptIds = Arrays.stream(((String) params.get("OWN_DEPARTMENT")).split(",")).map(Long::parseLong).collect(Collectors.toList());
            deptIds = organUserBoService.getOrganByParentIdContainsParent(deptIds);
            String deptIdString = deptIds.stream()
                    .map(String::valueOf)
                    .collect(Collectors.joining(","));
            sql.append(" and ").append(refTabName).append(".OWN_DEPARTMENT IN (").append(deptIdString).append(")");
        }
        // 最近跟进时间
        if (HussarUtils.isNotEmpty(params.get("TRACK_TIME"))) {
            // Time params are maps with "flag", "start" and "end"; setTimeParam turns them into an
            // inclusive day range.
            Map<String, String> map = (Map<String, String>) params.get("TRACK_TIME");
            setTimeParam(map, sql, refTabName, "TRACK_TIME");
        }
        // 操作人
        if (HussarUtils.isNotEmpty(params.get("CHANGE_PERSON"))) {
            sql.append(" and ").append(refTabName).append(".CHANGE_PERSON IN (").append(toIdList(params.get("CHANGE_PERSON"))).append(")");
        }
        // 操作时间
        if (HussarUtils.isNotEmpty(params.get("CHANGE_TIME"))) {
            Map<String, String> map = (Map<String, String>) params.get("CHANGE_TIME");
            setTimeParam(map, sql, refTabName, "CHANGE_TIME");
        }
        // 结束时间
        if (HussarUtils.isNotEmpty(params.get("END_TIME"))) {
            Map<String, String> map = (Map<String, String>) params.get("END_TIME");
            setTimeParam(map, sql, refTabName, "END_TIME");
        }
        // 人员ID--创建人
        if (HussarUtils.isNotEmpty(params.get("CREATE_PERSON"))) {
            sql.append(" and ").append(refTabName).append(".CREATE_PERSON IN (")
                    .append(toIdList(params.get("CREATE_PERSON"))).append(")");
        }
        // 创建部门 包含下级部门
        if (HussarUtils.isNotEmpty(params.get("CREATE_DEPARTMENT"))) {
            // Same expansion as for the own department, applied to CREATE_DEPARTMENT.
            List<Long> deptIds = Arrays.stream(((String) params.get("CREATE_DEPARTMENT")).split(",")).map(Long::parseLong).collect(Collectors.toList());
            deptIds = organUserBoService.getOrganByParentIdContainsParent(deptIds);
            String deptIdString = deptIds.stream()
                    .map(String::valueOf)
                    .collect(Collectors.joining(","));
            sql.append(" and ").append(refTabName).append(".CREATE_DEPARTMENT IN (").append(deptIdString).append(")");
        }
        // 创建时间
        if (HussarUtils.isNotEmpty(params.get("CREATE_TIME"))) {
            Map<String, String> map = (Map<String, String>) params.get("CREATE_TIME");
            setTimeParam(map, sql, refTabName, "CREATE_TIME");
        }
        // 认领时间
        if (HussarUtils.isNotEmpty(params.get("CLAIM_TIME"))) {
            Map<String, String> map = (Map<String, String>) params.get("CLAIM_TIME");
            setTimeParam(map, sql, refTabName, "CLAIM_TIME");
        }
        // 分配时间
        if (HussarUtils.isNotEmpty(params.get("ALLOCATE_TIME"))) {
            Map<String, String> map = (Map<String, String>) params.get("ALLOCATE_TIME");
            setTimeParam(map, sql, refTabName, "ALLOCATE_TIME");
        }
        // 计划招标时间
        if (HussarUtils.isNotEmpty(params.get("LAUNCH_DATE_PLAN"))) {
            Map<String, String> map = (Map<String, String>) params.get("LAUNCH_DATE_PLAN");
            setTimeParam(map, sql, refTabName, "LAUNCH_DATE_PLAN");
        }
        // 决标日期
        if (HussarUtils.isNotEmpty(params.get("TENDER_DATE"))) {
            Map<String, String> map = (Map<String, String>) params.get("TENDER_DATE");
            setTimeParam(map, sql, refTabName, "TENDER_DATE");
        }
        // 丢标时间
        if (HussarUtils.isNotEmpty(params.get("LOSE_DATE"))) {
            Map<String, String> map = (Map<String, String>) params.get("LOSE_DATE");
            setTimeParam(map, sql, refTabName, "LOSE_DATE");
        }
        // 开标时间
        if (HussarUtils.isNotEmpty(params.get("BID_OPENING_TIME"))) {
            Map<String, String> map = (Map<String, String>) params.get("BID_OPENING_TIME");
            setTimeParam(map, sql, refTabName, "BID_OPENING_TIME");
        }
        // 成交日期
        if (HussarUtils.isNotEmpty(params.get("SUCCESS_DATE"))) {
            Map<String, String> map = (Map<String, String>) params.get("SUCCESS_DATE");
            setTimeParam(map, sql, refTabName, "SUCCESS_DATE");
        }
        // 回收时间
        if (HussarUtils.isNotEmpty(params.get("RECYCLE_TIME"))) {
            Map<String, String> map = (Map<String, String>) params.get("RECYCLE_TIME");
            setTimeParam(map, sql, refTabName, "RECYCLE_TIME");
        }
        // Returns an empty string when no param applies, which the callers skip.
        return sql.toString();
    }

    private static void setTimeParam(Map<String, String> map, StringBuilder sql, String refTabName,
                                     String fieldName) {
        // Flag "6" means the given start and end are used as they are. Any other flag asks
        // CrmDateUtils for a preset range and keeps the given values only when it returns null.
        String claimTimeFlag = map.get("flag");
        String startDate = map.get("start");
        String endDate = map.get("end");
        if (!"6".equals(claimTimeFlag)) {
            DateConvertVo dateConvertVo = CrmDateUtils.getCurrentTime(claimTimeFlag);
            if (dateConvertVo != null) {
                startDate = dateConvertVo.getStartDate();
                endDate = dateConvertVo.getEndDate();
            }
        }
        // Both bounds are inclusive at day level, because the column and the value pass through
        // the same DATE_FORMAT. The bounds are escaped before being quoted.
        sql.append(" and DATE_FORMAT(").append(refTabName + "." + fieldName).append(",'%Y-%m-%d') >= ")
           .append("DATE_FORMAT(STR_TO_DATE('").append(escapeSqlLiteral(startDate)).append("','%Y-%m-%d'),'%Y-%m-%d')")
           .append(" and DATE_FORMAT(").append(refTabName + "." + fieldName).append(",'%Y-%m-%d') <= ")
           .append("DATE_FORMAT(STR_TO_DATE('").append(escapeSqlLiteral(endDate)).append("','%Y-%m-%d'),'%Y-%m-%d')");
    }

    /**
     * 转义SQL字符串字面量中的反斜杠和单引号
     */
    private static String escapeSqlLiteral(String value) {
        // Null is passed on unchanged, so a caller appending it writes the text null.
        if (value == null) {
            return null;
        }
        // Backslashes and single quotes are each doubled, so it's\x becomes it''s\\x; percent
        // signs and underscores are left as they are.
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * 将逗号分隔的ID串规范为数字ID列表
     */
    private static String toIdList(Object value) {
        // Accepts any object, such as a value from the search-param map, and uses its toString
        // text.
        if (value == null) {
            return null;
        }
        String text = value.toString();
        // A blank value is returned unchanged.
        if (text.trim().isEmpty()) {
            return text;
        }
        // Every comma-separated part is trimmed, parsed as a long and printed back, so " 007, 8"
        // becomes "7,8". An empty part, as in "1,,2", or any non-numeric part throws
        // NumberFormatException.
        return Arrays.stream(text.split(",")).map(String::trim).map(Long::parseLong).map(String::valueOf)
                .collect(Collectors.joining(","));
    }

    /**
     * 将数值条件值规范为数字字面量
     */
    private static String toNumericLiteral(String value) {
        // Null and blank values are returned unchanged.
        if (value == null || value.trim().isEmpty()) {
            return value;
        }
        // toPlainString avoids exponent notation, so "1E+3" becomes "1000" and " 2.50 " becomes
        // "2.50".
        return new BigDecimal(value.trim()).toPlainString();
    }

    /**
     * <p>
     * 获取质量监控的异常数据
     * </p>
     *
     */
    @Override
    public Page<Map<String, Object>> getAbnormalDataList(DataMonitorRuleDto dto) {
        // Returns one page of a rule's abnormal rows. The stored SQL gets, in this order: the
        // permission filter, the ignore exclusions, the search-panel filters, and finally the
        // keyword filters with ORDER BY, which must come last.
        List<Map<String, Object>> abnormalDataList = new ArrayList<>();
        Page<Map<String, Object>> page = new Page<>();
        page.setSize(dto.getPage().getSize());
        page.setCurrent(dto.getPage().getCurrent());
        DataMonitorRuleEntity dataMonitorRuleEntity = getById(dto.getRuleId());
        // An unknown rule id returns an empty page with the requested size and page number.
        if (ToolUtil.isEmpty(dataMonitorRuleEntity)) {
            return page;
        }
        List<Long> ruleIdList = Arrays.asList(dto.getRuleId());
        // Only this rule is passed, so the lists below hold exactly one entry.
        List<DataMonitorRuleVo> list = getPermissionSQLRuleList(ruleIdList);
        list = getExcludeIgnoreDataSQL(list);
        // 合并后的sql
        dataMonitorRuleEntity.setRuleQuerySql(list.get(0).getRuleQuerySql());
        // 拼接搜索和筛选条件
        if (CollectionUtil.isNotEmpty(dto.getSearchParams())) {
            // getSearchParamsSql picks its alias from dto.getTargetType(), so the caller must set
            // it here; getProvinceAbnormalCount copies it from the rule instead.
            String s  = getSearchParamsSql(dto);
            if (HussarUtils.isNotEmpty(s)) {
                dataMonitorRuleEntity.setRuleQuerySql(dataMonitorRuleEntity.getRuleQuerySql() + s);
            }
        }
        // 是否存在
        if (ToolUtil.isNotEmpty(dataMonitorRuleEntity)) {
            String queryParams = getQueryParamsSQL(dataMonitorRuleEntity, dto).toString();
            dataMonitorRuleEntity.setRuleQuerySql(dataMonitorRuleEntity.getRuleQuerySql() + queryParams);
            // A page size of -1 selects the unpaged mapper call; the export calls setSize(-1) on
            // its DTO before calling this method.
            if (page.getSize() != -1){
                abnormalDataList = dataMonitorRuleMapper.selectAbnormalDataList(dataMonitorRuleEntity.getRuleQuerySql(), page);
            }else {
                abnormalDataList = dataMonitorRuleMapper.selectAbnormalDataList(dataMonitorRuleEntity.getRuleQuerySql());
            }
        	// 所属部门使用部门id
        	for (Map<String, Object> map : abnormalDataList) {
        		// Sets each row's "ownDepartment" entry to the id the SELECT exposed as
        		// DEPARTMENT_ID; rows without that column get null.
        		map.put("ownDepartment", map.get("DEPARTMENT_ID"));
        	}
        	// Label names are looked up only when some row has a LABEL_ID column, which depends on
        	// the rule's selected fields.
        	boolean labelFlag = false;
            for (Map<String, Object> map : abnormalDataList) {
                if (map.containsKey("LABEL_ID")) {
                    labelFlag = true;
                }
            }
        	// 翻译标签名称
            if (ToolUtil.isNotEmpty(abnormalDataList) && labelFlag) {
                List<LabelVo> labelList = new ArrayList<>();
                // The target type picks the label module; contacts and any other type pass an
                // empty label list to the lookup.
                switch(dto.getTargetType()) {
                case "2":
                	labelList = labelService.getLabelListForUserByModule(LabelModuleEnum.OPPORTUNITY.getModuleId());
                    break;

                case "1":
                    labelList = labelService.getLabelListForUserByModule(LabelModuleEnum.CUSTOMER.getModuleId());
                    break;

                case "4":
                    labelList = labelService.getLabelListForUserByModule(LabelModuleEnum.LEAD.getModuleId());
                    break;

                case "17":
                    labelList = labelService.getLabelListForUserByModule(LabelModuleEnum.AGENT.getModuleId());
                    break;

                default:
                    break;
                }
                // A final copy is needed because the lambda cannot capture the reassigned
                // variable.
                List<LabelVo> finalLabelList = labelList;
                abnormalDataList.forEach(business -> {
                	if (business.containsKey("LABEL_ID")) {
                		// The stored label id text is replaced with what CrmLabelUtil returns from
                		// that module's labels.
                		business.put("LABEL_ID", CrmLabelUtil.getLabelName(finalLabelList, (String) business.get("LABEL_ID")));
                	}
                });
            }

            // 手机号、电话脱敏
            for (Map<String, Object> map : abnormalDataList) {
                // Phone columns are masked in the returned rows, and so also in the export, which
                // reads this list.
                if (map.containsKey("MOBILE_PHONE")) {
                    map.put("MOBILE_PHONE", CrmStringUtils.mobilePhoneDesensitization((String) map.get("MOBILE_PHONE")));
                }
                if (map.containsKey("TELEPHONE")) {
                    map.put("TELEPHONE", CrmStringUtils.telePhoneDesensitization((String) map.get("TELEPHONE")));
                }
            }
            // Records are set only after all row edits, so the page's rows are already translated
            // and masked.
            page.setRecords(abnormalDataList);
        }
        return page;
    }
    
    /**
     * <p>
     * 获取多个质量监控的异常数据数量
     * </p>
     *
     */
    @Override
    public List<Map<String, Object>> getAbnormalDataCount(List<String> ruleIdList) {
    	// Each id must parse as a long. The counts use the same permission and ignore filters as
    	// the list, but no search or keyword filters.
    	List<Long> ruleList = ruleIdList.stream().map(Long::parseLong).collect(Collectors.toList());
    	List<Map<String, Object>> abnormalDataCountList = new ArrayList<>();
    	if (ToolUtil.isNotEmpty(ruleList)) {
    		 // The mapper receives every rule with its final SQL and returns count rows that carry
    		 // RULE_ID.
    		 abnormalDataCountList = dataMonitorRuleMapper.selectAbnormalDataCountByRuleList(getExcludeIgnoreDataSQL(getPermissionSQLRuleList(ruleList)));
    		 // 转驼峰
    		 for (Map<String, Object> map : abnormalDataCountList) {
                 // The camelCase keys are added next to the upper-case ones, which stay in each
                 // map.
                 map.put("abnormalDataCount", map.get("ABNORMAL_DATA_COUNT"));
                 map.put("ruleId", map.get("RULE_ID"));
    		 }
    	}
        return abnormalDataCountList;
    }
    
    /**
     * <p>
     * 按所属部门统计异常数据数量
     * </p>
     *
     */
    @Override
    public List<Map<String, Object>> getProvinceAbnormalCount(DataMonitorRuleDto dto) {
    	// Counts a rule's abnormal rows per own department, using the same SQL pipeline as
    	// getAbnormalDataList, then attaches a department name to each row. An unknown rule id
    	// returns an empty list.
    	DataMonitorRuleEntity dataMonitorRuleEntity = getById(dto.getRuleId());
        if (ToolUtil.isEmpty(dataMonitorRuleEntity)) {
            return new ArrayList<>();
        }
        List<Long> ruleIdList = Arrays.asList(dto.getRuleId());
        List<DataMonitorRuleVo> list = getPermissionSQLRuleList(ruleIdList);
        list = getExcludeIgnoreDataSQL(list);
        // 合并后的sql
        dataMonitorRuleEntity.setRuleQuerySql(list.get(0).getRuleQuerySql());
        // 拼接搜索和筛选条件
        if (CollectionUtil.isNotEmpty(dto.getSearchParams())) {
        	// 要使用到targetType
        	dto.setTargetType(list.get(0).getTargetType());
            // targetType was copied from the rule just before, so the search-panel alias matches
            // the stored SQL even when the caller omits the type.
            String s  = getSearchParamsSql(dto);
            if (HussarUtils.isNotEmpty(s)) {
                dataMonitorRuleEntity.setRuleQuerySql(dataMonitorRuleEntity.getRuleQuerySql() + s);
            }
        }
        // 是否存在
        if (ToolUtil.isNotEmpty(dataMonitorRuleEntity)) {
            String queryParams = getQueryParamsSQL(dataMonitorRuleEntity, dto).toString();
            dataMonitorRuleEntity.setRuleQuerySql(dataMonitorRuleEntity.getRuleQuerySql() + queryParams);
        }
    	// The whole entity, holding the final SQL, goes to the mapper, which returns the counts by
    	// department.
    	List<Map<String, Object>> abnormalDataCountList = dataMonitorRuleMapper.selectProvinceAbnormalDataCount(dataMonitorRuleEntity);
    	// 业务表中记录的部门信息，用于组织机构中查不到的部门
		List<Map<String, Object>> businessDepartmentList = dataMonitorRuleMapper.selectOwnDepartment();
		// Names come from one structure lookup for all department ids, not one lookup per row.
		if (ToolUtil.isNotEmpty(abnormalDataCountList)) {
    		// OWN_DEPARTMENT must come back as a Long, or the cast throws.
    		List<Long> departmentIdList = abnormalDataCountList.stream().map(map -> (Long) map.get("OWN_DEPARTMENT")).collect(Collectors.toList());
    		List<Map<String, Object>> departmentInfos = commonMapper.getNameListByStruIdList(departmentIdList);
    		for (Map<String, Object> map : abnormalDataCountList) {
            	if (ToolUtil.isNotEmpty(departmentInfos)) {
            		// The name is taken from the structure for this id if found, else from the
            		// name recorded on business rows with the same id, else it stays "--".
            		String department = "--";
                	List<Map<String, Object>> departmentNameList = departmentInfos.stream().filter(departInfo -> ((Long)departInfo.get("DEPARTMENT")).equals((Long) map.get("OWN_DEPARTMENT"))).collect(Collectors.toList());
            		if (ToolUtil.isNotEmpty(departmentNameList)) {
            			department = (String)departmentNameList.get(0).get("DEPARTMENT_NAME");
            		} else if (ToolUtil.isNotEmpty(map.get("OWN_DEPARTMENT"))) {
            			// 组织机构中查不到时取业务表中的部门名称
            			departmentNameList = businessDepartmentList.stream().filter(businessDepartment -> ToolUtil.isNotEmpty(businessDepartment.get("OWN_DEPARTMENT")) && ((Long)businessDepartment.get("OWN_DEPARTMENT")).equals((Long) map.get("OWN_DEPARTMENT"))).collect(Collectors.toList());
            			if (ToolUtil.isNotEmpty(departmentNameList)) {
                			department = (String)departmentNameList.get(0).get("OWN_DEPARTMENT_NAME");
                		}
            		}
            		map.put("ownDepartmentName", department);
            	} else {
            		// When the structure lookup returns nothing at all, every row gets "--" and
            		// the business-table names are not consulted.
            		map.put("ownDepartmentName", "--");
            	}
            }
    	}
		// 转驼峰
		for (Map<String, Object> map : abnormalDataCountList) {
            // The camelCase copies sit beside the original upper-case keys.
            map.put("abnormalDataCount", map.get("ABNORMAL_DATA_COUNT"));
            map.put("ruleId", map.get("RULE_ID"));
            map.put("ownDepartment", map.get("OWN_DEPARTMENT"));
		}
        return abnormalDataCountList;
    }

    /**
     * For each rule, appends an IN filter on the target's id column that lists the records the
     * current user may see, as returned by the CRM API service for that target type.
     */
    private List<DataMonitorRuleVo> getPermissionSQLRuleList(List<Long> ruleIdList){
        SecurityUser user = BaseSecurityUtil.getUser();
        user.getUserId();
    	// 商机权限
    	List<Long> opportunityIdList = new ArrayList<>();
    	// 客户权限
    	List<Long> customerIdList = new ArrayList<>();
    	// 联系人权限
    	List<Long> contactIdList = new ArrayList<>();
    	// 线索权限
    	List<Long> leadsIdList = new ArrayList<>();
    	// 代理商权限
    	List<Long> agentIdList = new ArrayList<>();
    	//商机字符串权限
    	String opportunityStr = new String();
    	//客户字符串权限
    	String customerStr = new String();
    	//联系人字符串权限
    	String contactStr = new String();
    	//线索字符串权限
    	String leadsStr = new String();
    	//代理商字符串权限
    	String agentStr = new String();
    	// The map collects the target types present among the rules, so each permission service is
    	// called at most once per request, however many rules share a type.
    	Map<String, String> map = new HashMap<>();
    	// listByIds drops unknown ids and may return rules in any order; the callers that take
    	// get(0) pass a single id already known to exist.
    	List<DataMonitorRuleEntity> list = listByIds(ruleIdList);
    	for (DataMonitorRuleEntity dataMonitorRuleEntity : list) {
    		map.put(dataMonitorRuleEntity.getTargetType(), "1");
    	}
		if (ToolUtil.isNotEmpty(map.get("2")) && map.get("2").equals("1")) {
			opportunityIdList = opportunityAPIService.getOpportunityIdList();
			if (ToolUtil.isNotEmpty(opportunityIdList)) {
				opportunityStr = opportunityIdList.stream().map(Object::toString).collect(Collectors.joining(","));
			}
        }

        if (ToolUtil.isNotEmpty(map.get("1")) && map.get("1").equals("1")) {
        	customerIdList = customerAPIService.getCustomerIdList();
        	if (ToolUtil.isNotEmpty(customerIdList)) {
				customerStr = customerIdList.stream().map(Object::toString).collect(Collectors.joining(","));
			}
        }
        
        if (ToolUtil.isNotEmpty(map.get("3")) && map.get("3").equals("1")) {
        	contactIdList = contactAPIService.getContactIdList();
        	if (ToolUtil.isNotEmpty(contactIdList)) {
				contactStr = contactIdList.stream().map(Object::toString).collect(Collectors.joining(","));
			}
        }
        
        if (ToolUtil.isNotEmpty(map.get("4")) && map.get("4").equals("1")) {
        	leadsIdList = leadsAPIService.getLeadsIdList();
        	if (ToolUtil.isNotEmpty(leadsIdList)) {
				leadsStr = leadsIdList.stream().map(Object::toString).collect(Collectors.joining(","));
			}
        }
        
        if (ToolUtil.isNotEmpty(map.get("17")) && map.get("17").equals("1")) {
        	agentIdList = agentApiService.getAgentIdList();
            if (ToolUtil.isNotEmpty(agentIdList)) {
                agentStr = agentIdList.stream().map(Object::toString).collect(Collectors.joining(","));
            }
        }
    	List<DataMonitorRuleVo> ruleVoList = new ArrayList<>();
    	for (DataMonitorRuleEntity dataMonitorRuleEntity : list) {
    		// The table name and alias are looked up again from the same dictionary the save path
    		// used, so the alias matches the stored SQL.
    		List<DicSingle> dicSingleList = sysDicRefService.getDictByType("monitor_target_table");
            String tableName = dicSingleList.stream().filter(dic -> dic.getValue().equals(dataMonitorRuleEntity.getTargetType()))
                    .collect(Collectors.toList()).get(0).getLabel();
            StringBuffer tableReferredName = getInitialLettersLowerCase(tableName);
        	DataMonitorRuleVo dataMonitorRuleVo = BeanUtil.copy(dataMonitorRuleEntity, DataMonitorRuleVo.class);
            StringBuffer sql = new StringBuffer();
            // The stored SQL is copied into the view object and extended there; the rule entity
            // itself is not changed.
            sql.append(dataMonitorRuleVo.getRuleQuerySql());
            switch (dataMonitorRuleVo.getTargetType()) {
	            case "2":
	            	// 商机
	            	if (ToolUtil.isNotEmpty(opportunityStr)) {
	            		// Filters are bracketed and ANDed onto the end of the stored WHERE clause,
	            		// e.g. " AND (co.OPPORTUNITY_ID IN (11,12))".
	            		sql.append(" AND (").append(tableReferredName).append(".")
                        .append("OPPORTUNITY_ID IN (").append(opportunityStr).append("))");
	    			}
	            	break;
	            
	            case "1":
	            	// 客户
	            	if (ToolUtil.isNotEmpty(customerStr)) {
	            		sql.append(" AND (").append(tableReferredName).append(".")
                        .append("CUSTOMER_ID IN (").append(customerStr).append("))");
	    			}
	            	break;
	            	
	            case "3":
	            	// 联系人
	            	if (ToolUtil.isNotEmpty(contactStr)) {
	            		sql.append(" AND (").append(tableReferredName).append(".")
                        .append("CONTACT_ID IN (").append(contactStr).append("))");
	    			}
	            	break;
	            	
	            case "4":
	            	// 线索
	            	if (ToolUtil.isNotEmpty(leadsStr)) {
	            		sql.append(" AND (").append(tableReferredName).append(".")
                        .append("LEADS_ID IN (").append(leadsStr).append("))");
	    			}
	            	break;
	            	
	            case "17":
	            	// 代理商
	            	if (ToolUtil.isNotEmpty(agentStr)) {
	            		sql.append(" AND (").append(tableReferredName).append(".")
                        .append("AGENT_ID IN (").append(agentStr).append("))");
	    			}
	            	break;

                default:
                    break;
            }
            dataMonitorRuleVo.setRuleQuerySql(sql.toString());
            ruleVoList.add(dataMonitorRuleVo);
    	}
    	
    	
        return ruleVoList;
    }
    
    /**
     * Appends a NOT IN filter per rule for the business ids marked as ignored for it; rules with
     * no ignore rows are left as they are. The view objects are changed in place and the same list
     * is returned.
     */
    private List<DataMonitorRuleVo> getExcludeIgnoreDataSQL(List<DataMonitorRuleVo> ruleVoList) {
		List<DicSingle> dicSingleList = sysDicRefService.getDictByType("monitor_target_table");
		// One query loads the non-deleted ignore rows for all rules at once; they are then split
		// per rule in memory.
		List<DataMonitorIgnoreEntity> dataMonitorIgnoreEntities = dataMonitorIgnoreService
				.list(new LambdaQueryWrapper<DataMonitorIgnoreEntity>().eq(DataMonitorIgnoreEntity::getDelFlag, "0")
						.in(DataMonitorIgnoreEntity::getRuleId, ruleVoList.stream().map(DataMonitorRuleEntity::getRuleId)
								.collect(Collectors.toList())));
		for (DataMonitorRuleVo dataMonitorRuleVo : ruleVoList) {
			List<DataMonitorIgnoreEntity> excludeDataList = dataMonitorIgnoreEntities.stream()
					.filter(data -> data.getRuleId().equals(dataMonitorRuleVo.getRuleId()))
					.collect(Collectors.toList());
			if (ToolUtil.isNotEmpty(excludeDataList)) {
				String tableName = dicSingleList.stream()
						.filter(dic -> dic.getValue().equals(dataMonitorRuleVo.getTargetType()))
						.collect(Collectors.toList()).get(0).getLabel();
				StringBuffer tableReferredName = getInitialLettersLowerCase(tableName);
				List<Long> businessIdList = excludeDataList.stream().map(DataMonitorIgnoreEntity::getBusinessId)
						.collect(Collectors.toList());
				// Business ids are joined as bare numbers, so [5, 9] becomes "5,9".
				String excludeDataStr = businessIdList.stream().map(Object::toString).collect(Collectors.joining(","));
				StringBuffer sql = new StringBuffer();
				sql.append(dataMonitorRuleVo.getRuleQuerySql());
				// The id column per target type matches the one used by the permission filter, so
				// both filters narrow the same key.
				switch (dataMonitorRuleVo.getTargetType()) {
				case "2":
					// 商机
					sql.append(" AND (").append(tableReferredName).append(".").append("OPPORTUNITY_ID NOT IN (")
							.append(excludeDataStr).append("))");
					break;

				case "1":
					// 客户
					sql.append(" AND (").append(tableReferredName).append(".").append("CUSTOMER_ID NOT IN (")
							.append(excludeDataStr).append("))");
					break;

				case "3":
					// 联系人
					sql.append(" AND (").append(tableReferredName).append(".").append("CONTACT_ID NOT IN (")
							.append(excludeDataStr).append("))");
					break;

				case "4":
					// 线索
					sql.append(" AND (").append(tableReferredName).append(".").append("LEADS_ID NOT IN (")
							.append(excludeDataStr).append("))");
					break;

				case "17":
					// 代理商
					sql.append(" AND (").append(tableReferredName).append(".").append("AGENT_ID NOT IN (")
							.append(excludeDataStr).append("))");
					break;

				default:
					break;
				}
				dataMonitorRuleVo.setRuleQuerySql(sql.toString());
			}
		}
		return ruleVoList;
	}

    /**
     * Builds the keyword, department and no-department filters plus the final ORDER BY. Because it
     * ends with ORDER BY, it must be the last fragment appended to a rule's SQL.
     */
    private StringBuffer getQueryParamsSQL(DataMonitorRuleEntity dataMonitorRuleEntity, DataMonitorRuleDto dto) {
        List<DicSingle> dicSingleList = sysDicRefService.getDictByType("monitor_target_table");
        String tableName = dicSingleList.stream().filter(dic -> dic.getValue().equals(dataMonitorRuleEntity.getTargetType()))
                .collect(Collectors.toList()).get(0).getLabel();
        StringBuffer tableReferredName = getInitialLettersLowerCase(tableName);
        StringBuffer mountedSQL = new StringBuffer("");
        // The keyword is escaped and searched with LIKE in the responsible person name, the
        // department name and the target's own name column, ORed inside one bracket.
        if (ToolUtil.isNotEmpty(dto.getSearchKey())) {
            mountedSQL.append("AND (");
            mountedSQL.append(tableReferredName).append(".").append("CHARGE_PERSON_NAME LIKE '%").append(escapeSqlLiteral(dto.getSearchKey())).append("%'");
            mountedSQL.append(" OR ").append(tableReferredName).append(".").append("OWN_DEPARTMENT_NAME LIKE '%").append(escapeSqlLiteral(dto.getSearchKey())).append("%'");
            switch (dataMonitorRuleEntity.getTargetType()) {
                case "2":
                    // 商机
                    mountedSQL.append(" OR ").append(tableReferredName).append(".").append("OPPORTUNITY_NAME LIKE '%").append(escapeSqlLiteral(dto.getSearchKey())).append("%'");
                    break;

                case "1":
                    // 客户
                    mountedSQL.append(" OR ").append(tableReferredName).append(".").append("CUSTOMER_NAME LIKE '%").append(escapeSqlLiteral(dto.getSearchKey())).append("%'");
                    break;

                case "3":
                    // 联系人
                    mountedSQL.append(" OR ").append(tableReferredName).append(".").append("CONTACT_NAME LIKE '%").append(escapeSqlLiteral(dto.getSearchKey())).append("%'");
                    break;

                case "4":
                    // 线索
                    mountedSQL.append(" OR ").append(tableReferredName).append(".").append("LEADS_NAME LIKE '%").append(escapeSqlLiteral(dto.getSearchKey())).append("%'");
                    break;

                case "17":
                    // 代理商
                    mountedSQL.append(" OR ").append(tableReferredName).append(".").append("AGENT_NAME LIKE '%").append(escapeSqlLiteral(dto.getSearchKey())).append("%'");
                    break;

                default:
                    break;
            }
            mountedSQL.append(")");
        }
        // Department ids pass through toIdList and are written unquoted.
        if (ToolUtil.isNotEmpty(dto.getOwnDepartments())) {
            mountedSQL.append(" AND (").append(tableReferredName).append(".")
                    .append("OWN_DEPARTMENT IN (").append(toIdList(dto.getOwnDepartments())).append("))");
        }
        // Flag "1" keeps only rows that have no own department.
        if (ToolUtil.isNotEmpty(dto.getSearchNoStruFlag()) && dto.getSearchNoStruFlag().equals("1")) {
            mountedSQL.append(" AND (").append(tableReferredName).append(".")
                    .append("OWN_DEPARTMENT IS NULL)");
        }
        // Sorts newest first by the main table's CREATE_TIME.
        mountedSQL.append(" ORDER BY ").append(tableReferredName).append(".").append("CREATE_TIME DESC");
        return mountedSQL;
    }

    /**
     * <p>
     * 质量监控推送
     * </p>
     *
     */
    @Override
    public Boolean pushMonitorMessage(List<DataMonitorIgnoreDto> dtoList) {
        // Every item must belong to one rule, since the first item's rule id picks the recipients
        // and templates; an empty list throws. The business ids of all items feed the record-based
        // recipients.
        List<MessagePushVo> messagePushVoList = messageTemplateService.getMessagePushList(dtoList.get(0).getRuleId().toString());
        List<Long> pushPersonList = new ArrayList<>();
        List<Long> deptList = new ArrayList<>();
        List<Long> roleList = new ArrayList<>();
        String chargePersonFlag = "0";
        String createPersonFlag = "0";
        String cooperatePersonFlag = "0";
        // Types 1 to 3 carry user, department and role ids; types 4, 5 and 6 are flags that add
        // each record's responsible person, creator or collaborators.
        for (MessagePushVo vo : messagePushVoList) {
            switch (vo.getBusinessType()) {
                case "1" :
                    // Business ids must parse as longs.
                    pushPersonList.add(Long.parseLong(vo.getBusinessId()));
                    break;

                case "2" :
                    deptList.add(Long.parseLong(vo.getBusinessId()));
                    break;

                case "3" :
                    roleList.add(Long.parseLong(vo.getBusinessId()));
                    break;

                case "4" :
                    chargePersonFlag = "1";
                    break;

                case "5" :
                    createPersonFlag = "1";
                    break;

                case "6" :
                    cooperatePersonFlag = "1";
                    break;

                default:
                    break;
            }
        }
        // Department recipients become every user in those departments, and role recipients every
        // user holding those roles.
        if (ToolUtil.isNotEmpty(deptList)) {
            // 部门
            List<SysStruUser> userList = hussarBaseUserBoService.getStruUserByStruIds(deptList);
            pushPersonList.addAll(userList.stream().map(SysStruUser::getUserId).collect(Collectors.toList()));
        }
        if (ToolUtil.isNotEmpty(roleList)) {
            // 角色
            List<UserVo> userVoList = hussarBaseUserBoService.getUserInfoByRoleId(roleList);
            pushPersonList.addAll(userVoList.stream().map(UserVo::getId).collect(Collectors.toList()));
        }
        // The marked records' ids select the responsible persons, creators and collaborators
        // through the mapper.
        List<Long> businessIdList = dtoList.stream().map(DataMonitorIgnoreDto::getBusinessId).collect(Collectors.toList());
        if ("1".equals(chargePersonFlag)) {
            // 负责人
            pushPersonList.addAll(dataMonitorRuleMapper.selectChargePerson(businessIdList));
        }
        if ("1".equals(createPersonFlag)) {
            // 创建人
            pushPersonList.addAll(dataMonitorRuleMapper.selectCreatePerson(businessIdList));
        }
        if ("1".equals(cooperatePersonFlag)) {
            // 协同人
            pushPersonList.addAll(dataMonitorRuleMapper.selectCooperatePerson(businessIdList));
        }
        // A HashSet drops duplicate user ids, so someone reached by several routes gets one
        // message per direction; the list order is not kept.
        Set<Long> set = new HashSet<>(pushPersonList);
        pushPersonList = new ArrayList<>(set);
        // A web template (direction "1") and a mobile template (direction "2") must both exist, or
        // get(0) throws before anything is sent.
        MessagePushVo pushToWeb = messagePushVoList.stream().filter(messagePushVo -> messagePushVo.getPushDirection().equals("1")).collect(Collectors.toList()).get(0);
        MessagePushVo pushToMobile = messagePushVoList.stream().filter(messagePushVo -> messagePushVo.getPushDirection().equals("2")).collect(Collectors.toList()).get(0);
        // The parameter map is reused: it holds only the web "content" for the first push, and
        // before the mobile push "content" is replaced by the mobile text and "title" is added.
        Map<String, String> map = new HashMap<>();
        map.put("content", pushToWeb.getMessageContent());
        // Both pushes use the CRM base URL plus "/index" and the same mobile path, with the
        // current time.
        messagePushService.pushMessageByUser(pushToWeb, unifyProperties.getCrmUrl() + "/index", "/crm/sy/yddsy", LocalDateTime.now(), map, pushPersonList);
        map.put("content", pushToMobile.getMessageContent());
        map.put("title", pushToMobile.getMessageTitle());
        messagePushService.pushMessageByUser(pushToMobile, unifyProperties.getCrmUrl() + "/index", "/crm/sy/yddsy", LocalDateTime.now(), map, pushPersonList);
        // Returns true once both push calls return.
        return true;
    }

    /**
     * <p>
     * 质量监控异常数据导出
     * </p>
     *
     */
    @Override
    public String exportAbnormalData(HttpServletResponse response,DataMonitorRuleDto dto) {
        // The DTO's size is set to -1 before the list query is reused; getAbnormalDataList uses
        // its unpaged mapper call when the page size is -1.
        dto.setSize(-1);
    	List<Map<String, Object>> list = getAbnormalDataList(dto).getRecords();
        // An empty result is rejected with IllegalArgumentException before any response header is
        // set.
        if (list == null || list.isEmpty()) {
            throw new IllegalArgumentException("数据列表不能为空");
        }
        // 目标对象
        DataMonitorRuleEntity dataMonitorRuleEntity = dataMonitorRuleService.getById(dto.getRuleId());
        // 字段显示配置
        List<TabulationFieldVo> fieldVoList = tabulationFieldMapper.selectTabulationFieldListByRuleId(dto.getRuleId(),dataMonitorRuleEntity.getTargetType());
        List<Map<String,Object>> dataList = new ArrayList<>();
        Map<String,String> nameMap = new HashMap<>();
        // 各业务对象的ID字段不导出
        List<String> exceptName = Arrays.asList("商机ID","客户ID","联系人ID","线索ID","代理商ID");
        // Columns whose description is one of the business-id labels are removed, so they appear
        // neither in the name map nor in the headers.
        fieldVoList.removeIf(tabulationFieldVo -> exceptName.contains(tabulationFieldVo.getFieldDescribe()));
        // 配置数据库字段 与 字段描述映射关系
        for (TabulationFieldVo tabulationFieldVo : fieldVoList) {
            // Maps result keys (database column names) to descriptions; result keys missing from
            // this map, such as DEPARTMENT_ID, are not exported.
            nameMap.put(tabulationFieldVo.getFieldDatabaseField(),tabulationFieldVo.getFieldDescribe());
        }
        for (Map<String, Object> map : list) {
            // Each exported row is re-keyed by description, so two fields with the same
            // description would overwrite each other in the row.
            Map<String, Object> dataMap = new HashMap<>();
            // 以字段描述作为键
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                if (nameMap.containsKey(entry.getKey())) {  // 映射关系不存在的不导出
                    dataMap.put(nameMap.get(entry.getKey()),entry.getValue());
                }
            }
            dataList.add(dataMap);
        }
        // 表头
        List<String> headers = new ArrayList<>();
        // Header order follows the tabulation configuration, and fillDataRows reads each row's
        // cells in that same order.
        for (TabulationFieldVo tabulationFieldVo : fieldVoList) {
            headers.add(tabulationFieldVo.getFieldDescribe());
        }
        // The XSSF workbook writes the .xlsx format named in the download file name.
        Workbook workbook =  new XSSFWorkbook();
        // 创建一个工作表
        Sheet sheet = workbook.createSheet("Sheet1");
        // 创建表头行
        createHeaderRow(sheet, headers, workbook);
        // 填充数据行
        fillDataRows(sheet, dataList, headers, workbook);
        for (int i = 0; i < headers.size(); i++) {
            // Column width is counted in 1/256 of a character, so every column is 20 characters
            // wide.
            sheet.setColumnWidth(i, 20 * 256);
        }
        // 写出到响应
        try (OutputStream out = response.getOutputStream()) {
            // Content type and disposition are set before the workbook is written, while the
            // response is not yet committed.
            response.setContentType("application/msexcel;charset=UTF-8");
            // The rule name plus ".xlsx" is URL-encoded as UTF-8, and URLEncoder turns spaces into
            // '+'.
            response.setHeader("Content-Disposition", "attachment; filename=" + URLEncoder.encode(dataMonitorRuleEntity.getRuleName() + ".xlsx", "UTF-8"));
            workbook.write(out);
            out.flush();
            out.close();
            return "导出成功";
        } catch (IOException e) {
            // IO failures are rethrown unchecked.
            throw new RuntimeException(e);
        } finally {
            try {
                // The workbook is closed in every case, and a failure while closing is ignored.
                workbook.close();
            } catch (IOException e) {
                // 忽略关闭异常
            }
        }
    }

    private static void createHeaderRow(Sheet sheet, List<String> headers, Workbook workbook) {
        // Headers go on row 0, all sharing one bold, centred style.
        Row headerRow = sheet.createRow(0);
        CellStyle headerStyle = createHeaderStyle(workbook);
        for (int i = 0; i < headers.size(); i++) {
            Cell cell = headerRow.createCell(i);
            cell.setCellValue(headers.get(i));
            cell.setCellStyle(headerStyle);
        }
    }

    private static CellStyle createHeaderStyle(Workbook workbook) {
        // 创建一个样式对于表头行
        CellStyle style = workbook.createCellStyle();
        // Creates one style each time it is called; the header row calls it once.
        Font font = workbook.createFont();
        font.setBold(true);
        // 字体
        style.setFont(font);
        // 数据居中
        style.setAlignment(HorizontalAlignment.CENTER);
        return style;
    }

    private static void fillDataRows(Sheet sheet, List<Map<String, Object>> dataList, List<String> headers, Workbook workbook) {
        // 创建日期单元格样式
        CreationHelper createHelper = workbook.getCreationHelper();
        // One date style is created and shared by all date cells, since each createCellStyle call
        // adds a style to the workbook.
        CellStyle dateCellStyle = workbook.createCellStyle();
        dateCellStyle.setDataFormat(createHelper.createDataFormat().getFormat("yyyy-MM-dd HH:mm:ss"));
        // Data rows start at index 1, below the header.
        for (int i = 0; i < dataList.size(); i++) {
            Map<String, Object> rowData = dataList.get(i);
            Row row = sheet.createRow(i + 1);
            for (int j = 0; j < headers.size(); j++) {
                String key = headers.get(j);
                // A missing key becomes an empty string, while an explicit null leaves the cell
                // blank.
                Object value = rowData.getOrDefault(key, "");
                Cell cell = row.createCell(j);
                // 数据处理
                if (value != null) {
                    if (value instanceof String) {
                        cell.setCellValue((String) value);
                    } else if (value instanceof Number) {
                        // Every Number is written as a double, the value type of numeric cells.
                        cell.setCellValue(((Number) value).doubleValue());
                    } else if (value instanceof Date) {
                        // java.util.Date cells get the shared "yyyy-MM-dd HH:mm:ss" format.
                        cell.setCellValue((Date) value);
                        cell.setCellStyle(dateCellStyle); // 应用日期单元格样式
                    } else if (value instanceof Boolean) {
                        cell.setCellValue((Boolean) value);
                    } else if (value instanceof LocalDate) {
                        // LocalDate values are written as text with a year-month-day pattern using
                        // Chinese unit characters.
                        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy年MM月dd日");
                        String formattedDate = ((LocalDate) value).format(formatter);
                        cell.setCellValue(formattedDate);
                    } else if (value instanceof LocalDateTime) {
                        // LocalDateTime values use the same day-only text pattern, so the time is
                        // dropped.
                        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy年MM月dd日");
                        String formattedDate = ((LocalDateTime)value).format(formatter);
                        cell.setCellValue(formattedDate);
                    } else {
                        // Any other type is written as its toString text.
                        cell.setCellValue(value.toString());
                    }
                }
            }
        }
    }
}
