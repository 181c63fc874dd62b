/*
 * A greenDAO entity holding a name and two string ids under an auto-increment Long key. The
 * all-fields constructor and the empty one let greenDAO build objects; leaving id null on insert
 * lets the database assign the next key.
 */
package com.lanretor.video;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class DownLoadInfo {
    @Id(autoincrement = true)
    private Long id;
    private String cname;
    private String cid;
    private String vid;

    public DownLoadInfo(Long id, String cname, String cid, String vid) {
        this.id = id;
        this.cname = cname;
        this.cid = cid;
        this.vid = vid;
    }

    public DownLoadInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
