/*
 * Callbacks for a spec-editing screen: save edited spec fields, show the edit dialog and end the
 * loading state.
 */
package com.mvp.presenter.modifyspec;

public interface ModifySpecInterface {
    //保存修改之后的
    void setModifySpecData(String specId,String name,String title,String unit,String sort);

    void showModifyDialog();
    //结束加载状态
    void stopLoadModify();
}
