/*
 * Shows one certificate that MyCardActivity passed in the "data" extra: its name, time and image.
 * The tv_seven tap saves the image. A worker thread downloads the original image through Glide and
 * copies it into a ylc_picture folder at the external storage root, under a millisecond-time name.
 * It then reports back on the UI thread, asking the media scanner to index the file on success.
 * The sher tap opens a share dialog with the image URL, gated by ClickUtils.isFastClick.
 * mycertBean is set in initData and read by both tap handlers. file is written from the worker
 * thread.
 */
package com.garnonex.finance.view.my.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.garnonex.finance.R;
import com.garnonex.finance.model.bean.MycertBean;
import com.garnonex.finance.utils.ClickUtils;
import com.garnonex.finance.utils.CommonUtils;
import com.garnonex.finance.utils.GlideUtile;
import com.lanretor.baselibrary.base.BaseActivity;
import com.lanretor.baselibrary.utils.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

public class MyCardDetActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_card_pic)
    ImageView iv_card_pic;
    @BindView(R.id.tv_card_name)
    TextView tv_card_name;
    @BindView(R.id.tv_seven)
    TextView tv_seven;
    @BindView(R.id.sher)
    TextView sher;
    @BindView(R.id.tv_certtime)
    TextView tv_certtime;

    /**
     * Filled from the intent in initData. If the extra is missing, the first getName call there
     * throws a NullPointerException.
     */
    private MycertBean mycertBean;

    /**
     * Holds the file Glide downloaded; it is the source for the copy into the ylc_picture folder.
     */
    private File file;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_card_det;
    }

    @Override
    protected void initView() {
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("我的证书");
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("url","保存");
                // Glide's get() blocks until the download ends, so it runs on a new thread, and so
                // does the copy; only the result is posted back to the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            file = Glide.with(mContext)
                                    .load(mycertBean.getCerturl())
                                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                    .get();
                            File dcim = Environment.getExternalStorageDirectory();
                            File file1 = new File(dcim, "ylc_picture");
                            // The folder and any missing parent folders are created on the first
                            // save.
                            if (!file1.exists()) {
                                file1.mkdirs();
                            }
                            // Names come from the current time in milliseconds, so repeated saves
                            // of the same certificate produce separate files.
                            String fileName = System.currentTimeMillis() + ".jpg";
                            final File destFile = new File(file1, fileName);
                            copy(file,destFile);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // copy deletes the destination when it fails, so a missing
                                    // file here is how a failed copy reaches the user.
                                    if (!destFile.exists()) {
                                        ToastUtils.ToastMessage(mContext, "保存失败");
                                        return;
                                    }
                                    // The media scanner broadcast makes the new file show up in
                                    // gallery apps without waiting for a rescan.
                                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                            Uri.fromFile(new File(destFile.getPath()))));
                                    ToastUtils.ToastMessage(mContext, "保存成功");
                                }
                            });
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });

        sher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share dialog opens only when isFastClick returns true.
                if (ClickUtils.isFastClick()) {
                    CommonUtils.showShare(MyCardDetActivity.this, "示例平台",mycertBean.getCerturl(),"", "保存至相册", 2);
                }
            }
        });
    }

    @Override
    protected void initData() {
        mycertBean = (MycertBean) getIntent().getSerializableExtra("data");
        tv_card_name.setText(mycertBean.getName());
        tv_certtime.setText(mycertBean.getCerttime());
        GlideUtile.setTransformImage(mContext, mycertBean.getCerturl(), iv_card_pic, 16);
    }

    /**
     * 文件复制
     */
    public void copy(File src, File dst) {
        // Copies in 1024-byte chunks. For example, a 2500-byte image takes reads of 1024, 1024 and
        // 452 bytes, then the loop ends.
        int BUFFER_SIZE = 1024;
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
 
            byte[] buffer = new byte[BUFFER_SIZE];
            int len;
            // read returns -1 at end of stream, which fails the > 0 test and ends the loop.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Deleting on any failure removes a partly written copy.
            dst.delete();
        } finally {
            if (in != null) {
                try {
                    in.close();
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
