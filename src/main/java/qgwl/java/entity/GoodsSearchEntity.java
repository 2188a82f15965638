package qgwl.java.entity;

/**
 * Answer of apps/goods/goodssearch and apps/goods/searchGoods: the goods offers found, as apps/goods/index lists them.
 */
public class GoodsSearchEntity extends GoodsEntity {
}
