/*
 * Service page data in six sections named by its fields: vip_server, jijin_ad, jijin_bangdan,
 * jijin_jingxuan, jijin_server and licaifudao. Each section is its own nested type, some single
 * objects and some lists. Three of them declare a nested class named ProductListDTO, each with
 * different fields, so references must go through the enclosing class name to pick the right one.
 */
package com.garnonex.finance.model.bean;

import java.util.List;

/**
 * 专业服务
 */
public class ServiceIndexBean {
    private VipServerDTO vip_server;
    /**
     * The field is named jijin_ad but its element type is JijinTuijianDTO, so searching by one
     * name does not find the other.
     */
    private List<JijinTuijianDTO> jijin_ad;
    private List<JijinBangdanDTO> jijin_bangdan;
    private JijinJingxuanDTO jijin_jingxuan;
    private List<JijinServerDTO> jijin_server;
    private licaifudaoBean licaifudao;

    public VipServerDTO getVip_server() {
        return vip_server;
    }

    public List<JijinTuijianDTO> getJijin_ad() {
        return jijin_ad;
    }

    public List<JijinBangdanDTO> getJijin_bangdan() {
        return jijin_bangdan;
    }

    public JijinJingxuanDTO getJijin_jingxuan() {
        return jijin_jingxuan;
    }

    public List<JijinServerDTO> getJijin_server() {
        return jijin_server;
    }

    public licaifudaoBean getLicaifudao() {
        return licaifudao;
    }

    /**
     * All six values are strings, including course_id, isvip and isviewfund, so callers parse or
     * compare them as text.
     */
    public static class VipServerDTO {
        private String course_id;
        private String end_time;
        private String fangan;
        private String isviewfund;
        private String isvip;
        private String title;

        public String getCourse_id() {
            return course_id;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getFangan() {
            return fangan;
        }

        public String getIsviewfund() {
            return isviewfund;
        }

        public String getIsvip() {
            return isvip;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class JijinTuijianDTO {
        private String tab;
        private List<ProductListDTO> productList;

        public String getTab() {
            return tab;
        }

        public List<ProductListDTO> getProductList() {
            return productList;
        }

        /**
         * The first of three ProductListDTO classes; this one holds only an image and a link
         * string.
         */
        public static class ProductListDTO {
            private String banner_img;
            private String link_url;

            public String getBanner_img() {
                return banner_img;
            }

            public String getLink_url() {
                return link_url;
            }
        }
    }

    public static class JijinBangdanDTO {
        private String icon;
        private String title;
        private String urls;
        private List<ProductListDTO> productList;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getUrls() {
            return urls;
        }

        public List<ProductListDTO> getProductList() {
            return productList;
        }

        /**
         * The second ProductListDTO: a name, an int number and a urls string, unlike the other two
         * in shape.
         */
        public static class ProductListDTO {
            private String name;
            private int number;
            private String urls;

            public String getName() {
                return name;
            }

            public int getNumber() {
                return number;
            }

            public String getUrls() {
                return urls;
            }
        }
    }

    /**
     * Wraps a list of titled groups, each with its own product list, rather than products
     * directly.
     */
    public static class JijinJingxuanDTO {
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            private String title;
            private List<ProductListDTO> productList;

            public String getTitle() {
                return title;
            }

            public List<ProductListDTO> getProductList() {
                return productList;
            }

            /**
             * The third ProductListDTO, nested two levels deep, with eight string fields; sy1,
             * sy2, sybt1 and sybt2 are separate fields, not a list.
             */
            public static class ProductListDTO {
                private String ms;
                private String name;
                private String sy1;
                private String sy2;
                private String sybt1;
                private String sybt2;
                private String tag;
                private String url;

                public String getMs() {
                    return ms;
                }

                public String getName() {
                    return name;
                }

                public String getSy1() {
                    return sy1;
                }

                public String getSy2() {
                    return sy2;
                }

                public String getSybt1() {
                    return sybt1;
                }

                public String getSybt2() {
                    return sybt2;
                }

                public String getTag() {
                    return tag;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }

    /**
     * Each tile is an image URL, a title and a target URL, all strings.
     */
    public static class JijinServerDTO {
        private String imgUrl;
        private String title;
        private String url;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Lower-case class name. Its DataDTO types course_id and isaddvideo as ints, while
     * VipServerDTO keeps course_id as a string and the course beans keep isaddvideo as a string.
     */
    public static class licaifudaoBean {
        private List<DataDTO> data;

        public List<DataDTO> getData() {
            return data;
        }

        public static class DataDTO {
            private int course_id;
            /**
             * An int here, so code shared with the String isaddvideo of the other course beans
             * must convert one form to the other.
             */
            private int isaddvideo;
            private String course_title;

            public int getCourse_id() {
                return course_id;
            }

            public int getIsaddvideo() {
                return isaddvideo;
            }

            public String getCourse_title() {
                return course_title;
            }
        }
    }
}
