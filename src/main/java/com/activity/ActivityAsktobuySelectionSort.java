package com.activity;

/**
 * 选择求购/供应分类：分类取自求购/供应表单接口返回的 list.category（cid、name、child），逐级进入，
 * 点选末级分类后以 "id"、"name" 返回；与选择产品分类同一画面
 */
public class ActivityAsktobuySelectionSort extends ActivitySelectionSort {
}
