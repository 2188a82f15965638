package com.telbelix.model;

import com.telbelix.OnLoadCompleteListener;

/**
 * Model for loading data, reporting through an OnLoadCompleteListener.
 */
public interface BaseModel {
    void LoadAllOrder(OnLoadCompleteListener listener);
    void loadData(OnLoadCompleteListener listener);
}
