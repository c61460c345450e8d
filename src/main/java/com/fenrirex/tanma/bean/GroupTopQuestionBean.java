/*
 * Holds the hot boards of a group as three parallel lists, questions, remarks and disclosures,
 * each with its own item type, plus one count_num for the whole answer. Question items keep their
 * id, reward and view and share counts as Strings, while remark and disclosure items keep ids and
 * counts as ints, so mixed sorting or summing needs conversion first. Remark and disclosure items
 * repeat the group id and name on each entry. Any list can be null when its key is absent, and
 * nothing here relates the lists to each other or to count_num.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * 群热门榜：问题、点评、报料
 */
public class GroupTopQuestionBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * There is a single count_num for three lists; this class does not say which list it
         * counts, and it is not recomputed from any list.
         */
        private int count_num;
        /**
         * Each of the three lists is filled independently, so any of them may be null or empty
         * while the others hold items.
         */
        private List<QuestionDataBean> question_data;
        private List<RemarkDataBean> remark_data;
        private List<DisclosureDataBean> disclosure_data;

        public int getCount_num() {
            return count_num;
        }

        public void setCount_num(int count_num) {
            this.count_num = count_num;
        }

        public List<QuestionDataBean> getQuestion_data() {
            return question_data;
        }

        public void setQuestion_data(List<QuestionDataBean> question_data) {
            this.question_data = question_data;
        }

        public List<RemarkDataBean> getRemark_data() {
            return remark_data;
        }

        public void setRemark_data(List<RemarkDataBean> remark_data) {
            this.remark_data = remark_data;
        }

        public List<DisclosureDataBean> getDisclosure_data() {
            return disclosure_data;
        }

        public void setDisclosure_data(List<DisclosureDataBean> disclosure_data) {
            this.disclosure_data = disclosure_data;
        }

        /**
         * Question ids, money and both counts are Strings, so numeric checks such as "more than 10
         * views" need parsing first, and a value like "1.5k" would fail to parse as an int.
         */
        public static class QuestionDataBean {
            private String question_id;
            private String title;
            /**
             * money is kept as text, so no rounding happens here; turning "12.50" into a number is
             * left to the reader.
             */
            private String money;
            private String question_img;
            private String question_looks_num;
            private String question_shares_num;
            /**
             * status is the only int field of a question item and its values are not given meaning
             * in this class.
             */
            private int status;

            public String getQuestion_id() {
                return question_id;
            }

            public void setQuestion_id(String question_id) {
                this.question_id = question_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getQuestion_img() {
                return question_img;
            }

            public void setQuestion_img(String question_img) {
                this.question_img = question_img;
            }

            public String getQuestion_looks_num() {
                return question_looks_num;
            }

            public void setQuestion_looks_num(String question_looks_num) {
                this.question_looks_num = question_looks_num;
            }

            public String getQuestion_shares_num() {
                return question_shares_num;
            }

            public void setQuestion_shares_num(String question_shares_num) {
                this.question_shares_num = question_shares_num;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

        }

        public static class RemarkDataBean {
            /**
             * remark_id is an int while question_id is a String, so code that handles both kinds
             * of item can't share one id type.
             */
            private int remark_id;
            /**
             * Each remark carries its group's id and name, so a card can show its group without a
             * second lookup; unlike GroupRemarkTagBean there is no group image here.
             */
            private String group_id;
            private String group_name;
            private String title;
            private String remark;
            private String img_url;
            /**
             * View count and agree count are ints here, so a missing key gives 0, whereas the
             * String counts of questions give null.
             */
            private int remark_looks_num;
            private int agree_num;

            public int getRemark_id() {
                return remark_id;
            }

            public void setRemark_id(int remark_id) {
                this.remark_id = remark_id;
            }

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public String getGroup_name() {
                return group_name;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public int getRemark_looks_num() {
                return remark_looks_num;
            }

            public void setRemark_looks_num(int remark_looks_num) {
                this.remark_looks_num = remark_looks_num;
            }

            public int getAgree_num() {
                return agree_num;
            }

            public void setAgree_num(int agree_num) {
                this.agree_num = agree_num;
            }

        }

        public static class DisclosureDataBean {
            /**
             * disclosure_id is an int, matching remark_id rather than question_id.
             */
            private int disclosure_id;
            private String group_id;
            private String group_name;
            /**
             * detail holds the disclosure text, in the place where remarks use title and remark.
             */
            private String detail;
            /**
             * As with questions, money stays a String and is not parsed or checked here.
             */
            private String money;
            /**
             * Only a blurred image address is carried here; this class holds no clear image
             * address.
             */
            private String blur_img_url;
            private int disclosure_looks_num;
            /**
             * agree_num has the same key and type as in RemarkDataBean, so both kinds can be
             * sorted by it directly.
             */
            private int agree_num;

            public int getDisclosure_id() {
                return disclosure_id;
            }

            public void setDisclosure_id(int disclosure_id) {
                this.disclosure_id = disclosure_id;
            }

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public String getGroup_name() {
                return group_name;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getBlur_img_url() {
                return blur_img_url;
            }

            public void setBlur_img_url(String blur_img_url) {
                this.blur_img_url = blur_img_url;
            }

            public int getDisclosure_looks_num() {
                return disclosure_looks_num;
            }

            public void setDisclosure_looks_num(int disclosure_looks_num) {
                this.disclosure_looks_num = disclosure_looks_num;
            }

            public int getAgree_num() {
                return agree_num;
            }

            public void setAgree_num(int agree_num) {
                this.agree_num = agree_num;
            }

        }
    }
}
