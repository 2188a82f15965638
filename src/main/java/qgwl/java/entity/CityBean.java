/*
 * Forms a tree: each CityBean holds its name, regions_id and parent as Strings, and child holds
 * the CityBeans one level down.
 */
package qgwl.java.entity;

import java.util.List;

/**
 * A region of the asset city.json (list.regions), with its sub-regions in child.
 */
public class CityBean {

    /**
     * May be null, so a walk down the tree must check it before descending rather than assume a
     * fixed depth.
     */
    private List<CityBean> child;
    private String name;
    private String regions_id;
    private String parent;

    public List<CityBean> getChild() {
        return child;
    }

    public void setChild(List<CityBean> child) {
        this.child = child;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegions_id() {
        return regions_id;
    }

    public void setRegions_id(String regions_id) {
        this.regions_id = regions_id;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }
}
