/*
 * Holds a shared string key in a public static field that other classes read by name.
 */
package com.sollevik.epilepsyhealth.constans;

public class Content {
    public static String LOCATION_BCR = "location_bcr";
}
