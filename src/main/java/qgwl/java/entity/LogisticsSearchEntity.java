package qgwl.java.entity;

/**
 * Answer of a logistics line search or filter (apps/logistics/index, index_new): the lines found, as the list shows them.
 */
public class LogisticsSearchEntity extends LogisticsEntity {
}
