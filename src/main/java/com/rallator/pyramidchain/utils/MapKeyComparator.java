/*
 * Orders strings by String.compareTo, lexicographically by UTF-16 code unit; a null argument
 * throws.
 */
package com.rallator.pyramidchain.utils;

import java.util.Comparator;

public class MapKeyComparator implements Comparator<String> {
    @Override
    public int compare(String st1, String st2) {
        return st1.compareTo(st2);
    }


}
