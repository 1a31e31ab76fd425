/*
 * Lists three connection states: Wi-Fi, mobile data, or no internet.
 */
package com.dorberia.galleryvault.utils;

public enum InternetConnectionType {
    WIFI,
    MOBILE_DATA,
    NO_INTERNET
}
