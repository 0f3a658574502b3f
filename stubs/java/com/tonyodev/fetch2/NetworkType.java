/*
 * Stand-in for the Fetch download library's network types (com.tonyodev.fetch2.NetworkType), which
 * is not served here: the networks downloads are allowed to use.
 */
package com.tonyodev.fetch2;

public enum NetworkType {
    ALL,
    WIFI_ONLY
}
