/*
 * Holds one flat record of short-named string fields, an int id, a double sc and two booleans,
 * imax and is3D, each with a plain getter and setter and no derived values.
 */
package com.calrora.xixiangyu.model.bean.system;

import java.io.Serializable;

public class MovieBean implements Serializable {
    private String cat;
    private String dir;
    private String dra;
    private String dur;
    /**
     * An int, unlike the string fields around it, so a missing id reads as 0.
     */
    private int id;
    /**
     * The two booleans are read through isImax and isIs3D, and bean tools derive the property
     * names imax and is3D from those getters.
     */
    private boolean imax;
    private String img;
    private String info;
    private boolean is3D;
    private String nm;
    private String rt;
    /**
     * A double, so a missing sc reads as 0.0 and can't be told apart from a real zero.
     */
    private double sc;
    private String star;

    public String getCat() {
        return cat;
    }

    public String getDir() {
        return dir;
    }

    public String getDra() {
        return dra;
    }

    public String getDur() {
        return dur;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getInfo() {
        return info;
    }

    public String getNm() {
        return nm;
    }

    public String getRt() {
        return rt;
    }

    public double getSc() {
        return sc;
    }

    public String getStar() {
        return star;
    }

    public boolean isImax() {
        return imax;
    }

    public boolean isIs3D() {
        return is3D;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setDra(String dra) {
        this.dra = dra;
    }

    public void setDur(String dur) {
        this.dur = dur;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImax(boolean imax) {
        this.imax = imax;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setIs3D(boolean is3D) {
        this.is3D = is3D;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    public void setRt(String rt) {
        this.rt = rt;
    }

    public void setSc(double sc) {
        this.sc = sc;
    }

    public void setStar(String star) {
        this.star = star;
    }
}
