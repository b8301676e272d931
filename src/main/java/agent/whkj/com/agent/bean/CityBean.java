/*
 * Plain holder for one service area: id and name strings plus an int is_select flag, each with a
 * getter and setter; a new instance starts with null strings and is_select 0.
 */
package agent.whkj.com.agent.bean;

/**
 * A service area; is_select is 1 when chosen.
 */
public class CityBean {
    private String area_id;
    private String area_name;
    private int is_select;

    public CityBean() {
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public int getIs_select() {
        return is_select;
    }

    public void setIs_select(int is_select) {
        this.is_select = is_select;
    }
}
