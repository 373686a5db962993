/*
 * Stand-in for the maker's platform class of this name (not served by any registry): organisation upkeep.
 * refreshOrgan walks the sys_stru tree from its roots and rewrites each node's path (stru_fid, ids joined
 * by ","), its level and its leaf flag (Y/N).
 */
package com.garnedor.hussar.authorization.organ.service.impl;

import com.garnedor.hussar.authorization.organ.service.IHussarBaseOrganizationService;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class HussarBaseOrganizationServiceImpl implements IHussarBaseOrganizationService {
    private final JdbcTemplate jdbcTemplate;

    public HussarBaseOrganizationServiceImpl(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void refreshOrgan() {
        Map<Long, List<Long>> children = new HashMap<>();
        Map<Long, Long> parents = new HashMap<>();
        jdbcTemplate.query("select stru_id, parent_id from sys_stru", rs -> {
            long id = rs.getLong(1);
            long parent = rs.getLong(2);
            Long parentId = rs.wasNull() ? null : parent;
            parents.put(id, parentId);
            children.computeIfAbsent(parentId, k -> new ArrayList<>()).add(id);
        });
        Deque<Object[]> queue = new ArrayDeque<>();
        for (Map.Entry<Long, Long> e : parents.entrySet()) {
            if (e.getValue() == null || !parents.containsKey(e.getValue())) {
                queue.add(new Object[] {e.getKey(), String.valueOf(e.getKey()), 1});
            }
        }
        List<Object[]> updates = new ArrayList<>();
        while (!queue.isEmpty()) {
            Object[] node = queue.poll();
            Long id = (Long) node[0];
            List<Long> kids = children.get(id);
            updates.add(new Object[] {node[1], node[2], kids == null || kids.isEmpty() ? "Y" : "N", id});
            if (kids != null) {
                for (Long kid : kids) {
                    if (!kid.equals(id)) {
                        queue.add(new Object[] {kid, node[1] + "," + kid, (Integer) node[2] + 1});
                    }
                }
            }
        }
        jdbcTemplate.batchUpdate("update sys_stru set stru_fid = ?, stru_level = ?, is_leaf = ? where stru_id = ?", updates);
    }
}
