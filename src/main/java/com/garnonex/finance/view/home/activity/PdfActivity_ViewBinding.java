/*
 * Binds the back button, title and PDFView of a PdfActivity by id and clears them in unbind.
 */
package com.garnonex.finance.view.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.finance.R;
import com.wdeo3601.pdfview.PDFView;

public class PdfActivity_ViewBinding implements Unbinder {
  private PdfActivity target;

  public PdfActivity_ViewBinding(PdfActivity target) {
    // Searches from the decor view; the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public PdfActivity_ViewBinding(PdfActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Throws if the pdfView id is missing or the view is not a PDFView.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
    PdfActivity target = this.target;
    // unbind works once; after that it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.pdfView = null;
  }
}
