/*
 * Immutable error-page data, Serializable so ErrorPadFragment can keep it in its arguments Bundle
 * across recreation. showFinish decides retry: true finishes the activity, false enters the room
 * again.
 */
package com.baijiayun.liveshow.ui.error;

import java.io.Serializable;

/**
 * 错误页的标题、内容，以及按钮是结束还是重试
 */
public class ErrorFragmentModel implements Serializable {
    private final String title;
    private final String content;
    private final boolean showFinish;

    public ErrorFragmentModel(String title, String content, boolean showFinish) {
        this.title = title;
        this.content = content;
        this.showFinish = showFinish;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean showFinish() {
        return showFinish;
    }
}
