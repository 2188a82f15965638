/*
 * Single-method callback; the int argument carries the result code.
 */
package com.view.interfaces;

/**
 * Told when a favourite was added (1) or removed (2) on the server.
 */
public interface ICollects {
    void Collect(int type);
}
