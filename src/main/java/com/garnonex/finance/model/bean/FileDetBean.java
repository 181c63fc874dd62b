/*
 * Holds a material entry's introduction, a collection flag kept as text and an ordered list of
 * menu entries, each a MaterialMenuBean with id, video, title and menu_duraton fields. Both levels
 * are Serializable and have only plain accessors.
 */
package com.garnonex.finance.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 *   资料 目录 bean
 */
public class FileDetBean implements Serializable {


    /**
     * material_introduce : 课程介绍相关
     * material_isCollection : 1
     * material_menu : [{"menu_id":"781","menu_video":"","menu_title":"","menu_duraton":"2018-05-29"}]
     */

    private String material_introduce;
    /**
     * material_isCollection is a String (sample "1"), so checks compare text, not numbers.
     */
    private String material_isCollection;
    /**
     * The list is stored and returned by reference and is null when never set.
     */
    private List<MaterialMenuBean> material_menu;

    public String getMaterial_introduce() {
        return material_introduce;
    }

    public void setMaterial_introduce(String material_introduce) {
        this.material_introduce = material_introduce;
    }

    public String getMaterial_isCollection() {
        return material_isCollection;
    }

    public void setMaterial_isCollection(String material_isCollection) {
        this.material_isCollection = material_isCollection;
    }

    public List<MaterialMenuBean> getMaterial_menu() {
        return material_menu;
    }

    public void setMaterial_menu(List<MaterialMenuBean> material_menu) {
        this.material_menu = material_menu;
    }

    /**
     * Static nested and Serializable, so its instances can sit in the material_menu list when the
     * outer bean is serialized; all four fields are Strings, menu_id included.
     */
    public static class MaterialMenuBean  implements Serializable{
        /**
         * menu_id : 781
         * menu_video :
         * menu_title :
         * menu_duraton : 2018-05-29
         */

        private String menu_id;
        private String menu_video;
        private String menu_title;
        /**
         * In the sample record, menu_duraton holds a date-formatted string; keep the field name as
         * is, since it matches the record key.
         */
        private String menu_duraton;

        public String getMenu_id() {
            return menu_id;
        }

        public void setMenu_id(String menu_id) {
            this.menu_id = menu_id;
        }

        public String getMenu_video() {
            return menu_video;
        }

        public void setMenu_video(String menu_video) {
            this.menu_video = menu_video;
        }

        public String getMenu_title() {
            return menu_title;
        }

        public void setMenu_title(String menu_title) {
            this.menu_title = menu_title;
        }

        public String getMenu_duraton() {
            return menu_duraton;
        }

        public void setMenu_duraton(String menu_duraton) {
            this.menu_duraton = menu_duraton;
        }
    }
}
