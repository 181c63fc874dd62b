/*
 * Error values passed to BJYRtcEventObserver.onOccurError, each starting with the code and
 * description given in its declaration.
 */
package com.baijiayun.bjyrtcengine.Defines;

/**
 * 引擎错误. DYNAMIC_ERROR 在上报前填入 SDK 给出的错误码和描述.
 */
public enum BJYRtcErrors {
    DYNAMIC_ERROR(0, ""),
    NOT_FOUND_TOKEN(1, "没有找到 token 或用户 id"),
    NULL_OBJECTS(2, "会话或流不存在"),
    INVALID_PARAMS(3, "参数无效");

    private int errCode;
    private String errDescription;
    private int serverErrCode;

    BJYRtcErrors(int errCode, String errDescription) {
        this.errCode = errCode;
        this.errDescription = errDescription;
    }

    /**
     * The setters change the enum constant itself. Each constant is a single instance, so a value
     * set here is seen through every reference to it until the next set.
     */
    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrDescription(String errDescription) {
        this.errDescription = errDescription;
    }

    public void setServerErrCode(int serverErrCode) {
        this.serverErrCode = serverErrCode;
    }

    public String getErrDescription() {
        return errDescription;
    }
}
