/*
 * Collects a new staff member's name, ID number, both ID card photos, service areas, phone, SMS
 * code, invite code and password, then submits them in two stages. Photos come from
 * PictureSelector into two path fields, and the img flag picks which one a result fills. Areas are
 * ticked in a dialog that is filled from the getStaffArea request and kept in cityDateList. On
 * confirm, the form is copied into string fields and checked by isOk. The two paths then go to a
 * PostPhotoThread together with the handler, and the handler's success message calls PostDate,
 * which sends everything to add_staff. The submit button stays locked while this runs and is
 * restored on failures that keep the user on this screen.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.adapter.ListDateAdapter;
import agent.whkj.com.agent.adapter.holder.ViewHolder;
import agent.whkj.com.agent.bean.CityBean;
import agent.whkj.com.agent.bean.ContentBean;
import agent.whkj.com.agent.bean.Headers;
import com.pelbevia.agentapp.bean.PhotoBean;
import agent.whkj.com.agent.myview.ConfirmDialog;
import agent.whkj.com.agent.myview.ForbidEmojiEditText;
import agent.whkj.com.agent.thread.PostPhotoThread;
import agent.whkj.com.agent.util.HttpUtil;
import agent.whkj.com.agent.util.MyUtil;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 增加员工
 */
public class AddStaffActivity extends BaseActivity {
    @BindView(R.id.addstaff_useridside)
    ImageView Useridsideimg;
    @BindView(R.id.addstaff_useridpositive)
    ImageView Useridpositiveimg;
    @BindView(R.id.addstaff_username)
    ForbidEmojiEditText Usernameed;
    @BindView(R.id.addstaff_userid)
    EditText Userided;
    @BindView(R.id.addstaff_Invitationcode)
    EditText Invitationcodeed;
    @BindView(R.id.addstaff_SetServiceCityTv)
    TextView SetServiceCityTv;
    @BindView(R.id.addstaff_VerificationCode)
    EditText VerificationCodeed;
    @BindView(R.id.addstaff_VerificationCode_Button)
    Button VerificationCode_Button;
    @BindView(R.id.addstaff_SettingPswd)
    EditText SettingPswded;
    @BindView(R.id.addstaff_Button)
    Button addstaff_Button;
    @BindView(R.id.addstaff_userphone)
    EditText Userphoneed;

    /**
     * Holds the cropped image path set in onActivityResult, empty until a photo is picked. isOk
     * rejects the empty value. It is added first to the upload list, so its upload result is read
     * back as index 0 and sent as id_card_front.
     */
    private String Useridsideimgpaththumb = "";// 身份证人像面版照片
    /**
     * Holds the second cropped path. It is added second to the upload list, so its upload result
     * is index 1 and is sent as id_card_reverse.
     */
    private String Useridpositiveimgpaththumb = "";// 身份证国徽版照片
    /**
     * These text fields are filled from the EditTexts only when the confirm button is clicked
     * (LoginPhone also when a code is requested). Between clicks they hold the values from the
     * last snapshot, not what is on screen.
     */
    private String Username = "";// 真实姓名
    private String UserId = "";// 身份证号码
    private String Invitationcode = "";// 邀请码
    private String LoginPhone = "";// 手机号码
    private String VerificationCode = "";// 验证码
    private String PasWord = "";// 密码

