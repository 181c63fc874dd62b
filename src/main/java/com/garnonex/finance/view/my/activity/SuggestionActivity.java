package com.garnonex.finance.view.my.activity;

/**
 * 试题纠错：用投诉建议页提交
 */
public class SuggestionActivity extends MticklingActivity {
}
