/*
 * Shows a phone-and-password login form, checks the input locally, and sends it with a saved
 * device id and the app version name to a_api/Login/login. Two text watchers show each field's
 * clear icon only while that field has text. One click handler serves the clear icons, the
 * show-password checkbox, the change-password link and the login button. A reply with code 0 is
 * parsed twice with Gson, first into ContentBean and then its body into LoginEntity. The token,
 * name, role and permission flags are saved to the "config" preferences before MainActivity opens
 * and this screen finishes.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.MainActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.bean.ContentBean;
import agent.whkj.com.agent.util.HttpUtil;
import agent.whkj.com.agent.util.MyUtil;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

//登录
public class LoginActivity extends BaseActivity {

    /**
     * The views below are null until ButterKnife.bind runs in onCreate, so nothing may touch them
     * before that call.
     */
    @BindView(R.id.login_UserPhone)
    EditText Phoneed;
    @BindView(R.id.login_UserPswd)
    EditText Pswded;
    @BindView(R.id.login_pasworded_look)
    CheckBox lookcb;
    @BindView(R.id.login_login)
    Button loginbt;
    @BindView(R.id.login_phoneed_de)
    ImageView login_phoneed_de;
    @BindView(R.id.login_pasworded_de)
    ImageView login_pasworded_de;

    /**
     * Hold the values last read by istrue(); the login request sends these copies, not the live
     * field text.
     */
    private String userPhone = "", userPasword = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because binding looks up views in the layout just set, and
        // the watchers added next use those bound views.
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        Phoneed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text shows the icon and empty text hides it with GONE, so deleting
                // the last digit removes the icon.
                if (s.length() > 0) {
                    login_phoneed_de.setVisibility(View.VISIBLE);
                } else {
                    login_phoneed_de.setVisibility(View.GONE);
                }

            }
        });
        Pswded.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    login_pasworded_de.setVisibility(View.VISIBLE);
                } else {
                    login_pasworded_de.setVisibility(View.GONE);
                }

            }
        });

    }

    @OnClick({R.id.login_ChangePswd, R.id.login_login, R.id.login_phoneed_de,R.id.login_pasworded_de,R.id.login_pasworded_look})
    public void onViewClicked(View view) {
        // Clicks are handled only while isClickAllowed() returns true; in the other case the
        // tap is dropped, for every button in this list.
        if (MyUtil.isClickAllowed()) {
            switch (view.getId()) {
                case R.id.login_ChangePswd:
                    StartActivity(ChangePswdActivity.class, "type", 1);
                    break;
                case R.id.login_phoneed_de:
                    // Clearing the text fires the watcher set in onCreate, which then hides this
                    // icon again.
                    Phoneed.setText("");
                    break;
                case R.id.login_pasworded_de:
                    Pswded.setText("");
                    break;
                case R.id.login_pasworded_look:
                    // A CheckBox has already toggled its state when the click arrives, so checked
                    // means show the password as plain text and unchecked means mask it again.
                    if (lookcb.isChecked()) {
                        Pswded.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        // Puts the cursor back at the end of the text after the display mode
                        // changes.
                        Pswded.setSelection(Pswded.getText().toString().length());
                    } else {
                        Pswded.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        Pswded.setSelection(Pswded.getText().toString().length());
                    }

                    break;
                case R.id.login_login:
                    // istrue() also copies the field texts into userPhone and userPasword, so it
                    // must run before the request is built.
                    if (istrue()) {
                        loginbt.setText("登录中...");
                        // The disabled button blocks a second login while one is pending. Each
                        // failure path re-enables it, and only the code-0 path leaves it disabled,
                        // since the screen then finishes.
                        loginbt.setEnabled(false);

                        SharedPreferences sp = getSharedPreferences("config", Context.MODE_PRIVATE);
                        // If no device id has been saved under this key, an empty string is sent.
                        String realDeviceId = sp.getString("device_id", "");

                        new HttpUtil().putKeyCode("phone", userPhone).putKeyCode("password", userPasword)
                                .putKeyCode("device_id", realDeviceId).putKeyCode("versions", MyUtil.getVersionName(this))
                                .AskHead("a_api/Login/login", new HttpUtil.OnDataListener() {
                                    @Override
                                    public void Error(String errorStr) {
                                        // A network failure restores the label and re-enables the
                                        // button so the user can try again.
                                        loginbt.setText("登录");
                                        loginbt.setEnabled(true);
                                        ShowToast("网络连接失败~请检查您的网络~");
                                    }

                                    @Override
                                    public void Success(String Str) {
                                        Gson gson = new Gson();
                                        ContentBean contentBean = gson.fromJson(Str, ContentBean.class);
                                        if (contentBean.getHeader().getRspCode() == 0) {
                                            // The body is turned back into a string and parsed
                                            // again into LoginEntity; keys missing from the body
                                            // leave the fields at 0 or null.
                                            LoginEntity loginEntity = gson.fromJson(contentBean.getBody().toString(), LoginEntity.class);
                                            SharedPreferences.Editor editor = getSharedPreferences("config", MODE_PRIVATE).edit();
                                            editor.putString("user_name", loginEntity.getUser_name());
                                            editor.putString("access_token", loginEntity.getAccess_token());
                                            // MasterActivity reads can_update_master from these
                                            // preferences and offers editing only when it equals
                                            // 1.
                                            editor.putInt("role", loginEntity.getRole());
                                            editor.putInt("can_delete", loginEntity.getCan_delete());
                                            editor.putInt("can_update_master", loginEntity.getCan_update_master());
                                            editor.putInt("can_update_quote", loginEntity.getCan_update_quote());
                                            editor.putBoolean("isfastlog", false);
                                            // apply() writes to disk in the background but updates
                                            // the in-memory preferences at once, so MainActivity
                                            // can read the token right away.
                                            editor.apply();
                                            StartActivity(MainActivity.class);
                                            // Finishing takes the login screen off the back stack,
                                            // so going back from MainActivity does not return
                                            // here.
                                            finish();
                                        } else if (contentBean.getHeader().getRspCode() == 401) {
                                            loginbt.setText("登录");
                                            loginbt.setEnabled(true);
                                            ShowToast(contentBean.getHeader().getRspMsg());
                                        } else {
                                            loginbt.setText("登录");
                                            loginbt.setEnabled(true);
                                            ShowToast("服务器繁忙，稍后再试~");
                                        }

                                    }
                                });

                    }
                    break;
            }
        }
    }

    /**
     * Returns false at the first failing check after showing its toast. The phone check runs
     * first, so if both fields are wrong only the phone message appears.
     */
    private boolean istrue() {
        userPhone = Phoneed.getText().toString();
        userPasword = Pswded.getText().toString();

        if (!MyUtil.isPhoneNumber(userPhone)) {
            ShowToast("请输入正确的账号~");
            return false;
        }
        // Only a minimum length is tested here: a 5-character password is rejected, while any
        // password of 6 or more characters passes.
        if (userPasword.length() < 6) {
            ShowToast("请输入6-20位密码~");
            return false;
        }
        return true;
    }

    /**
     * Gson fills these fields by matching their names to the JSON keys of the login body, so
     * renaming a field breaks that match.
     */
    private class LoginEntity {

        private String access_token;
        private int role;
        private int can_delete;
        private String user_name;
        private int can_update_quote;
        private int can_update_master;

        public int getCan_update_master() {
            return can_update_master;
        }

        public void setCan_update_master(int can_update_master) {
            this.can_update_master = can_update_master;
        }

        public int getCan_update_quote() {
            return can_update_quote;
        }

        public void setCan_update_quote(int can_update_quote) {
            this.can_update_quote = can_update_quote;
        }

        public int getCan_delete() {
            return can_delete;
        }

        public void setCan_delete(int can_delete) {
            this.can_delete = can_delete;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
