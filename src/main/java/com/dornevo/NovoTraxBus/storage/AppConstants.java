/*
 * Holds one mutable static string, CartData, naming a preferences file.
 */
package com.dornevo.NovoTraxBus.storage;

public class AppConstants {
    public static String cartSharedPrefName = "CartData";
}
