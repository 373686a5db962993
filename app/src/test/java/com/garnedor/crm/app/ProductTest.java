package com.garnedor.crm.app;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.transaction.annotation.Transactional;

import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * Part 016_product, loaded at start by ProductServerAutoConfig.
 */
@Transactional
class ProductTest extends CrmTestBase {

    @Test
    void aSavedCategoryHangsUnderTheRootOfTheTree() throws Exception {
        mvc.perform(post("/product/category/saveProductCategory").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"categoryName\":\"软件产品\",\"parentId\":1}"))
                .andExpect(jsonPath("$.success").value(true));

        mvc.perform(get("/product/category/treeProductCategory"))
                .andExpect(jsonPath("$.data[0].text").value("产品类别"))
                .andExpect(jsonPath("$.data[0].childrenList[*].text", hasItem("软件产品")));
    }
}
