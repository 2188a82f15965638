package com.adapter;

/**
 *  四大创客-信息详情-详情适配器
 */

public class InformationDetailsAdapter   {

}
