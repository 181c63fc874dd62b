/*
 * Lets a logged-in user view profile data and replace the avatar. onResume refreshes the avatar,
 * name and sex label from the stored UserInfo. Tapping the head row passes a fast-click check and
 * a camera and storage permission check, then opens a bottom popup that offers album or camera.
 * Either source returns through onActivityResult into cropPhoto. The square crop in cropFile is
 * re-encoded, shown with Glide and uploaded as a multipart "avatar" part, and a successful reply
 * stores the new path and update time in the local user record.
 */
package com.garnonex.finance.view.my.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.garnonex.finance.R;
import com.garnonex.finance.base.BaseAct;
import com.garnonex.finance.model.bean.BaseBean;
import com.garnonex.finance.model.bean.NameBean;
import com.garnonex.finance.net.MyLoader;
import com.garnonex.finance.net.MySubscriber;
import com.garnonex.finance.utils.ClickUtils;
import com.garnonex.finance.utils.CommonUtils;
import com.garnonex.finance.utils.DbUserInfoUtils;
import com.garnonex.finance.utils.LoginUtils;
import com.lanretor.baselibrary.http.BaseResponseBean;
import com.lanretor.baselibrary.http.ExceptionHandle;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.video.Constants;
import com.lanretor.video.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class PersoinDataActivity extends BaseAct implements View.OnClickListener {

    /**
     * These are request codes for startActivityForResult only: 1 marks a camera capture, 2 an
     * album pick and 3 a crop, and onActivityResult branches on them.
     */
    private static final int REQUEST_PERMISSION_CAMERA = 1;
    private static final int REQUEST_PERMISSION_WRITE = 2;
    private static final int CROP_REQUEST_CODE = 3;

    @BindView(R.id.iv_avator)
    ImageView ivAvator;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.all_name)
    RelativeLayout allName;

    @BindView(R.id.all_head)
    RelativeLayout allHead;
    @BindView(R.id.all_sex)
    RelativeLayout allSex;
    @BindView(R.id.tv_sex)
    TextView tvSex;

    /**
     * Written by getCamera and read back in onActivityResult to rebuild the capture Uri, so it
     * must outlive the camera activity.
     */
    private File captureFile;
    /**
     * Folder at Constants.LOGO_PATH that holds both temp.jpg and avatar.jpg.
     */
    private File rootFile;
    /**
     * Set by cropPhoto before the crop starts, read when the crop result arrives, and rewritten by
     * saveImage.
     */
    private File cropFile;

    MyLoader myLoader;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_data;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing is refreshed when the user is logged out. The name falls back from nickname to
        // mobile, and if both are empty the text keeps its current value. For sex, empty shows the
        // unset label, "0" shows the first label and any other value shows the second.
        if (getIsLogin()) {
            LoginUtils.setUserIcon(mContext, ivAvator);
            UserInfo userInfo = DbUserInfoUtils.getInstance(mContext).getUserInfo();
            if (!TextUtils.isEmpty(userInfo.getNickname())) {
                tvName.setText(userInfo.getNickname());
            } else if (!TextUtils.isEmpty(userInfo.getMobile())) {
                tvName.setText(userInfo.getMobile());
            }
            if (TextUtils.isEmpty(userInfo.getSex())) {
                tvSex.setText("未设置");
            } else if (userInfo.getSex().equals("0")) {
                tvSex.setText("男");
            } else {
                tvSex.setText("女");
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        myLoader = new MyLoader(this);
        getTitleView().setText("个人资料");
        getTvUserLogo().setVisibility(View.GONE);
        allHead.setOnClickListener(this);
        allName.setOnClickListener(this);
        allSex.setOnClickListener(this);

        rootFile = new File(Constants.LOGO_PATH);
        // Created here so that temp.jpg and avatar.jpg have an existing parent folder when the
        // camera and crop apps write to them.
        if (!rootFile.exists()) rootFile.mkdirs();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_head:
                // The permission flow starts only when ClickUtils.isFastClick() returns true. The
                // dispatcher calls changeHead directly if both permissions are already granted;
                // otherwise it asks the system first and may go through onShowRat or onNeverAsk.
                if (ClickUtils.isFastClick()) {
                    PersoinDataActivityPermissionsDispatcher.changeHeadWithPermissionCheck(this);
                }
                break;

            case R.id.all_name:
                // The name and sex rows only call isFastClick and take no further action.
                ClickUtils.isFastClick();
                break;

            case R.id.all_sex:
                ClickUtils.isFastClick();
                break;
        }
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    void changeHead() {
        View contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View inflateView = View.inflate(this, R.layout.pop_change_head, null);
        final PopupWindow popupWindow = new PopupWindow(inflateView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is resized to the full display size, so its transparent area covers the
        // screen, and a tap on the root view with id all dismisses it.
        int height = getWindowManager().getDefaultDisplay().getHeight();
        int width = getWindowManager().getDefaultDisplay().getWidth();
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        // The activity window is dimmed to 0.4 alpha while the popup is open, and the dismiss
        // listener sets it back to 1.0, so each way of closing the popup undoes the dim.
        CommonUtils.setWindowAlpha(0.4f, this);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);

        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.setWindowAlpha(1.0f, PersoinDataActivity.this);
            }
        });
        inflateView.findViewById(R.id.all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        TextView tv_album = (TextView) inflateView.findViewById(R.id.tv_album);
        TextView tv_camera = (TextView) inflateView.findViewById(R.id.tv_camera);
        // Both choices share one listener, which dismisses the popup first and then branches on
        // the clicked view's id.
        setViewClick(tv_album, popupWindow);
        setViewClick(tv_camera, popupWindow);
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onShowRat(final PermissionRequest request) {

        // proceed sends the system permission request again, while cancel drops it without
        // reaching changeHead.
        new AlertDialog.Builder(this).setMessage("需要允许拍照/存储权限,否则该功能无法使用!").setPositiveButton("下一步", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.proceed();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.cancel();
            }
        }).show();
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onNeverAsk() {
        // Shown after the user chose not to be asked again. The positive button opens the app
        // settings through ToastUtils.openSetting, and the negative one only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请允许APP获取部分权限,以免影响您的使用");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ToastUtils.openSetting(mContext);
            }
        });
        AlertDialog mDialog = builder.create();
        mDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the grant results lets the dispatcher call changeHead once both permissions
        // are granted.
        PersoinDataActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void setViewClick(View inflateView, final PopupWindow popupWindow) {
        inflateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                switch (view.getId()) {
                    case R.id.tv_camera:
                        getCamera();
                        break;
                    case R.id.tv_album:
                        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                        photoPickerIntent.setType("image/*");
                        // The album pick uses REQUEST_PERMISSION_WRITE as its request code, so its
                        // result arrives in that branch with the picked Uri in data.
                        startActivityForResult(photoPickerIntent, REQUEST_PERMISSION_WRITE);
                        break;
                }

            }
        });
    }

    private void getCamera() {
        // Without mounted external storage the method returns and no camera is opened.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) return;
        // Each capture overwrites the same temp.jpg in rootFile.
        captureFile = new File(rootFile, "temp.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //兼容android7.0 使用共享文件的形式
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", captureFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);

        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile));
        }

        startActivityForResult(intent, REQUEST_PERMISSION_CAMERA);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //回调
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case REQUEST_PERMISSION_CAMERA:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The Uri is rebuilt from captureFile with the same version rule as
                        // getCamera, because the captured image was written to that file.
                        Uri contentUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", captureFile);
                        cropPhoto(contentUri);
                    } else {
                        cropPhoto(Uri.fromFile(captureFile));
                    }
                    break;
                case REQUEST_PERMISSION_WRITE:
                    Uri uri = data.getData();
                    cropPhoto(uri);
                    break;
                case CROP_REQUEST_CODE:
                    // The crop output is re-encoded in place and shown at once from the local
                    // path, then uploaded; the displayed image does not wait for the server reply.
                    saveImage(cropFile.getAbsolutePath());
                    Glide.with(this).load(cropFile.getAbsolutePath()).into(ivAvator);
                    Log.e("uriClipUri=====", cropFile.getAbsolutePath()+"");
                    setIntent(cropFile.getAbsolutePath());
                    break;
            }
        }
    }

    private void cropPhoto(Uri uri) {
        // Every crop writes to the same avatar.jpg and replaces the previous one.
        cropFile = new File(rootFile, "avatar.jpg");

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // These extras ask the crop activity for a 1:1 area scaled to 100 by 100 pixels, written
        // to cropUri rather than returned as a bitmap in the result.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        intent.putExtra("return-data", false);
        // 保存路径
        Uri cropUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", cropFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        // The output Uri is also put into ClipData because an Intent's grant flags apply to its
        // data and ClipData Uris, which lets the crop app write to the FileProvider Uri.
        intent.setClipData(ClipData.newRawUri("", cropUri));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", true);
        //兼容7.0
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, CROP_REQUEST_CODE);
    }

    /**
     * 将图片以JPEG格式重新写入裁剪文件,返回该文件路径,失败时返回null
     */
    public String saveImage(String imagePath) {
        // The caller passes cropFile's own path, so the bitmap is fully decoded before that same
        // file is reopened for writing. Unmounted storage or a failed decode returns null and
        // leaves the file as the crop app wrote it.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) return null;
        Bitmap bm = BitmapFactory.decodeFile(imagePath);
        if (bm == null) return null;
        try {

            FileOutputStream fos = new FileOutputStream(cropFile);
            // Quality 100 is the highest JPEG setting, so the crop output, which was requested as
            // PNG, is stored as JPEG under the avatar.jpg name.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            return cropFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Uploads the file at the given path as a multipart part named "avatar", using the file's own
     * name as the filename; on success the same path string is stored as the user's picture.
     */
    private void setIntent(final String uri){
        Log.e("uriClipUri2=====",uri+"");
        File file = null;
        try {
            file = new File(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("uriClipUri3=====","file:"+file);

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("avatar", file.getName(), requestFile);

        DbUserInfoUtils.getInstance(mContext).getUserInfo();

        Log.e("uriClipUri4=====","body:"+body);

        myLoader.editAvatar(body).subscribe(new MySubscriber<BaseBean<BaseResponseBean>>() {
            @Override
            public void onSuccess(BaseBean<BaseResponseBean> data) {
                // Only a reply code of 1 counts as success. Any other code shows no message and
                // leaves the stored user unchanged. On success the current time in milliseconds is
                // saved together with the local picture path.
                if(data.getCode()==1){
                    ToastUtils.ToastMessage(mContext, "修改头像成功");
                    UserInfo userInfo = DbUserInfoUtils.getInstance(mContext).getUserInfo();
                    userInfo.setHeadUpdateTime(new Date().getTime() + "");
                    userInfo.setPicture(uri);
                    DbUserInfoUtils.getInstance(mContext).update(userInfo);
                    LoginUtils.setUserIcon(mContext, ivAvator);
                }

            }

            @Override
            protected void onFinish() {


            }

            @Override
            public void onFail(ExceptionHandle.ResponeThrowable e) {
                // Failures go through the base handler first, and then the failure toast is shown.
                super.onFail(e);
                ToastUtils.ToastMessage(mContext, "修改头像失败");
            }


        });
    }

    /**
     * Sends the File object under the key "avatar" through updateUserInfo. Any successful reply
     * stores url as the picture and refreshes the icon, and onFinish then closes the activity.
     */
    private void updateInfo(File file, String url) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("avatar", file);
        Log.e("uri", "params:" + params);
        myLoader.updateUserInfo(params).subscribe(new MySubscriber<BaseBean<NameBean>>() {
            @Override
            public void onSuccess(BaseBean<NameBean> baseResponseBean) {
                ToastUtils.ToastMessage(mContext, "修改成功!");
                UserInfo userInfo = DbUserInfoUtils.getInstance(mContext).getUserInfo();
                userInfo.setHeadUpdateTime(new Date().getTime() + "");
                userInfo.setPicture(url);
                DbUserInfoUtils.getInstance(mContext).update(userInfo);
                LoginUtils.setUserIcon(mContext, ivAvator);
            }

            @Override
            protected void onFinish() {
                PersoinDataActivity.this.finish();
            }
        });
    }

}
