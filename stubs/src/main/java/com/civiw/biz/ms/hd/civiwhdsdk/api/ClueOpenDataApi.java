/*
 * Stand-in for the clue open-data SDK class of this name (no registry serves it): hands out the unread
 * clues of an account and takes confirmations of the ones read. The clues are kept in the table
 * civiw_clue_result (stubs.sql); an account sees the rows of its user_name.
 */
package com.civiw.biz.ms.hd.civiwhdsdk.api;

import com.civiw.biz.ms.hd.civiwhdsdk.entity.ClueResult;

import java.util.ArrayList;
import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

@Component
public class ClueOpenDataApi {
    private final JdbcTemplate jdbcTemplate;

    public ClueOpenDataApi(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    /** unread clues of the account; with refresh, every clue of the account */
    public List<ClueResult> queryUnreadClueResult(String userName, String password, Boolean refresh) {
        String sql = "select clue_id, company, contactor, phone, position, keyword, pk_resource, interface_url, interface_form"
            + " from civiw_clue_result where user_name = ?" + (Boolean.TRUE.equals(refresh) ? "" : " and read_flag = '0'")
            + " order by create_time, clue_id";
        return new ArrayList<>(jdbcTemplate.query(sql, new BeanPropertyRowMapper<>(ClueResult.class), userName));
    }

    /** marks the given clues of the account read */
    public void confirmClueResult(String userName, String password, Boolean refresh, List<String> clueIds) {
        if (clueIds == null || clueIds.isEmpty()) {
            return;
        }
        List<Object[]> args = new ArrayList<>();
        for (String id : clueIds) {
            args.add(new Object[] {userName, id});
        }
        jdbcTemplate.batchUpdate("update civiw_clue_result set read_flag = '1' where user_name = ? and clue_id = ?", args);
    }
}
