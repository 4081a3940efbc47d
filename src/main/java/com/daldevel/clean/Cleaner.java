/*
 * Common scan entry point; implementations report everything through the listener passed in.
 */
package com.daldevel.clean;

public interface Cleaner {
    void scan(ScanResultListener resultListener);
}
