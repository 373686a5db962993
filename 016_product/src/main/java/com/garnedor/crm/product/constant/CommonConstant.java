/*
 * Shared product category codes: delete flags, up/down moves, leaf markers, and the root node's
 * parent id and label; all are strings except the Long parent id.
 */
package com.garnedor.crm.product.constant;

public interface CommonConstant {

    /**
     *删除标识
     */

    String DEL_FLAG_NO = "0";
    String DEL_FLAG_YES = "1";
    String DEL_FLAG_DEFAULT = "2";

    /**
     * 移动标识
     */
    String MOVE_UP = "1";
    String MOVE_DOWN = "2";

    /**
     * 是否叶子节点
     */
    String IS_LEAF_NO = "0";
    String IS_LEAF_YES = "1";

    /**
     * 根节点parent
     */
    Long ROOT_NODE_PARENT = 1L;
    String ROOT_NODE_PARENT_TEXT = "产品类别";

    String ROOT_TYPE = "isRoot";




}
