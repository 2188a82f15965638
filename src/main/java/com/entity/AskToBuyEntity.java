/*
 * Holds the company block shown at the top of that screen as list.company_info, with name, logo,
 * background image and edit_code, all kept as plain strings.
 */
package com.entity;

/**
 * The company header of the buying request management screen.
 */
public class AskToBuyEntity {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private CompanyInfoBean company_info;

        public CompanyInfoBean getCompany_info() {
            return company_info;
        }

        public void setCompany_info(CompanyInfoBean company_info) {
            this.company_info = company_info;
        }

        public static class CompanyInfoBean {

            private String name;
            /**
             * logo and bgimg are stored as given; nothing here checks or resolves them.
             */
            private String logo;
            private String bgimg;
            /**
             * edit_code is carried through unchanged, and this class gives it no meaning.
             */
            private String edit_code;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getBgimg() {
                return bgimg;
            }

            public void setBgimg(String bgimg) {
                this.bgimg = bgimg;
            }

            public String getEdit_code() {
                return edit_code;
            }

            public void setEdit_code(String edit_code) {
                this.edit_code = edit_code;
            }
        }
    }
}
