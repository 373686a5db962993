/*
 * Stand-in for the maker's platform class of this name (not served by any registry): one dictionary
 * type with its entries.
 */
package com.garnedor.hussar.general.dict.vo;

import com.garnedor.hussar.general.dict.model.DicSingle;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Data
public class DictVo implements Serializable {
    private String typeName;
    private String typeDesc;
    private List<DicSingle> singleList = new ArrayList<>();
}
