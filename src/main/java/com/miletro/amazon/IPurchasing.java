package com.miletro.amazon;

/**
 * All the public purchasing operations.
 */
public interface IPurchasing {
    void init();
    void fetch(String[] skus);
    void purchase(String sku);
    /**
     * finishId is the receipt id to mark fulfilled.
     */
    void finish(String finishId);
    void resync();
    /**
     * level is an index into Log.Level.values().
     */
    void setLogLevel(int level);
}
