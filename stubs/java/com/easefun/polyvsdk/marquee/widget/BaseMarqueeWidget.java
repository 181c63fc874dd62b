/* Stands in for com.easefun.polyvsdk.marquee.widget.BaseMarqueeWidget of the Polyv VOD SDK (not served); nothing calls into it. */
package com.easefun.polyvsdk.marquee.widget;

public class BaseMarqueeWidget {
}
