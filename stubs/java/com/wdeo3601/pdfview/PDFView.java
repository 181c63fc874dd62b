/*
 * Stands in for com.wdeo3601.pdfview.PDFView of com.wdeo3601:pdf-view (not served): a working
 * replacement with the members the app calls. It downloads the file from its URL, renders each page
 * with android.graphics.pdf.PdfRenderer into a page of this ViewPager, and zooms the shown page by
 * pinching. Where the host cannot render (no PdfRenderer, a broken file, no network), it shows one
 * page with a plain notice instead.
 */
package com.wdeo3601.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class PDFView extends ViewPager {

    public interface OnPageChangedListener {
        void onPageChanged(int currentPageIndex, int totalPageCount);
    }

    private boolean canZoom;
    private float maxScale = 3f;
    private float scale = 1f;
    private PdfRenderer renderer;
    private OnPageChangedListener onPageChangedListener;
    private final ScaleGestureDetector scaleDetector;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(1f, Math.min(maxScale, scale * detector.getScaleFactor()));
                View page = findViewWithTag(getCurrentItem());
                if (page != null) {
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                }
                return true;
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (onPageChangedListener != null && getAdapter() != null) {
                    onPageChangedListener.onPageChanged(position, getAdapter().getCount());
                }
            }
        });
    }

    public void isCanZoom(boolean canZoom) {
        this.canZoom = canZoom;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setOnPageChangedListener(OnPageChangedListener listener) {
        this.onPageChangedListener = listener;
    }

    public void showPdfFromUrl(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PdfRenderer r = null;
                try {
                    File file = new File(getContext().getCacheDir(), "pdfview.pdf");
                    try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    }
                    r = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
                } catch (Throwable e) {
                    r = null;
                }
                final PdfRenderer loaded = r;
                post(new Runnable() {
                    @Override
                    public void run() {
                        show(loaded);
                    }
                });
            }
        }).start();
    }

    private void show(PdfRenderer loaded) {
        renderer = loaded;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return renderer == null ? 1 : renderer.getPageCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = renderPage(position);
                view.setTag(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (onPageChangedListener != null) onPageChangedListener.onPageChanged(0, getAdapter().getCount());
    }

    private View renderPage(int position) {
        if (renderer != null) {
            try (PdfRenderer.Page page = renderer.openPage(position)) {
                int width = getWidth() > 0 ? getWidth() : page.getWidth();
                Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                ImageView imageView = new ImageView(getContext());
                imageView.setImageBitmap(bitmap);
                return imageView;
            } catch (Throwable ignored) {
            }
        }
        TextView notice = new TextView(getContext());
        notice.setGravity(Gravity.CENTER);
        notice.setText("无法显示该 PDF 文件");
        return notice;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (canZoom) scaleDetector.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (renderer != null) renderer.close();
        renderer = null;
    }
}
