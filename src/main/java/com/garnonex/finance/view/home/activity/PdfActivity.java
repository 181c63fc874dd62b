/*
 * Shows a PDF from the URL passed as the pdfurl intent extra, with a back button and a fixed
 * title.
 */
package com.garnonex.finance.view.home.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseAct;
import com.wdeo3601.pdfview.PDFView;

public class PdfActivity extends BaseAct {
  @BindView(R.id.iv_back)
  ImageView iv_back;//返回
  @BindView(R.id.tv_title)
  TextView tv_title;//标题
  @BindView(R.id.pdfView)
  PDFView pdfView;

  private String pdfurl;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_pdf;
  }

  @Override
  protected void initView() {
    iv_back.setVisibility(View.VISIBLE);
    tv_title.setVisibility(View.VISIBLE);
    tv_title.setText("方案");
    iv_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    // The URL is read here but loaded last, after paging, zoom and the listener are set on the
    // viewer.
    pdfurl = getIntent().getStringExtra("pdfurl");

    // Keeps two off-screen pages and allows zoom up to ten times.
    pdfView.setOffscreenPageLimit(2);
    pdfView.isCanZoom(true);
    pdfView.setMaxScale(10f);
    // Page changes are only logged.
    pdfView.setOnPageChangedListener(new PDFView.OnPageChangedListener() {
      @Override
      public void onPageChanged(int i1, int i2) {

        Log.e("url", "i1:" + i1 + "  i2:" + i2);

      }
    });

    pdfView.showPdfFromUrl(pdfurl);
  }

  @Override
  protected void initData() {
    super.initData();
  }
}
