/*
 * The outer class has no fields. Its two nested types each carry a single file_type string and are
 * used independently.
 */
package com.garnonex.finance.model.bean;

/**
 * 资料/试题分类
 */
public class FiletypeBean {

    public static class CourseTypeBean {
        private String file_type;

        public String getFile_type() {
            return file_type;
        }
    }

    public static class TestTypeBean {
        private String file_type;

        public String getFile_type() {
            return file_type;
        }
    }
}
