/*
 * Carries one exam answer entry for submission (qdid, qid, isright and the fillit text), with a
 * toString for logging.
 */
package com.garnonex.finance.model.bean;

import java.io.Serializable;

/**
 * 测试提交 bean
 */
public class ExamLogBean implements Serializable {
    /**
     * qdid : 90eb4c9b0612fb261b9eaeb2c7da2ecd
     * qid : 298552
     * isright : 0
     * fillit : 3,0
     */
    private String qdid;
    private int qid;
    private int isright;
    private String fillit;

    public String getQdid() {
        return qdid;
    }

    public void setQdid(String qdid) {
        this.qdid = qdid;
    }

    public int getQid() {
        return qid;
    }

    public void setQid(int qid) {
        this.qid = qid;
    }

    public int getIsright() {
        return isright;
    }

    public void setIsright(int isright) {
        this.isright = isright;
    }

    public String getFillit() {
        return fillit;
    }

    public void setFillit(String fillit) {
        this.fillit = fillit;
    }

    /**
     * Only fillit is wrapped in single quotes; with qdid null, qid 298552, isright 0 and fillit
     * "3,0" the result is ExamLogBean{qdid=null, qid=298552, isright=0, fillit='3,0'}.
     */
    @Override
    public String toString() {
        return "ExamLogBean{" +
                "qdid=" + qdid +
                ", qid=" + qid +
                ", isright=" + isright +
                ", fillit='" + fillit + '\'' +
                '}';
    }
}
