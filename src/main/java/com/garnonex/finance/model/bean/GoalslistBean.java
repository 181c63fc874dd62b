/*
 * Learning-goal options: exam groups, each holding a list of titled exams with a date string, plus
 * a flat list of job titles.
 */
package com.garnonex.finance.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 学习目标收集页
 */
public class GoalslistBean implements Serializable {
    /**
     * Every nested type is Serializable as well, so the whole tree can be serialized, provided the
     * list objects themselves are serializable.
     */
    private List<ExamDataBean> exam_data;
    private List<JobsDataBean> jobs_data;

    public List<ExamDataBean> getExam_data() {
        return exam_data;
    }

    public List<JobsDataBean> getJobs_data() {
        return jobs_data;
    }

    public static class ExamDataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String title;
            private String exam_time;

            public String getTitle() {
                return title;
            }

            public String getExam_time() {
                return exam_time;
            }
        }
    }

    public static class JobsDataBean implements Serializable {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
