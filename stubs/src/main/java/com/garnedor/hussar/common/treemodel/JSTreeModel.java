/*
 * Stand-in for the maker's platform class of this name (not served by any registry): one node of a
 * jsTree-style tree (id, parent id, text, leaf flag, node type, children) as the tree views receive it.
 */
package com.garnedor.hussar.common.treemodel;

import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Data
public class JSTreeModel implements Serializable {
    private Long id;
    private Long parentId;
    private String text;
    private String isLeaf;
    private String type;
    private List<JSTreeModel> childrenList = new ArrayList<>();

    public List<JSTreeModel> getChildrenList() {
        if (childrenList == null) {
            childrenList = new ArrayList<>();
        }
        return childrenList;
    }
}
