/*
 * Stand-in for the maker's platform class of this name (not served by any registry): the platform's base controller of a form page, holding its entity service.
 */
package com.garnedor.hussar.support.mp.base.controller;

import com.garnedor.hussar.support.mp.base.service.HussarService;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class HussarBaseController<T, S extends HussarService<T>> {
    @Autowired
    protected S baseService;

    /** the same entity service, under the name the form controllers use */
    @Autowired
    protected S hussarService;
}
