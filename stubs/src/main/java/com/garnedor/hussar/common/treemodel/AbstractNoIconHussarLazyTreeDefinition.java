/*
 * Stand-in for the maker's platform class of this name (not served by any registry): a node of a lazily
 * loaded tree without icon: id, parent id, label and whether it is a leaf (its children load on demand).
 */
package com.garnedor.hussar.common.treemodel;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public abstract class AbstractNoIconHussarLazyTreeDefinition<T, ID> implements Serializable {
    private ID id;
    private ID parentId;
    private String label;
    private Boolean isLeaf;
    private boolean hasChildren;
    private List<T> children;
}
