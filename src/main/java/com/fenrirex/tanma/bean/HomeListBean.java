/*
 * Holds one home-list response as plain nested objects. At the top are a status code and message,
 * plus a DataBean that carries a total count, an OffsetDataBean of per-kind offsets and sort
 * settings, and the page of ListDataBean entries. ListDataBean puts fields for several kinds of
 * entry side by side, grouped by the prefixes remark_, disclosure_, question_, group_show_ and
 * collect_question_, next to shared fields such as title, url and type. No method validates or
 * derives anything: every getter returns the stored value and every setter overwrites it, so unset
 * ints read 0 and unset Strings read null.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

public class HomeListBean {

    /**
     * A response without a code looks the same to callers as one with code 0, because an unset int
     * reads 0.
     */
    private int code;
    private String msg;
    /**
     * This stays null until setData runs. Code that goes on to call getData().getList_data() has
     * two nullable levels to check before iterating.
     */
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

    /**
     * This is the response payload: a total count, the offsets for the next request, and the
     * current page of entries.
     */
    public static class DataBean {

        /**
         * The count is stored as given and never compared with list_data, so a count of 25 next to
         * a list of 10 entries is accepted as is.
         */
        private int count;
        private OffsetDataBean offset_data;
        /**
         * The setter keeps the list reference it receives, so entries later added to or removed
         * from that list are seen through getList_data. A null list is stored unchanged.
         */
        private List<ListDataBean> list_data;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public OffsetDataBean getOffset_data() {
            return offset_data;
        }

        public void setOffset_data(OffsetDataBean offset_data) {
            this.offset_data = offset_data;
        }

        public List<ListDataBean> getList_data() {
            return list_data;
        }

        public void setList_data(List<ListDataBean> list_data) {
            this.list_data = list_data;
        }

        /**
         * There is one int offset for each entry kind named by the prefixes collect_question_,
         * group_show_, remark_, question_ and disclosure_, next to sorting_type and action. All
         * seven fields default to 0 and none has a range check.
         */
        public static class OffsetDataBean {
            //赞赏被收藏偏移
            private int collect_question_offset;
            //排序条件
            private int sorting_type;
            /**
             * Unlike the other fields here, action is neither an offset nor commented. Like them,
             * it is a bare int that is stored and returned unchanged.
             */
            private int action;
            private int group_show_offset;
            private int remark_offset;
            private int question_offset;
            private int disclosure_offset;

            public int getCollect_question_offset() {
                return collect_question_offset;
            }

            public void setCollect_question_offset(int collect_question_offset) {
                this.collect_question_offset = collect_question_offset;
            }

            public int getSorting_type() {
                return sorting_type;
            }

            public void setSorting_type(int sorting_type) {
                this.sorting_type = sorting_type;
            }

            public int getAction() {
                return action;
            }

            public void setAction(int action) {
                this.action = action;
            }

            public int getGroup_show_offset() {
                return group_show_offset;
            }

            public void setGroup_show_offset(int group_show_offset) {
                this.group_show_offset = group_show_offset;
            }

            public int getRemark_offset() {
                return remark_offset;
            }

            public void setRemark_offset(int remark_offset) {
                this.remark_offset = remark_offset;
            }

            public int getQuestion_offset() {
                return question_offset;
            }

            public void setQuestion_offset(int question_offset) {
                this.question_offset = question_offset;
            }

            public int getDisclosure_offset() {
                return disclosure_offset;
            }

            public void setDisclosure_offset(int disclosure_offset) {
                this.disclosure_offset = disclosure_offset;
            }
        }

        /**
         * An entry usually fills only one prefix group. Reading another group's getters returns 0
         * or null rather than failing, so callers cannot rely on an exception to detect the wrong
         * kind.
         */
        public static class ListDataBean {

            /**
             * Ids are mostly int, but group_id is a String, so comparing a group id with the other
             * ids needs a conversion first.
             */
            private int remark_id;
            private String url;
            private String title;
            private String img_url;
            private String remark;
            private String group_id;
            /**
             * ctime is a 32-bit int, so it cannot hold values above 2147483647. No unit or
             * conversion is applied to it here.
             */
            private int ctime;
            /**
             * View and share counts do not share one type. remark_looks_num, disclosure_looks_num,
             * group_show_looks_num and question_shares_num are Strings, while question_looks_num,
             * collect_question_looks_num, collect_question_shares_num, agree_num and deny_num are
             * ints. Arithmetic on the String ones needs parsing first, and a null or non-numeric
             * value makes Integer.parseInt throw.
             */
            private String remark_looks_num;
            private String group_name;
            private int agree_num;
            private int deny_num;
            /**
             * type and remark_type are separate ints, and setting one leaves the other unchanged.
             */
            private int type;
            private int disclosure_id;
            private String detail;
            private String blur_img_url;
            /**
             * money and collect_money are kept as Strings, so this class does no rounding or
             * numeric conversion on them.
             */
            private String money;
            private String disclosure_looks_num;
            private int question_id;
            /**
             * status and collect_question_status are separate fields, and each defaults to 0 when
             * not set.
             */
            private int status;
            private int question_looks_num;
            private String  question_shares_num;
            private String question_img;
            private int group_show_id;
            private String message;
            private String group_show_looks_num;
            /**
             * msg_seq is an int here, whereas MySelectedMessage keeps its msgSeq as a String.
             * Matching the two needs a conversion.
             */
            private int msg_seq;
            private String group_url;
            private int collect_question_looks_num;
            private int collect_question_status;
            private String collect_money;
            private int collect_question_id;
            private int collect_question_shares_num;
            private String remark_img_url;
            private int remark_type;


            public int getRemark_type() {
                return remark_type;
            }

            public void setRemark_type(int remark_type) {
                this.remark_type = remark_type;
            }

            public String getRemark_img_url() {
                return remark_img_url;
            }

            public void setRemark_img_url(String remark_img_url) {
                this.remark_img_url = remark_img_url;
            }

            public int getCollect_question_looks_num() {
                return collect_question_looks_num;
            }

            public void setCollect_question_looks_num(int collect_question_looks_num) {
                this.collect_question_looks_num = collect_question_looks_num;
            }

            public int getCollect_question_status() {
                return collect_question_status;
            }

            public void setCollect_question_status(int collect_question_status) {
                this.collect_question_status = collect_question_status;
            }

            public String getCollect_money() {
                return collect_money;
            }

            public void setCollect_money(String collect_money) {
                this.collect_money = collect_money;
            }

            public int getCollect_question_id() {
                return collect_question_id;
            }

            public void setCollect_question_id(int collect_question_id) {
                this.collect_question_id = collect_question_id;
            }

            public int getCollect_question_shares_num() {
                return collect_question_shares_num;
            }

            public void setCollect_question_shares_num(int collect_question_shares_num) {
                this.collect_question_shares_num = collect_question_shares_num;
            }

            public String getGroup_url() {
                return group_url;
            }

            public void setGroup_url(String group_url) {
                this.group_url = group_url;
            }

            public int getMsg_seq() {
                return msg_seq;
            }

            public void setMsg_seq(int msg_seq) {
                this.msg_seq = msg_seq;
            }

            public String getGroup_show_looks_num() {
                return group_show_looks_num;
            }

            public void setGroup_show_looks_num(String group_show_looks_num) {
                this.group_show_looks_num = group_show_looks_num;
            }

            public int getGroup_show_id() {
                return group_show_id;
            }

            public void setGroup_show_id(int group_show_id) {
                this.group_show_id = group_show_id;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public int getRemark_id() {
                return remark_id;
            }

            public void setRemark_id(int remark_id) {
                this.remark_id = remark_id;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public int getCtime() {
                return ctime;
            }

            public void setCtime(int ctime) {
                this.ctime = ctime;
            }

            public String getRemark_looks_num() {
                return remark_looks_num;
            }

            public void setRemark_looks_num(String remark_looks_num) {
                this.remark_looks_num = remark_looks_num;
            }

            public String getGroup_name() {
                return group_name;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }

            public int getAgree_num() {
                return agree_num;
            }

            public void setAgree_num(int agree_num) {
                this.agree_num = agree_num;
            }

            public int getDeny_num() {
                return deny_num;
            }

            public void setDeny_num(int deny_num) {
                this.deny_num = deny_num;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getDisclosure_id() {
                return disclosure_id;
            }

            public void setDisclosure_id(int disclosure_id) {
                this.disclosure_id = disclosure_id;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public String getBlur_img_url() {
                return blur_img_url;
            }

            public void setBlur_img_url(String blur_img_url) {
                this.blur_img_url = blur_img_url;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getDisclosure_looks_num() {
                return disclosure_looks_num;
            }

            public void setDisclosure_looks_num(String disclosure_looks_num) {
                this.disclosure_looks_num = disclosure_looks_num;
            }

            public int getQuestion_id() {
                return question_id;
            }

            public void setQuestion_id(int question_id) {
                this.question_id = question_id;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getQuestion_looks_num() {
                return question_looks_num;
            }

            public void setQuestion_looks_num(int question_looks_num) {
                this.question_looks_num = question_looks_num;
            }

            public String getQuestion_shares_num() {
                return question_shares_num;
            }

            public void setQuestion_shares_num(String question_shares_num) {
                this.question_shares_num = question_shares_num;
            }

            public String getQuestion_img() {
                return question_img;
            }

            public void setQuestion_img(String question_img) {
                this.question_img = question_img;
            }

            /**
             * Builds a one-line dump by concatenating the fields directly rather than through the
             * getters. String values are wrapped in single quotes and a null one prints as null,
             * so a null url shows as url='null'. Only fields named in the chain appear, so a new
             * field shows up here only once it is added to the chain.
             */
            @Override
            public String toString() {
                return "ListDataBean{" +
                        "remark_id=" + remark_id +
                        ", url='" + url + '\'' +
                        ", title='" + title + '\'' +
                        ", img_url='" + img_url + '\'' +
                        ", remark='" + remark + '\'' +
                        ", group_id='" + group_id + '\'' +
                        ", ctime=" + ctime +
                        ", remark_looks_num='" + remark_looks_num + '\'' +
                        ", group_name='" + group_name + '\'' +
                        ", agree_num=" + agree_num +
                        ", deny_num=" + deny_num +
                        ", type=" + type +
                        ", disclosure_id=" + disclosure_id +
                        ", detail='" + detail + '\'' +
                        ", blur_img_url='" + blur_img_url + '\'' +
                        ", money='" + money + '\'' +
                        ", disclosure_looks_num='" + disclosure_looks_num + '\'' +
                        ", question_id=" + question_id +
                        ", status=" + status +
                        ", question_looks_num=" + question_looks_num +
                        ", question_shares_num='" + question_shares_num + '\'' +
                        ", question_img='" + question_img + '\'' +
                        ", group_show_id=" + group_show_id +
                        ", message='" + message + '\'' +
                        ", group_show_looks_num='" + group_show_looks_num + '\'' +
                        ", msg_seq=" + msg_seq +
                        ", group_url='" + group_url + '\'' +
                        ", collect_question_looks_num=" + collect_question_looks_num +
                        ", collect_question_status=" + collect_question_status +
                        ", collect_money='" + collect_money + '\'' +
                        ", collect_question_id=" + collect_question_id +
                        ", collect_question_shares_num=" + collect_question_shares_num +
                        '}';
            }
        }
    }
}
