/*
 * Answers a natural-language question by turning it into SQL, running it, and getting a
 * spoken-style summary of the rows. Unless SQL is supplied, getAnswer posts the question to the
 * AI-to-SQL service through getStringObjectMap and takes the SQL from the en_answer field of the
 * reply. It runs the SQL through the mapper with paging, then picks one of three result shapes by
 * row and column count. It rewrites dictionary and province codes into labels and maps column
 * names to comments through getAddMap, which also stores new column comments. Finally it posts the
 * reshaped rows to the nature-language service and builds a map with the keys name, data, type and
 * fieldName.
 */
package com.garnedor.crm.ai.intelligentanswer.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garnedor.crm.ai.intelligentanswer.dao.IntelligentInterfaceMapper;
import com.garnedor.crm.ai.intelligentanswer.service.IntelligentInterfaceService;
import com.garnedor.crm.ai.intelligentanswer.vo.IntelligentInterfaceVo;
import com.garnedor.crm.core.common.service.CommonService;
import com.garnedor.crm.common.api.associativeQuery.vo.ProvinceVo;
import com.garnedor.crm.core.config.CrmProperties;
import com.garnedor.crm.core.fieldtype.model.FiledTypeDict;
import com.garnedor.crm.core.fieldtype.service.FieldTypeDictService;
import com.garnedor.hussar.core.util.ToolUtil;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.platform.core.utils.StringUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.jetbrains.annotations.NotNull;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 *  服务实现类
 * </p>
 */
@Service
public class IntelligentInterfaceServiceImpl  implements IntelligentInterfaceService {

    @Resource
    private IntelligentInterfaceMapper intelligentInterfaceMapper;

    @Resource
    private FieldTypeDictService fieldTypeDictService;

    @Resource
    private CrmProperties CrmProperties;

    @Resource
    private ISysDicRefService sysDicRefService;

    @Resource
    private CommonService commonService;

    /**
     * Upper-case column names dropped from multi-row results before they are summarised, alongside
     * any column whose name ends in "id".
     */
    private static final List<String> idList = Arrays.asList("CREATE_PERSON"
            , "CHANGE_PERSON"
            , "OWN_DEPARTMENT"
            , "OWN_UNIT"
            , "ORIGIN_LEADS"
            , "CREATE_DEPARTMENT"
            , "PRODUCT_MANAGER"
            , "TASK_CHARGE_PERSON");

