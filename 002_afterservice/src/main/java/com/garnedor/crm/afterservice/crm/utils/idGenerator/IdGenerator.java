/*
 * Contract for sources of string identifiers, each call to next returning one.
 */
package com.garnedor.crm.afterservice.crm.utils.idGenerator;

public interface IdGenerator {

    String next();

}
