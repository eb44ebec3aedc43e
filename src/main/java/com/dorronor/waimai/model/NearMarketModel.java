/*
 * Holds the market reply as nested beans that are read only through getters: data holds items, and
 * each item has a name, an address and a link.
 */
package com.dorronor.waimai.model;

import java.util.List;

/**
 * The market service's reply: error "0" and the markets of one page.
 */
public class NearMarketModel {
    /**
     * Kept as text, so a check for success compares against the string "0".
     */
    private String error;
    private DataBean data;

    public String getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String name;
            private String address;
            private String link;

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
