package qgwl.java.entity;

/**
 * Answer of apps/truck/trucksearch and apps/truck/searchTruck: the truck offers found, as apps/truck/index lists them.
 */
public class TruckSearchEntity extends TruckEntity {
}
