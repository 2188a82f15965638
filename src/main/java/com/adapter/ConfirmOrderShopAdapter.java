/*
 * Declares an empty class with no fields or methods.
 */
package com.adapter;

public class ConfirmOrderShopAdapter {
}