    /**
     * @param question 提问
     * @param sql 源sql
     * @param page 分页参数
     * @return 回答结果
     */
    @Override
    public Map<String, Object> getAnswer(String question, String sql, Page page) {
        // Copies only current and size from the caller's page, so the mapper fills a fresh page of
        // map rows.
        Page<Map<String, Object>> pageMap = new Page<>(page.getCurrent(),page.getSize());
        String url = CrmProperties.getRequestAiToSqlUrl();
        Map<String, Object> map = new HashMap<>();
        JSONObject params = new JSONObject();
        params.put("query", question);
        HttpURLConnection connection = null;
        StringBuilder response = new StringBuilder();
        IntelligentInterfaceVo intelligentInterfaceVo ;
        String sqlResult;
        // The AI-to-SQL service is called only when no SQL is passed in; otherwise response stays
        // empty.
        if(ToolUtil.isEmpty(sql)) {
            try {
                // On an IOException the method returns the generic failure text at once, and
                // finally still closes the connection.
                connection = getStringObjectMap(url, params, response);
            } catch (IOException e) {
                e.printStackTrace();
                map.put("name",null);
                map.put("data","遇到一些问题，请换一个问题试试");
                map.put("type","text");
                map.put("fieldName",null);
                return map;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        intelligentInterfaceVo = JSON.parseObject(String.valueOf(response), IntelligentInterfaceVo.class);
        sqlResult = String.valueOf(response);
        // Generated SQL has "ilike" turned into "like" and every ";" removed, so the semicolon
        // check below passes it; caller-supplied SQL is not altered.
        sql = ToolUtil.isNotEmpty(sql) ? sql : intelligentInterfaceVo.getEn_answer().replaceAll("ilike", "like").replaceAll(";", "");

        //直接调用mapper执行sql，只执行单条查询语句
        try{
            // Any text that does not start with SELECT after trimming, or that still holds a
            // semicolon, goes to the catch block and returns the generic failure message.
            if (!sql.trim().toUpperCase().startsWith("SELECT") || sql.contains(";")) {
                throw new IllegalArgumentException("只能执行单条查询语句");
            }
            Page<Map<String, Object>> answer = intelligentInterfaceMapper.getAnswer(sql, pageMap);
            map = new HashMap<>();
            // A null list, an empty list and an empty first row each produce a text answer, and
            // the AI services are not called again.
            if(answer.getRecords()==null){
                map.put("name",null);
                map.put("data","暂时没有结果，请换一个问题试试");
                map.put("type","text");
                map.put("fieldName",null);
            }else if(answer.getRecords().isEmpty()){
                map.put("name",null);
                map.put("data","查询结果为0条");
                map.put("type","text");
                map.put("fieldName",null);
            }else if(ToolUtil.isEmpty(answer.getRecords().get(0))){
                map.put("name",null);
                map.put("data","暂时没有结果，请换一个问题试试");
                map.put("type","text");
                map.put("fieldName",null);
            }else if(answer.getRecords().size()==1&&answer.getRecords().get(0).keySet().size()==1){
                //第一种情况 结果只有一个字段且为一条数据时，单独处理

                //设置如果结果仅有一个字段且为一行，将字段名转换为注释
                List<ProvinceVo> provinceVos = getProvinceVos(answer);

                for(Map<String,Object> answerMap : answer.getRecords()){
                    replaceDictLabel(answerMap, provinceVos);

                }
                String natureLangUrl = CrmProperties.getRequestAiToNatureLangUrl();
                //判断json中的值为数据库中的哪个字段，如存在，转换为注释
                Map<String,String> addMap = getAddMap(answer, intelligentInterfaceVo);
                Map<String, Object> searchResult = new HashMap<>();
                Map<String,Object> answerMap = answer.getRecords().get(0);
                for(String key:answerMap.keySet()){
                    if(ToolUtil.isNotEmpty(addMap.get(key))){
                        // The value stored is the row's whole values collection, which holds just
                        // one value because the row has a single column.
                        searchResult.put(addMap.get(key),answerMap.values());
                    }else{
                       searchResult.put(key,answerMap.values());
                    }
                }
                params = new JSONObject();
                params.put("query", question);
                // flag false asks the nature-language service for a plain text answer; the rows
                // themselves are not returned to the caller.
                params.put("flag", false);
                params.put("search_result",searchResult);
                response = new StringBuilder();
                connection = getStringObjectMap(natureLangUrl, params, response);
                map.put("name",null);
                map.put("data",response.toString());
                map.put("type","text");
                map.put("fieldName",null);
            }else if(answer.getTotal()<=10&&answer.getRecords().get(0).keySet().size()<=5){
                //第二种情况，结果不超过10条，且不超过五个字段

                //将数据转为json数组中有10个数据
                List<ProvinceVo> provinceVos = getProvinceVos(answer);

                for(Map<String,Object> answerMap : answer.getRecords()){
                    // After labels are applied, a column is dropped when the first "ID" in its
                    // upper-cased name ends the name (for example "cust_id") or when it is in
                    // idList; "idx_name" stays because its first "ID" is at 0 and 0+2 is not 8.
                    replaceDictLabel(answerMap, provinceVos);
                    //将字段名以id结尾或在idList中的属性删除
                    answerMap.entrySet().removeIf(entry -> StringUtil.containsIgnoreCase(entry.getKey(),"id")&&entry.getKey().toUpperCase().indexOf("ID")+2==entry.getKey().length()||idList.contains(entry.getKey().toUpperCase()));

                }
                String natureLangUrl = CrmProperties.getRequestAiToNatureLangUrl();
                //判断json中的值为数据库中的哪个字段，如存在，转换为注释
                Map<String,String> addMap = getAddMap(answer, intelligentInterfaceVo);
                Map<String, Object> searchResult = new HashMap<>();

                // Pivots the rows into one list per column, in row order, keyed by the column's
                // comment when one is known.
                for(String key:answer.getRecords().get(0).keySet()){
                    List<Object> answerList = new ArrayList<>();
                    for(Map<String,Object> answerMap :answer.getRecords()){
                        answerList.add(answerMap.get(key));
                    }
                    if(ToolUtil.isNotEmpty(addMap.get(key))){
                        searchResult.put(addMap.get(key),answerList);
                    }else{
                        searchResult.put(key,answerList);
                    }

                }
                params = new JSONObject();
                params.put("query", question);
                params.put("flag", false);
                params.put("search_result",searchResult);
                response = new StringBuilder();
                connection = getStringObjectMap(natureLangUrl, params, response);
                map.put("name",null);
                map.put("data",response.toString());
                map.put("type","text");
                map.put("fieldName",null);
            }else {
                //第三种情况，结果大于10条或大于5个字段
                //倒排表时，只取前5个字段前10个数据
                List<ProvinceVo> provinceVos = getProvinceVos(answer);

                for(Map<String,Object> answerMap : answer.getRecords()){
                    replaceDictLabel(answerMap, provinceVos);
                    answerMap.entrySet().removeIf(entry -> StringUtil.containsIgnoreCase(entry.getKey(),"id")&&entry.getKey().toUpperCase().indexOf("ID")+2==entry.getKey().length()||idList.contains(entry.getKey().toUpperCase()));

                }
                String natureLangUrl = CrmProperties.getRequestAiToNatureLangUrl();
                //判断json中的值为数据库中的哪个字段，如存在，转换为注释
                Map<String,String> addMap = getAddMap(answer, intelligentInterfaceVo);
                Map<String, Object> searchResult = new HashMap<>();
                // i counts keys as the keySet iterates, so only the first five columns in that
                // iteration order are summarised, each with at most ten values.
                int i = 0;
                for(String key:answer.getRecords().get(0).keySet()){
                    if(i<5){
                        List<Object> answerList = new ArrayList<>();
                        for(Map<String,Object> answerMap :answer.getRecords()){
                            if(answerList.size()<10){
                                answerList.add(answerMap.get(key));
                            }
                        }
                        if(ToolUtil.isNotEmpty(addMap.get(key))){
                            searchResult.put(addMap.get(key),answerList);
                        }else{
                            searchResult.put(key,answerList);
                        }
                    }
                    i++;
                }
                params = new JSONObject();
                params.put("query", question);
                // flag true here, and the full page goes back as data with type "list", with the
                // summary text under "text" and the column-to-comment map under "fieldName".
                params.put("flag", true);
                params.put("search_result",searchResult);
                response = new StringBuilder();
                connection = getStringObjectMap(natureLangUrl, params, response);
                // name holds the key set of the first row after id columns were removed, so it
                // lists the columns the caller should show.
                map.put("name",answer.getRecords().get(0).keySet());
                map.put("data",answer);
                map.put("text",response.toString());
                map.put("type","list");
                map.put("fieldName",addMap);
            }
            // sqlResult is the raw AI-to-SQL reply and is empty when the caller supplied the SQL.
            map.put("sqlResult",sqlResult);
            map.put("sql",sql);
            return map;

        }catch(Exception e){
            e.printStackTrace();
            // Any failure in execution, relabelling or the summary call replaces the partial map
            // with the generic failure text.
            map = new HashMap<>();
            map.put("name", null);
            map.put("data", "遇到一些问题，请换一个问题试试");
            map.put("type", "text");
            map.put("fieldName", null);
            return map;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

    }

    /**
     * Loads the province list only when the first row has a "province" column; otherwise an empty
     * list is passed on and never read.
     */
    private List<ProvinceVo> getProvinceVos(Page<Map<String, Object>> answer) {
        List<ProvinceVo> provinceVos = new ArrayList<>();
        if(answer.getRecords().get(0).containsKey("province")){
             provinceVos = commonService.getProvinceList();
        }
        return provinceVos;
    }

    @NotNull
    private Map<String, String> getAddMap(Page<Map<String, Object>> answer, IntelligentInterfaceVo intelligentInterfaceVo) {
        // Builds a lookup from stored field names, kept in upper case, to their comments, so
        // result columns are matched without regard to case.
        List<FiledTypeDict> list = fieldTypeDictService.list();
        Map<String,String> filedMap = new HashMap<>();
        if(!CollectionUtils.isEmpty(list)){
            for(FiledTypeDict filedTypeDict:list){
                filedMap.put(filedTypeDict.getFieldName(), filedTypeDict.getFieldComment());
            }
        }
        Map<String,String> addMap = new HashMap<>();
        // Only columns of the first row are checked; for example a column "cust_name" gets a
        // comment if "CUST_NAME" is in the dictionary.
        for(String key:answer.getRecords().get(0).keySet()){
            if(ToolUtil.isNotEmpty(filedMap.get(key.toUpperCase()))){
                addMap.put(key,filedMap.get(key.toUpperCase()));
            }
        }


        // Translations from the AI reply fill gaps: each key not yet in the dictionary is added to
        // the result map and saved, so later calls find it in filedMap.
        if(ToolUtil.isNotEmpty(intelligentInterfaceVo)&&ToolUtil.isNotEmpty(intelligentInterfaceVo.getTrans_map())){
            Map<String, String> transMap = intelligentInterfaceVo.getTrans_map();
            for(String key:transMap.keySet()){
                String dictKey = key.toUpperCase();
                if(!filedMap.containsKey(dictKey)){
                    addMap.put(key, transMap.get(key));
                    //字段字典添加
                    FiledTypeDict filedTypeDict = new FiledTypeDict();
                    filedTypeDict.setFieldName(dictKey);
                    filedTypeDict.setFieldComment(transMap.get(key));
                    fieldTypeDictService.save(filedTypeDict);
                }
            }
        }
        return addMap;
    }

    /**
     * 调用方法
     * @param url 路径
     * @param params 参数
     * @param response 结果
     * @return 返回调用链接
     * @throws IOException
     */
    private static HttpURLConnection getStringObjectMap(String url, JSONObject params, StringBuilder response) throws IOException {
        HttpURLConnection connection;
        // Sends the params as a UTF-8 JSON body by POST with a 10 second connect timeout; no read
        // timeout is set.
        connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        connection.setConnectTimeout(10000);
        try (OutputStream os = connection.getOutputStream()){
            byte[] input = params.toString().getBytes(StandardCharsets.UTF_8);
            os.write(input, 0, input.length);
        }
        // Reads the whole reply line by line, trims each line and joins the lines with no
        // separator into the caller's builder.
        try(BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))){
            String responseLine;
            while ((responseLine = br.readLine()) != null) {
                response.append(responseLine.trim());
            }
        }
        // Returns the open connection so the caller can disconnect it in its own finally block.
        return connection;
    }

    /**
     * Changes the row in place, swapping codes for display labels in the four dictionary-backed
     * columns and the province column, matched by exact lower-case name.
     */
    private void replaceDictLabel(Map<String,Object> answerMap,List<ProvinceVo> provinceVos){
        for(Map.Entry<String,Object> entry :answerMap.entrySet()){
            String key = entry.getKey();
            if("trade".equals(key)){
                entry.setValue(sysDicRefService.getDictLabel("industry",entry.getValue().toString()));
                continue;
            }
            if("cust_level".equals(key)){
                entry.setValue(sysDicRefService.getDictLabel("customer_level",entry.getValue().toString()));
                continue;
            }
            if("product_type".equals(key)){
                entry.setValue(sysDicRefService.getDictLabel("product_type",entry.getValue().toString()));
                continue;
            }
            if("staff_number".equals(key)){
                entry.setValue(sysDicRefService.getDictLabel("staff_nums",entry.getValue().toString()));
                continue;
            }
            if("province".equals(key)){
                // Rebuilds the id-to-name map for every province entry, keyed by the id's string
                // form, so a code with no match becomes null.
                Map<String,String> provinceMap = new HashMap<>();
                for(ProvinceVo provinceVo:provinceVos){
                    provinceMap.put(provinceVo.getProvinceId().toString(),provinceVo.getProvinceName());
                }
                entry.setValue(provinceMap.get(entry.getValue().toString()));

            }
        }
    }


}
