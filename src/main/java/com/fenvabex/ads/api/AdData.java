/*
 * Jackson model of the "ad" object. The snake_case property names come from the getter and setter
 * names; e.g. setBatch_ma binds "batch_ma". APIResponseHandler uses only the first creative in
 * batch_ma.
 */
package com.fenvabex.ads.api;

import java.util.List;

/**
 * 一次请求返回的广告，batch_ma 为素材列表
 */
public class AdData {

    private int batch_cnt;
    private List<BatchMaBean> batch_ma;

    public int getBatch_cnt() {
        return batch_cnt;
    }

    public void setBatch_cnt(int batch_cnt) {
        this.batch_cnt = batch_cnt;
    }

    public List<BatchMaBean> getBatch_ma() {
        return batch_ma;
    }

    public void setBatch_ma(List<BatchMaBean> batch_ma) {
        this.batch_ma = batch_ma;
    }

    /**
     * Static, so Jackson can create it without an enclosing AdData instance. Keys missing from the
     * JSON stay null; APIResponseHandler prefers image over icon and skips null URL lists.
     */
    public static class BatchMaBean {
        private String image;
        private String icon;
        /**
         * 落地页
         */
        private String landing_url;
        /**
         * 曝光上报地址
         */
        private List<String> impr_urls;
        /**
         * 点击上报地址
         */
        private List<String> click_urls;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getLanding_url() {
            return landing_url;
        }

        public void setLanding_url(String landing_url) {
            this.landing_url = landing_url;
        }

        public List<String> getImpr_urls() {
            return impr_urls;
        }

        public void setImpr_urls(List<String> impr_urls) {
            this.impr_urls = impr_urls;
        }

        public List<String> getClick_urls() {
            return click_urls;
        }

        public void setClick_urls(List<String> click_urls) {
            this.click_urls = click_urls;
        }
    }
}
