/*
 * Maps the new-user task list. code and data sit at the top, data holds task_data, and each
 * TaskDataBean is one task with an id, image, title, detail, task and award types, award amount
 * and two done flags. The fields are read-only, filled through names equal to the JSON keys, and
 * there is no msg field.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * 新手任务列表 (/activity/newUserTaskList).
 */
public class NewUserTaskBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TaskDataBean> task_data;

        public List<TaskDataBean> getTask_data() {
            return task_data;
        }

        public static class TaskDataBean {
            private int task_id;
            private String img_url;
            private String title;
            private String detail;
            private int task_type;
            private int award_type;
            /**
             * award_num is an int here, but the field of the same name in InviteUserListBean is
             * text, so the two cannot be assigned to each other without conversion.
             */
            private int award_num;
            /**
             * is_accomplish and is_award are separate ints; the bean does not tie them together,
             * so each must be checked on its own.
             */
            private int is_accomplish;
            private int is_award;

            public int getTask_id() {
                return task_id;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getTitle() {
                return title;
            }

            public String getDetail() {
                return detail;
            }

            public int getTask_type() {
                return task_type;
            }

            public int getAward_type() {
                return award_type;
            }

            public int getAward_num() {
                return award_num;
            }

            public int getIs_accomplish() {
                return is_accomplish;
            }

            public int getIs_award() {
                return is_award;
            }
        }
    }
}
