/*
 * Declares no members of its own, so all behavior comes from BaseMarqueeWidget.
 */
package com.easefun.polyvsdk.marquee.widget;

public class MarqueeWidget extends BaseMarqueeWidget {}
