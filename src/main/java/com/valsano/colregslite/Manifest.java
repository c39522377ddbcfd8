/*
 * Holds the package's Maps receive permission name as a string constant.
 */
package com.valsano.colregslite;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.valsano.colregslite.permission.MAPS_RECEIVE";
    }
}
