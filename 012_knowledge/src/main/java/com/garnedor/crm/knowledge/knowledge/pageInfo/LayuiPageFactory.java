/*
 * Bridges MyBatis-Plus paging and the layui table. defaultPage reads page and limit from the
 * current servlet request into a Page, and createPageInfo turns a finished query page into the
 * layui response shape.
 */
package com.garnedor.crm.knowledge.knowledge.pageInfo;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * layui表格分页：从请求参数 page、limit 取分页，结果转为 LayuiPageInfo
 */
public class LayuiPageFactory {

    private LayuiPageFactory() {
    }

    public static Page defaultPage() {
        long current = 1;
        long limit = 20;
        // Outside a servlet request thread this is null or some other type, so the defaults of
        // page 1 and 20 rows apply.
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        if (attributes instanceof ServletRequestAttributes) {
            HttpServletRequest request = ((ServletRequestAttributes) attributes).getRequest();
            String page = request.getParameter("page");
            String size = request.getParameter("limit");
            if (page != null && !page.isEmpty()) {
                // Non-numeric values throw NumberFormatException, and there is no range check, so
                // page=0 or limit=-1 pass through unchanged.
                current = Long.parseLong(page);
            }
            if (size != null && !size.isEmpty()) {
                limit = Long.parseLong(size);
            }
        }
        return new Page(current, limit);
    }

    public static LayuiPageInfo createPageInfo(IPage page) {
        LayuiPageInfo result = new LayuiPageInfo();
        result.setCount(page.getTotal());
        result.getData().setData(page.getRecords());
        return result;
    }
}
