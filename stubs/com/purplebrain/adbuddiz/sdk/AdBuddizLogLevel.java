/*
 * Stand-in for the AdBuddiz SDK's log level (see AdBuddiz.java): only the level the app sets.
 */
package com.purplebrain.adbuddiz.sdk;

public enum AdBuddizLogLevel {
    Info
}
