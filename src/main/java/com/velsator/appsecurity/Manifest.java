/*
 * Holds the custom permission name string as a compile-time constant.
 */
package com.velsator.appsecurity;

public final class Manifest { 
    public static final class permission {
        public static final String PERMISSION="com.velsator.appsecurity.PERMISSION";
    }
}
