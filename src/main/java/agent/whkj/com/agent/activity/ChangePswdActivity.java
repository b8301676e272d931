/*
 * Lets a user reset a forgotten password by phone and SMS code, or change a known password. The
 * intent's "type" extra picks the panel: 1 for the phone flow, any other value for the
 * old-password form. Text watchers enable the action buttons once input lengths fit, and
 * onViewClicked copies the inputs into fields that judge validates and ChangePswd sends. In the
 * phone flow the user first requests a code through getVerification; its success switches from the
 * phone step to the code-and-password step and starts a resend countdown, and the back key
 * reverses that switch. Server replies are parsed with Gson into ContentBean and checked by
 * response code.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.bean.ContentBean;
import agent.whkj.com.agent.util.HttpUtil;
import agent.whkj.com.agent.util.MyUtil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

public class ChangePswdActivity extends BaseActivity {

    @BindView(R.id.ChangePasWord_PhoneEd)
    EditText PhoneEd;
    @BindView(R.id.ChangePasWord_TitleTv)
    TextView TitleTv;
    @BindView(R.id.ChangePasWord_VerificationCodeEd)
    EditText VerificationCodeEd;
    @BindView(R.id.ChangePasWord_NewPasWord)
    EditText NewPasWordEd;
    @BindView(R.id.ChangePasWord_NewPasWordAgain)
    EditText NewPasWordAgainEd;
    @BindView(R.id.ChangePasWord_EdLayout)
    LinearLayout EdLayout;
    @BindView(R.id.ChangePasWord_FastLayout)
    LinearLayout FastLayout;
    @BindView(R.id.ChangePasWord_VerificationCodeBt)
    Button VerificationCodeBt;
    @BindView(R.id.ChangePasWord_PutVftBt)
    Button PutVftBt;
    @BindView(R.id.ChangePasWord_Submission)
    Button SubmissionBt;
    @BindView(R.id.ChangePasWord_Phonedelete)
    ImageView Phonedelete;
    @BindView(R.id.ChangePasWord_1)
    RelativeLayout ChangePasWord1;
    @BindView(R.id.ChangePasWord_2)
    LinearLayout ChangePasWord2;
    @BindView(R.id.ChangePasWord2_OldPasWorded)
    EditText ChangePasWord2OldPasWorded;
    @BindView(R.id.ChangePasWord2_NewPasWorded)
    EditText NewPasWorded2;
    @BindView(R.id.ChangePasWord2_NewPasWordedAgain)
    EditText NewPasWordedAgained2;
    @BindView(R.id.ChangePasWord2_Button)
    Button Button2;
    /**
     * Phone number copied from PhoneEd when the send-code button is tapped. getVerification and
     * the type 1 request both use this stored value, so a resend reuses the number from the first
     * send rather than re-reading the field.
     */
    private String UserPhone = "";
    /**
     * Countdown returned by MyUtil.SetButtonCountdown after a successful code send; it stays null
     * until then and is cancelled when back leaves the code step.
     */
    private CountDownTimer timer;
    /**
     * Flow selector read from the intent, where 1 is the phone-and-code reset; it also decides
     * which checks judge applies and which request ChangePswd sends.
     */
    private int type = 1;
    /**
     * Inputs captured at click time. judge and ChangePswd read these fields rather than the
     * EditTexts, so they must be set before judge is called.
     */
    private String NewPasWord = "";
    private String NewPasWordAgain = "";
    private String OldPasWord = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepswd);
        ButterKnife.bind(this);
        init();
        Listener();
    }

    private void init() {
        // A missing extra defaults to 1. Any value other than 1 shows the old-password panel, but
        // ChangePswd only has cases 1 and 2, so for example a 3 would send nothing.
        type = getIntent().getIntExtra("type", 1);
        String title = "";
        if (type == 1) {
            title = "忘记密码";
            ChangePasWord2.setVisibility(View.GONE);
            ChangePasWord1.setVisibility(View.VISIBLE);
        } else {
            title = "修改密码";
            ChangePasWord1.setVisibility(View.GONE);
            ChangePasWord2.setVisibility(View.VISIBLE);
        }
        showActionBarhasLeft(title);
    }

    private void Listener() {

        PhoneEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon appears from two characters up; with zero or one character it
                // stays hidden.
                if (s.length() > 1) {
                    Phonedelete.setVisibility(View.VISIBLE);
                } else {
                    Phonedelete.setVisibility(View.GONE);
                }

                // The send button unlocks only at exactly 11 characters, so 10 or 12 digits keep
                // it disabled; the click handler then checks the format with MyUtil.isPhoneNumber.
                if (s.length() == 11) {
                    PutVftBt.setEnabled(true);
                    PutVftBt.setBackgroundResource(R.mipmap.button_bluebg);
                } else {
                    PutVftBt.setBackgroundResource(R.mipmap.button_blackbg);
                    PutVftBt.setEnabled(false);
                }

            }
        });

        NewPasWordAgainEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only lengths are compared, and only edits to the confirm field re-run this
                // check. So "abcdef" and "abcdeg" enable submit, and judge rejects the mismatch on
                // click.
                if (s.length() == NewPasWordEd.getText().length()) {
                    SubmissionBt.setBackgroundResource(R.mipmap.button_bluebg);
                    SubmissionBt.setEnabled(true);
                } else {
                    SubmissionBt.setBackgroundResource(R.mipmap.button_blackbg);
                    SubmissionBt.setEnabled(false);
                }
            }
        });


        // The three old-password panel watchers share one rule, each putting its own text in place
        // of its field: old password at least 6, confirm at least 6, and confirm the same length
        // as new. For example old "123456", new "abcdefg" and confirm "abcdefh" enable the button,
        // and judge later catches the differing text.
        NewPasWordedAgained2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (ChangePasWord2OldPasWorded.getText().length() >= 6 && s.length() >= 6 && s.length() == NewPasWorded2.getText().length()) {
                    Button2.setBackgroundResource(R.mipmap.button_bluebg);
                    Button2.setEnabled(true);
                } else {
                    Button2.setBackgroundResource(R.mipmap.button_blackbg);
                    Button2.setEnabled(false);
                }

            }
        });

        ChangePasWord2OldPasWorded.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() >= 6 && NewPasWordedAgained2.getText().length() >= 6 && NewPasWordedAgained2.getText().length() == NewPasWorded2.getText().length()) {
                    Button2.setBackgroundResource(R.mipmap.button_bluebg);
                    Button2.setEnabled(true);
                } else {
                    Button2.setBackgroundResource(R.mipmap.button_blackbg);
                    Button2.setEnabled(false);
                }

            }
        });

        NewPasWorded2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (ChangePasWord2OldPasWorded.getText().length() >= 6 && s.length() >= 6 && s.length() == NewPasWordedAgained2.getText().length()) {
                    Button2.setBackgroundResource(R.mipmap.button_bluebg);
                    Button2.setEnabled(true);
                } else {
                    Button2.setBackgroundResource(R.mipmap.button_blackbg);
                    Button2.setEnabled(false);
                }

            }
        });


    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.ChangePasWord_Submission, R.id.ChangePasWord_VerificationCodeBt, R.id.ChangePasWord_PutVftBt, R.id.ChangePasWord2_Button, R.id.ChangePasWord_Phonedelete})
    public void onViewClicked(View view) {
        // Every tap first has to pass MyUtil.isClickAllowed; a rejected tap does nothing.
        if (MyUtil.isClickAllowed()) {
            switch (view.getId()) {
                case R.id.ChangePasWord_Submission:
                    // Copied into fields before judge runs, because judge compares the stored
                    // strings, not the views.
                    NewPasWord = NewPasWordEd.getText().toString();
                    NewPasWordAgain = NewPasWordAgainEd.getText().toString();
                    if (judge()) {
                        MyUtil.checkNetwork(this);
                        ChangePswd();
                    }
                    break;
                // A resend from the code step reuses the stored UserPhone without validating it
                // again.
                case R.id.ChangePasWord_VerificationCodeBt:
                    getVerification();
                    break;
                case R.id.ChangePasWord_Phonedelete:
                    PhoneEd.setText("");
                    break;
                case R.id.ChangePasWord_PutVftBt:
                    // Stored before validation, so even a rejected number replaces the previous
                    // UserPhone.
                    UserPhone = PhoneEd.getText().toString();
                    if (MyUtil.isPhoneNumber(UserPhone)) {
                        getVerification();
                    } else {
                        ShowToast("请输入正确的手机号~");
                    }
                    break;
                case R.id.ChangePasWord2_Button:
                    // The old password is checked here, before judge, because judge has no rule
                    // for it; a short one returns at once.
                    OldPasWord = ChangePasWord2OldPasWorded.getText().toString();
                    if (OldPasWord.length() < 6) {
                        ShowToast("请输入6-20位旧密码~");
                        return;
                    }

                    NewPasWord = NewPasWorded2.getText().toString();
                    NewPasWordAgain = NewPasWordedAgained2.getText().toString();

                    if (judge()) {
                        MyUtil.checkNetwork(this);
                        ChangePswd();
                    }
                    break;
            }
        }
    }

    /**
     * Posts the stored UserPhone to the SMS endpoint. On response code 0 it starts the countdown
     * on VerificationCodeBt, keeps the returned timer for onKeyDown, and puts the phone number
     * into the title.
     */
    private void getVerification() {
        new HttpUtil().putKeyCode("phone", UserPhone)
                .AskHead("a_api/Login/sendPasswordSms", new HttpUtil.OnDataListener() {
                    @Override
                    public void Error(String error) {
                        ShowToast("网络错误~请检查您的网络~");
                    }

                    @Override
                    public void Success(String Data) {
                        Gson gson = new Gson();
                        ContentBean listContent = gson.fromJson(Data, ContentBean.class);
                        // Response codes are checked one after another, not with else. 0 starts
                        // the resend countdown and moves to the code step. 1002 closes every
                        // activity and goes to login. 401 and 100 show the server message.
                        if (listContent.getHeader().getRspCode() == 0) {
                            timer = MyUtil.SetButtonCountdown(ChangePswdActivity.this, VerificationCodeBt, R.drawable.verification_code_bg, "重新获取", R.color.case_text);
                            ShowToast("验证码发送成功~请注意查收~");
                            // Switching only while FastLayout is still visible means a resend from
                            // the code step keeps the current layout instead of toggling it back.
                            if (type == 1 && FastLayout.getVisibility() == View.VISIBLE) {
                                EdLayout.setVisibility(View.VISIBLE);
                                FastLayout.setVisibility(View.GONE);
                            }
                            TitleTv.setText("验证码已发送至" + UserPhone + ",请注意查收");
                        }

                        if (listContent.getHeader().getRspCode() == 1002) {
                            ActivityCollctor.finishallAndtoLogin();
                        }

                        if (listContent.getHeader().getRspCode() == 401) {
                            ShowToast(listContent.getHeader().getRspMsg());
                        }

                        if (listContent.getHeader().getRspCode() == 100) {
                            ShowToast(listContent.getHeader().getRspMsg());
                        }
                    }
                });
    }

    /**
     * Checks run in order and stop at the first failure with a toast: a 6-character code (type 1
     * only), a new password of at least 6 characters, then exact equality of the two copies. Only
     * the minimum length is enforced here. For example "abc123" and "abc124" pass the first two
     * checks and fail the third.
     */
    private boolean judge() {

        if (type == 1 && VerificationCodeEd.getText().length() < 6) {
            ShowToast("请输入正确的验证码~");
            return false;
        }

        if (NewPasWord.length() < 6) {
            ShowToast("请输入6-20位的密码~");
            return false;
        }

        if (!NewPasWord.equals(NewPasWordAgain)) {
            ShowToast("请输入两次相同的密码~");
            return false;
        }

        return true;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press is handled here; repeats fall through to the
        // superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (ChangePasWord1.getVisibility() == View.VISIBLE) {
                // Back from the new-password step returns to the phone step
                if (EdLayout.getVisibility() == View.VISIBLE) {
                    TitleTv.setText("");
                    NewPasWordEd.setText("");
                    NewPasWordAgainEd.setText("");
                    EdLayout.setVisibility(View.GONE);
                    FastLayout.setVisibility(View.VISIBLE);
                    PhoneEd.setText("");
                    // Stops the countdown started in getVerification.
                    timer.cancel();
                    // Returning here skips super.onKeyDown, so the press is not passed on and the
                    // activity stays open on the phone step.
                    return false;
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends the request for the current type, using the fields captured in onViewClicked. Both
     * cases finish the activity on response code 0 and otherwise show the server's message.
     */
    private void ChangePswd() {
        switch (type) {
            case 1:
                // Phone reset: sends the stored phone, the confirm copy as the new password (equal
                // to NewPasWord once judge has passed) and the typed code.
                new HttpUtil().putKeyCode("phone", UserPhone)
                        .putKeyCode("password", NewPasWordAgain)
                        .putKeyCode("code", VerificationCodeEd.getText().toString())
                        .AskHead("a_api/Login/update_password", new HttpUtil.OnDataListener() {
                            @Override
                            public void Error(String error) {
                                ShowToast("网络连接失败~请检查您的网络~");
                            }

                            @Override
                            public void Success(String Data) {

                                Gson gson = new Gson();
                                ContentBean listContent = gson.fromJson(Data, ContentBean.class);
                                if (listContent.getHeader().getRspCode() == 0) {
                                    ShowToast("修改密码成功~");
                                    finish();
                                } else {
                                    ShowToast(listContent.getHeader().getRspMsg());
                                }
                            }
                        });
                break;
            case 2:
                // Known-password change: reads access_token from the private "config" preferences,
                // sending an empty string if none is stored, along with the old password and both
                // new copies.
                new HttpUtil().putKeyCode("access_token", getSharedPreferences("config", Context.MODE_PRIVATE).getString("access_token", ""))
                        .putKeyCode("password", OldPasWord)
                        .putKeyCode("new_password", NewPasWord)
                        .putKeyCode("again_password", NewPasWordAgain)
                        .AskHead("a_api/Staff/update_password", new HttpUtil.OnDataListener() {
                            @Override
                            public void Error(String error) {
                                ShowToast("网络连接失败~请检查您的网络~");
                            }

                            @Override
                            public void Success(String Data) {

                                Gson gson = new Gson();
                                ContentBean listContent = gson.fromJson(Data, ContentBean.class);
                                if (listContent.getHeader().getRspCode() == 0) {
                                    ShowToast("修改密码成功~");
                                    finish();
                                } else {
                                    ShowToast(listContent.getHeader().getRspMsg());
                                }
                            }
                        });
                break;
        }

    }


}
