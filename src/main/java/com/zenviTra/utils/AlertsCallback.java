/*
 * Receives an alert's button result; requestCode tells which alert fired, and the string arrays
 * carry data back.
 */
package com.zenviTra.utils;

public interface AlertsCallback {
    void positiveButtonClicked(int requestCode, String[] message, String[] tag);
    void negativeButtonClicked(int requestCode, String[] tag);
}
