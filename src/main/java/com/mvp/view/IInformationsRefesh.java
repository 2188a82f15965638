/*
 * Single callback that passes the listener a position and a size.
 */
package com.mvp.view;

public interface IInformationsRefesh {
    void onRefeshs(int position,int size);
}
