/*
 * Stand-in for the maker's platform class of this name (not served by any registry): a region as the
 * region service hands it out.
 */
package com.garnedor.hussar.region.vo;

import lombok.Data;

import java.io.Serializable;

@Data
public class RegionVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    private Long parentId;
    private Integer regionLevel;
}
