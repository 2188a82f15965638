package com.telbelix.model;

import com.telbelix.view.onMyView;

public interface MyModel {
    void getMyUrlData(String mToken, onMyView mListener);
}
