/*
 * Holds one row of a material list: id, type, title, image, study count and a vip flag, all kept
 * as Strings with plain accessors.
 */
package com.garnonex.finance.model.bean;

import java.io.Serializable;

/**
 * 资料列表bean
 */
public class FileListBean implements  Serializable {


    /**
     * material_id :
     * material_type :
     * material_title : 音频专属课程之财务指标
     * material_img :
     * material_studyCount : 8
     * material_isvip : 1
     */

    private String material_id;
    /**
     * material_id and material_type are empty in the sample record; the setters accept empty
     * strings and null alike.
     */
    private String material_type;
    private String material_title;
    private String material_img;
    /**
     * The study count and the vip flag are text even though the samples are numbers (8 and 1), so
     * sorting by count must parse first; in string order "10" sorts before "8".
     */
    private String material_studyCount;
    private String material_isvip;

    public String getMaterial_id() {
        return material_id;
    }

    public void setMaterial_id(String material_id) {
        this.material_id = material_id;
    }

    public String getMaterial_type() {
        return material_type;
    }

    public void setMaterial_type(String material_type) {
        this.material_type = material_type;
    }

    public String getMaterial_title() {
        return material_title;
    }

    public void setMaterial_title(String material_title) {
        this.material_title = material_title;
    }

    public String getMaterial_img() {
        return material_img;
    }

    public void setMaterial_img(String material_img) {
        this.material_img = material_img;
    }

    public String getMaterial_studyCount() {
        return material_studyCount;
    }

    public void setMaterial_studyCount(String material_studyCount) {
        this.material_studyCount = material_studyCount;
    }

    public String getMaterial_isvip() {
        return material_isvip;
    }

    public void setMaterial_isvip(String material_isvip) {
        this.material_isvip = material_isvip;
    }
}
