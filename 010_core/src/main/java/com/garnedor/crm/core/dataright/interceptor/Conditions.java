/*
 * Case-insensitive literal substring test; Pattern.quote keeps regex characters in subString from
 * acting as patterns.
 */
package com.garnedor.crm.core.dataright.interceptor;

import java.util.regex.Pattern;

public class Conditions {

    public static boolean needIntercept(String string, String subString) {
        return Pattern.compile(Pattern.quote(subString), Pattern.CASE_INSENSITIVE).matcher(string).find();
    }

}