    /**
     * Passed as already-selected media to both picker launches.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * 1 means the portrait side and 2 means the emblem side. Both picker launches use the same
     * request code, so this flag, set just before showDialog, is the only thing that routes a
     * result to the right image.
     */
    private int img = 1;// 区分是哪张图片
    /**
     * All areas from the latest getStaffArea response. The list rows index into it by position.
     */
    private List<CityBean> list = new ArrayList<>();
    /**
     * The ticked areas. Membership is tested with contains and remove, so it depends on CityBean
     * equality. The whole list is sent to add_staff as JSON in the order the areas were ticked.
     */
    private List<CityBean> cityDateList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addstaff);
        // Binding has to come after setContentView, because the @BindView fields are looked up in
        // the inflated layout.
        ButterKnife.bind(this);
        init();
    }

    // 数据初始化
    private void init() {
        showActionBarhasLeft("添加员工");
        // Storage permission is requested as the screen opens. When it is granted, the picture
        // library's cache folder is emptied. A refusal only shows a toast, and the screen stays
        // usable.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean value) {
                        if (value) {
                            // 有读写权限
                            // 清空图片缓存
                            PictureFileUtils.deleteCacheDirFile(AddStaffActivity.this);
                        } else {
                            Toast.makeText(AddStaffActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }

                    // An error from the permission stream is ignored and shows nothing to the
                    // user.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                // arg1 == 1 means both uploads finished and obj is the List<PhotoBean.Body>. Any other
                // value means obj holds message text, and the submit button is restored so the
                // user can retry.
                if (msg.arg1 == 1) {
                    // Unchecked cast. PostDate reads index 0 as the portrait side and index 1 as
                    // the emblem side, which is the order the paths were added at the confirm
                    // click.
                    List<PhotoBean.Body> data = (List<PhotoBean.Body>) msg.obj;
                    PostDate(data);
                } else {
                    // The failure text comes from msg.obj, so obj must be non-null on this branch.
                    ShowToast(msg.obj.toString());
                    addstaff_Button.setClickable(true);
                    addstaff_Button.setText("确认");
                }
            }
        }
    };

    /**
     * 验证数据
     *
     * @return true 可以提交
     * false 不可以提交
     */
    private boolean isOk() {
        // The checks run in a fixed order and stop at the first failure, so only one toast appears
        // per attempt. A name must be 1 to 5 characters: "" fails and a 6-character name fails.
        if (Username.length() < 1 || Username.length() > 5) {
            ShowToast("请输入正确的姓名~");
            return false;
        }
        // Only a minimum length of 15 characters is checked. An 18-character number passes and a
        // 14-character one fails. The content is not checked.
        if (UserId.length() < 15) {
            ShowToast("请输入正确的身份证号码~");
            return false;
        }
        if ("".equals(Useridsideimgpaththumb)) {
            ShowToast("请上传身份证人像面~");
            return false;
        }
        if ("".equals(Useridpositiveimgpaththumb)) {
            ShowToast("请上传身份证国徽面~");
            return false;
        }
        // At least one area must be ticked and confirmed in the area dialog.
        if (cityDateList.size() < 1) {
            ShowToast("请选择管理区域~");
            return false;
        }
        if (!MyUtil.isPhoneNumber(LoginPhone)) {
            ShowToast("请输入正确的员工登录账号~");
            return false;
        }
        // The code must be at least 6 characters. For example, "12345" fails and "123456" passes.
        if ("".equals(VerificationCode) || VerificationCode.length() < 6) {
            ShowToast("请输入正确的验证码~");
            return false;
        }
        // The invite code must be at least 8 characters. Its letter case is normalised later in
        // PostDate.
        if ("".equals(Invitationcode) || Invitationcode.length() < 8) {
            ShowToast("请输入正确的邀请码~");
            return false;
        }
        // The password length must be from 6 to 20 inclusive. 5 characters fail and 20 pass.
        if (PasWord.length() < 6 || PasWord.length() > 20) {
            ShowToast("请输入6-20位密码~");
            return false;
        }
        return true;
    }

    @OnClick({R.id.addstaff_Button, R.id.addstaff_SetServiceCityLayout, R.id.addstaff_VerificationCode_Button,
            R.id.addstaff_useridpositive, R.id.addstaff_useridside})
    public void onViewClicked(View view) {
        // A click is acted on only when MyUtil.isClickAllowed() returns true.
        if (MyUtil.isClickAllowed()) {
            switch (view.getId()) {
                case R.id.addstaff_useridside:// 身份证人像面
                    // The flag has to be set before the picker opens, because onActivityResult
                    // reads it to decide which image to fill.
                    img = 1;
                    showDialog();
                    break;
                case R.id.addstaff_useridpositive:// 身份证国徽面
                    img = 2;
                    showDialog();
                    break;
                case R.id.addstaff_VerificationCode_Button:// 获取验证码
                    // The phone is read here so the code request uses the number currently typed.
                    // It is read again at confirm, so changing it afterwards changes what is
                    // submitted.
                    LoginPhone = Userphoneed.getText().toString();
                    if (MyUtil.isPhoneNumber(LoginPhone)) {
                        getVerification();
                    } else {
                        ShowToast("请输入正确的手机号~");
                    }
                    break;
                case R.id.addstaff_SetServiceCityLayout:// 设置服务城市
                    // The first choice opens the area list directly. A later choice first asks for
                    // confirmation, because the earlier selection will be discarded.
                    if (cityDateList.isEmpty()) {
                        showCityDialog();
                    } else {
                        final ConfirmDialog dialog = new ConfirmDialog(this, "温馨提示",
                                "您确定要重新选择管理区域吗(您之前选择的地区将被清除)?", "取消", "确定");
                        dialog.show();
                        dialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doConfirm() {
                                // The selection is cleared before the list opens, so no rows start
                                // ticked. The label is emptied as well, since the old areas no
                                // longer apply.
                                cityDateList.clear();
                                showCityDialog();
                                SetServiceCityTv.setText("");
                                dialog.dismiss();
                            }

                            @Override
                            public void doCancel() {
                                dialog.dismiss();
                            }
                        });
                    }
                    break;
                case R.id.addstaff_Button:// 确认
                    // The form is copied into the fields here, and isOk validates these copies
                    // rather than the live views.
                    Username = Usernameed.getText().toString();
                    UserId = Userided.getText().toString();
                    Invitationcode = Invitationcodeed.getText().toString();
                    LoginPhone = Userphoneed.getText().toString();
                    VerificationCode = VerificationCodeed.getText().toString();
                    PasWord = SettingPswded.getText().toString();
                    if (isOk()) {
                        // The order matters: the portrait path goes first and the emblem path
                        // second, because PostDate maps result index 0 to the front and index 1 to
                        // the reverse.
                        List<String> imgs = new ArrayList<>();// 图片列表
                        imgs.add(Useridsideimgpaththumb);
                        imgs.add(Useridpositiveimgpaththumb);
                        // The button is disabled and relabelled so it cannot be submitted twice
                        // while the upload runs. The handler's failure branch or PostDate's
                        // failure branches give it back.
                        addstaff_Button.setClickable(false);
                        addstaff_Button.setText("正在提交...");
                        // The thread reports back only through handler. arg1 == 1 leads on to
                        // PostDate, and anything else unlocks the form.
                        new PostPhotoThread(imgs, handler, "123456", "300", "200").start();
                    }
                    break;
            }
        }
    }

    // 拍照或相册选择弹框
    private void showDialog() {
        // Builds a full-width bottom sheet with gallery, camera and cancel choices. Both photo
        // choices return through onActivityResult.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.head_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.anim_style);
        // 设置显示位置
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        Display d = getWindowManager().getDefaultDisplay();
        // Setting y to the display height pushes the sheet toward the bottom edge of the screen.
        lp.y = d.getHeight();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);// 外部点击取消
        dialog.show();
        dialog.findViewById(R.id.tv_select_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyUtil.isClickAllowed()) {
                    // The gallery allows one image, cropped at 3:2, with compressed output written
                    // under getPath(). The result comes back to onActivityResult under
                    // CHOOSE_REQUEST.
                    PictureSelector.create(AddStaffActivity.this)
                            .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles
                            .maxSelectNum(1)// 最大图片选择数量
                            .imageSpanCount(4)// 每行显示个数
                            .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                            .previewImage(true)// 是否可预览图片
                            .enableCrop(true)// 是否裁剪
                            .compress(true)// 是否压缩
                            .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                            .selectionMedia(selectList)// 是否传入已选图片
                            .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                            .compressSavePath(getPath())//压缩图片保存地址
                            .withAspectRatio(3, 2)//裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                            .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                            .cropCompressQuality( 70 )// 裁剪压缩质量
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .synOrAsy(false)//同步true或异步false 压缩
                            .isDragFrame( false )// 是否可拖动裁剪框(固定)
                            .rotateEnabled(false)// 裁剪是否可旋转图片
                            .scaleEnabled(true)// 裁剪是否可放大缩小图片
                            .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                            .forResult(PictureConfig.CHOOSE_REQUEST);// 结果回调onActivityResult code
                    // The sheet is dismissed only after the picker has been launched, and only
                    // when the click was allowed.
                    dialog.dismiss();
                }
            }
        });
        dialog.findViewById(R.id.tv_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyUtil.isClickAllowed()) {
                    // The camera uses the same crop ratio and request code as the gallery, so
                    // onActivityResult treats a photo and a gallery pick the same way.
                    PictureSelector.create(AddStaffActivity.this)
                            .openCamera(PictureMimeType.ofImage())// 单独拍照，也可录像或也可音频 看你传入的类型是图片or视频
                            .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles
                            .maxSelectNum(1)// 最大图片选择数量
                            .minSelectNum(1)// 最小选择数量
                            .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                            .previewImage(false)// 是否可预览
                            .previewVideo(false)// 是否可播放视频
                            .enablePreviewAudio(false) // 是否可播放音频
                            .isCamera(false)// 是否显示拍照按钮
                            .enableCrop(true)// 是否裁剪
                            .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                            .compressSavePath(getPath())//压缩图片保存地址
                            .compress(true)// 是否压缩
                            .withAspectRatio(3, 2)//裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                            .isGif(false)// 是否显示gif图片
                            .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                            .scaleEnabled(true)// 裁剪时是否可以缩放图片
                            .circleDimmedLayer(false)
                            // 是否是显示圆
                            .synOrAsy(false)
                            //同步or异步裁剪
                            .isDragFrame(false)
                            // 是否可拖动裁剪框(固定)
                            .rotateEnabled(false)
                            // 裁剪是否可旋转图片
                            .showCropFrame(false)
                            .selectionMedia(selectList)// 是否传入已选图片
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .forResult(PictureConfig.CHOOSE_REQUEST);// 结果回调onActivityResult code
                    dialog.dismiss();
                }
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a result other than OK, so the earlier path and thumbnail stay
        // as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    if (img == 1) {
                        // Because cropping is enabled, the cropped file path is stored. Only item
                        // 0 is read, since at most one image can be picked.
                        Useridsideimgpaththumb = images.get(0).getCutPath();
                        Glide.with(this).load(Useridsideimgpaththumb).into(Useridsideimg);
                    }
                    if (img == 2) {
                        Useridpositiveimgpaththumb = images.get(0).getCutPath();
                        Glide.with(this).load(Useridpositiveimgpaththumb).into(Useridpositiveimg);
                    }
                    break;
            }
        }
    }

    /**
     * 图片上传成后提交信息~
     *
     * @param datelists 图片信息
     */
    private void PostDate(List<PhotoBean.Body> datelists) {
        // Swipe-back is turned off so the screen is not left mid-submission. Every failure branch
        // that keeps the user here turns it back on.
        setSwipeBackEnable(false);
        // The token comes from the "config" preferences and defaults to empty when it is absent.
        // The same lookup is repeated for each request in this class.
        new HttpUtil().putKeyCode("access_token", getSharedPreferences("config",
                Activity.MODE_PRIVATE).getString("access_token", ""))// 令牌
                .putKeyCode("name", Username)//代理员工姓名
                .putKeyCode("id_card_no", UserId)//代理员工身份证
                .putKeyCode("id_card_front", datelists.get(0).getUrl())//身份证正面
                .putKeyCode("id_card_front_thumb", datelists.get(0).getThumb())//身份证正面缩略图
                .putKeyCode("id_card_reverse", datelists.get(1).getUrl())//身份证反面
                .putKeyCode("id_card_reverse_thumb", datelists.get(1).getThumb())//身份证反面缩略图
                .putKeyCode("invite_code", Invitationcode.toUpperCase())//邀请码
                .putKeyCode("phone", LoginPhone)//手机号
                .putKeyCode("code", VerificationCode)//验证码
                .putKeyCode("password", PasWord)//密码
                .putKeyCode("area", new Gson().toJson(cityDateList))//服务区域
                .AskHead("a_api/Staff/add_staff", new HttpUtil.OnDataListener() {
                    @Override
                    public void Error(String error) {
                        // On a network failure the form is unlocked, so the user can press confirm
                        // again. That re-runs the photo upload as well.
                        ShowToast("网络连接错误，请检查您的网络~");
                        setSwipeBackEnable(true);
                        addstaff_Button.setClickable(true);
                        addstaff_Button.setText("确认");
                    }

                    @Override
                    public void Success(String SuccessData) {
                        Headers headers = new Gson().fromJson(SuccessData, Headers.class);
                        // 0 shows the success dialog. 1002 closes all activities and goes to login.
                        // 100, 401 and any other code show the server message and unlock the form.
                        switch (headers.getHeader().getRspCode()) {
                            case 0://OK
                                // On success the button stays locked. Only the dialog's button
                                // leaves the screen.
                                showClostDialog();
                                break;
                            case 100:
                                setSwipeBackEnable(true);
                                addstaff_Button.setClickable(true);
                                addstaff_Button.setText("确认");
                                ShowToast(headers.getHeader().getRspMsg());
                                break;
                            case 401:
                            default:
                                setSwipeBackEnable(true);
                                addstaff_Button.setClickable(true);
                                addstaff_Button.setText("确认");
                                ShowToast(headers.getHeader().getRspMsg());
                                break;
                            // The form is not unlocked here, because every activity is finished on
                            // the way to the login screen.
                            case 1002:
                                ShowToast(headers.getHeader().getRspMsg());
                                ActivityCollctor.finishallAndtoLogin();
                                break;
                        }
                    }
                });
    }

    //提交成功回调弹框
    private void showClostDialog() {
        // Shows the success notice whose button closes the screen.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_addstaffok, null);
        final android.app.Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setWindowAnimations(R.style.anim_style);
        // Outside touches do not close it. Its button is the path that posts the refresh event and
        // finishes this activity.
        dialog.setCanceledOnTouchOutside(false);// 外部点击不取消
        dialog.findViewById(R.id.dialog_addstaff_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Posts the plain string "StaffListChangeDate" on the default EventBus, so any
                // subscriber to that String event can react before this screen finishes.
                EventBus.getDefault().post("StaffListChangeDate");
                AddStaffActivity.this.finish();
            }
        });
        dialog.show();
    }

    /**
     * 获取验证码
     */
    private void getVerification() {
        // Asks the server to send a registration code to LoginPhone. The caller has already
        // checked the number's format.
        new HttpUtil().putKeyCode("access_token",
                getSharedPreferences("config", Activity.MODE_PRIVATE).getString("access_token", ""))// 令牌
                .putKeyCode("phone", LoginPhone)// 手机号
                .AskHead("a_api/Staff/sendRegisterSms", new HttpUtil.OnDataListener() {
                    @Override
                    public void Error(String error) {
                        ShowToast("验证码获取失败~请重新发送~");
                    }

                    @Override
                    public void Success(String SuccessData) {
                        Headers headers = new Gson().fromJson(SuccessData, Headers.class);
                        // Codes other than 0, 100, 401 and 1002 match no case, so nothing is shown
                        // for them.
                        switch (headers.getHeader().getRspCode()) {
                            case 0://OK
                                // The countdown on the code button starts only after the server
                                // accepts the request. A failure leaves the button as it was.
                                MyUtil.SetButtonCountdown(AddStaffActivity.this, VerificationCode_Button,
                                        R.drawable.verification_code_bg, "重新获取", R.color.case_text);
                                ShowToast("验证码获取成功~请注意查收~");
                                break;
                            case 100:
                                ShowToast(headers.getHeader().getRspMsg());
                                break;
                            case 401:
                                ShowToast(headers.getHeader().getRspMsg());
                                break;
                            case 1002:
                                //登录过期或未登录
                                ActivityCollctor.finishallAndtoLogin();
                                break;
                        }
                    }
                });
    }

    /**
     * 获取地区
     */
    private void showCityDialog() {
        // The dialog is built here but shown only when the area request returns 0. On an error or
        // any other code it is never displayed.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.view_selecity, null);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setWindowAnimations(R.style.anim_style);
        dialog.setCanceledOnTouchOutside(true);// 外部点击取消
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                // Touching outside or pressing back discards the ticks as the close button does.
                cityDateList.clear();
            }
        });
        new HttpUtil().putKeyCode("access_token",
                getSharedPreferences("config", Activity.MODE_PRIVATE).getString("access_token", ""))// 令牌
                .AskHead("a_api/Staff/getStaffArea", new HttpUtil.OnDataListener() {
                    @Override
                    public void Error(String error) {
                        ShowToast("网络连接失败~请检查您的网络~");
                    }

                    @Override
                    public void Success(String SuccessData) {
                        ContentBean contentBean = new Gson().fromJson(SuccessData, ContentBean.class);
                        switch (contentBean.getHeader().getRspCode()) {
                            case 0://OK
                                // A TypeToken is needed so Gson knows the list's element type,
                                // which a plain Class cannot carry for a generic list.
                                Type type = new TypeToken<LinkedList<CityBean>>() {
                                }.getType();
                                // The body is turned back into text and parsed again as a list of
                                // CityBean.
                                List<CityBean> dateList = new Gson().fromJson(contentBean.getBody().toString(), type);
                                // The backing list is cleared and refilled so the adapter shows
                                // exactly the areas from this response.
                                list.clear();
                                list.addAll(dateList);
                                ListView listView = dialog.findViewById(R.id.view_selecity_listview);
                                listView.setAdapter(new ListDateAdapter(list, AddStaffActivity.this, R.layout.view_selecity_item) {
                                    @Override
                                    public void initialise(final ViewHolder view_holder, Object item, final int position) {
                                        //初始化数据
                                        view_holder.setText(R.id.view_selecity__view_tv, list.get(position).getArea_name());
                                        // The tick is set from cityDateList on every bind, so a
                                        // reused row view shows its own area's state and not the
                                        // one it last displayed.
                                        view_holder.setCheck(R.id.view_selecity__view_cb, cityDateList.contains(list.get(position)));
                                        view_holder.setClickListener(R.id.view_selecity__view_layout, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if (MyUtil.isClickAllowed()) {
                                                    // The row's own checkbox and cityDateList are
                                                    // changed together, which keeps the screen and the
                                                    // selection in step.
                                                    CheckBox checkBox = view_holder.getItemview().findViewById(R.id.view_selecity__view_cb);
                                                    if (!checkBox.isChecked()) {
                                                        checkBox.setChecked(true);
                                                        cityDateList.add(list.get(position));
                                                    } else {
                                                        checkBox.setChecked(false);
                                                        cityDateList.remove(list.get(position));
                                                    }
                                                }
                                            }
                                        });
                                    }
                                });
                                // Closing discards every tick, so the label and cityDateList stay
                                // in agreement after the dialog closes.
                                dialog.findViewById(R.id.view_selecity_close).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        cityDateList.clear();
                                        dialog.dismiss();
                                    }
                                });
                                dialog.findViewById(R.id.view_selecity_bt).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (MyUtil.isClickAllowed()) {
                                            // Confirming needs at least one tick. The names are
                                            // joined with "/" and the trailing slash is cut off,
                                            // so A and B give "A/B/" and then "A/B".
                                            if (cityDateList.size() >= 1) {
                                                String str = "";
                                                for (CityBean cityBean : cityDateList) {
                                                    str += cityBean.getArea_name() + "/";
                                                }
                                                SetServiceCityTv.setText(str.substring(0, str.length() - 1));
                                                dialog.dismiss();
                                            } else {
                                                ShowToast("请选择服务地区~");
                                            }
                                        }
                                    }
                                });
                                dialog.show();//显示dialog
                                break;
                            case 100:
                                ShowToast(contentBean.getHeader().getRspMsg());
                                break;
                            case 401:
                                ShowToast(contentBean.getHeader().getRspMsg());
                                break;
                            case 1002:
                                //登录过期或未登录
                                ShowToast(contentBean.getHeader().getRspMsg());
                                ActivityCollctor.finishallAndtoLogin();
                                break;
                        }
                    }
                });
    }

    //获取文件夹路径
    private String getPath() {
        // The folder lies under the external storage root. mkdirs returns false when the folder
        // already exists or cannot be made, and the same path is returned either way.
        String path = Environment.getExternalStorageDirectory() + "/Agent/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }
}
