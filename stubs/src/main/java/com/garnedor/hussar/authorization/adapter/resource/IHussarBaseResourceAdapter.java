/*
 * Stand-in for the maker's platform interface of this name (not served by any registry): the page
 * elements the given roles may use on a page (table sys_element_resource).
 */
package com.garnedor.hussar.authorization.adapter.resource;

import com.garnedor.hussar.authorization.permit.vo.ElementResourceVo;

import java.util.List;

public interface IHussarBaseResourceAdapter {

    List<ElementResourceVo> elementResources(String resourcePath, List<Long> roleIds);
}
