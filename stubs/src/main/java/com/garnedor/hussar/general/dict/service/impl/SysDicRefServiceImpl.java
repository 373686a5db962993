/*
 * Stand-in for the maker's platform class of this name (not served by any registry): reads the
 * dictionaries from the tables sys_dic_type and sys_dic_single.
 */
package com.garnedor.hussar.general.dict.service.impl;

import com.garnedor.hussar.general.dict.model.DicSingle;
import com.garnedor.hussar.general.dict.service.ISysDicRefService;
import com.garnedor.hussar.general.dict.vo.DicVo;
import com.garnedor.hussar.general.dict.vo.DictVo;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Service;

import javax.annotation.Resource;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@Service
public class SysDicRefServiceImpl implements ISysDicRefService {
    private static final String SELECT = "SELECT s.id, s.type_id, s.value, s.label, s.sort, t.type_name, t.type_desc "
            + "FROM sys_dic_single s JOIN sys_dic_type t ON t.id = s.type_id ";

    @Resource
    private JdbcTemplate jdbcTemplate;

    @Override
    public List<DicSingle> getDictByType(String typeName) {
        return jdbcTemplate.query(SELECT + "WHERE t.type_name = ? ORDER BY s.sort, s.id", this::row, typeName);
    }

    @Override
    public List<DicVo> getDicListByType(String typeName) {
        return getDictByType(typeName).stream().map(single -> {
            DicVo vo = new DicVo();
            vo.setValue(single.getValue());
            vo.setLabel(single.getLabel());
            return vo;
        }).collect(Collectors.toList());
    }

    @Override
    public String getDictLabel(String typeName, String value) {
        List<String> labels = jdbcTemplate.queryForList("SELECT s.label FROM sys_dic_single s JOIN sys_dic_type t "
                + "ON t.id = s.type_id WHERE t.type_name = ? AND s.value = ? ORDER BY s.sort", String.class, typeName, value);
        return labels.isEmpty() ? null : labels.get(0);
    }

    @Override
    public LinkedHashMap<String, Object> getDictMapByType(String typeName) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        for (DicSingle single : getDictByType(typeName)) {
            map.put(single.getValue(), single.getLabel());
        }
        return map;
    }

    @Override
    public List<DictVo> getDictVosByTypeNames(List<String> typeNames) {
        if (typeNames == null || typeNames.isEmpty()) {
            return Collections.emptyList();
        }
        List<DicSingle> singles = new NamedParameterJdbcTemplate(jdbcTemplate).query(
                SELECT + "WHERE t.type_name IN (:names) ORDER BY t.type_name, s.sort, s.id",
                new MapSqlParameterSource("names", typeNames), this::row);
        Map<String, DictVo> byType = new LinkedHashMap<>();
        for (DicSingle single : singles) {
            DictVo vo = byType.computeIfAbsent(single.getTypeName(), name -> {
                DictVo dictVo = new DictVo();
                dictVo.setTypeName(name);
                dictVo.setTypeDesc(single.getTypeDesc());
                return dictVo;
            });
            vo.getSingleList().add(single);
        }
        return new ArrayList<>(byType.values());
    }

    private DicSingle row(ResultSet rs, int i) throws SQLException {
        DicSingle single = new DicSingle();
        single.setId(rs.getLong("id"));
        single.setTypeId(rs.getLong("type_id"));
        single.setValue(rs.getString("value"));
        single.setLabel(rs.getString("label"));
        int sort = rs.getInt("sort");
        single.setSort(rs.wasNull() ? null : sort);
        single.setTypeName(rs.getString("type_name"));
        single.setTypeDesc(rs.getString("type_desc"));
        return single;
    }
}
