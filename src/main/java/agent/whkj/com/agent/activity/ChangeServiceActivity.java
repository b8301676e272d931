/*
 * Lets a worker edit either their service areas or their service job types, chosen by the "type"
 * intent extra, on one shared ListView. init picks the mode and starts the matching load.
 * getJobDate or getCityDate fills the in-memory selection lists from the server, and row taps
 * change those lists. onViewClicked then calls uploadDate, which sends the chosen set back. In job
 * mode, list backs the rows and UpdateList holds what will be submitted; a dialog edits one
 * service's attributes through the copy attrlist. In area mode, citylist backs the rows and
 * cityDateList holds the areas to submit.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.adapter.HomeBaseAdapter;
import agent.whkj.com.agent.adapter.holder.ViewHolder;
import agent.whkj.com.agent.bean.CityBean;
import agent.whkj.com.agent.bean.ContentBean;
import agent.whkj.com.agent.bean.Headers;
import agent.whkj.com.agent.bean.SelectServiceJobBean;
import agent.whkj.com.agent.bean.ServiceattrBean;
import agent.whkj.com.agent.bean.Serviceclass;
import agent.whkj.com.agent.util.HttpUtil;
import agent.whkj.com.agent.util.MyUtil;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ChangeServiceActivity extends BaseActivity {

    /**
     * Submit button. onViewClicked makes it unclickable and shows a progress text; uploadDate puts
     * the clickable state and the "确认修改" text back on its validation and error paths.
     */
    @BindView(R.id.ChangeService_bt)
    Button ChangeService_bt;
    /**
     * The one list view both modes share: getCityDate sets Cityadapter on it and getJobDate sets
     * adapter on it.
     */
    @BindView(R.id.view_smartlist_Recy)
    ListView Listview;
    /**
     * Refresh container around the list. init switches off both pull-to-refresh and load-more, so
     * it only hosts a static list.
     */
    @BindView(R.id.view_smartlist_Smart)
    SmartRefreshLayout viewSmartlistSmart;
    //服务项目
    private HomeBaseAdapter adapter;
    /**
     * Services from getServiceType, one per row. A row whose is_select is 1 counts as chosen, and
     * its service_attr text is shown under the name.
     */
    private List<SelectServiceJobBean.Body> list = new ArrayList<>();
    /**
     * Working copy of the tapped service's attributes, rebuilt on every row tap from new Attr
     * objects. The dialog's checkboxes change only this copy until the confirm button writes the
     * result back, so closing the dialog drops those edits.
     */
    private List<SelectServiceJobBean.Body.Attr> attrlist = new ArrayList<>();
    /**
     * Adapter for the attribute dialog. A new one is made over attrlist each time the dialog
     * opens, and the dialog's click handlers refresh it.
     */
    private HomeBaseAdapter serviceadapter;
    /**
     * Id of the last tapped service, copied before the dialog opens. The confirm button and the
     * no-attribute branch use it to find and replace that service's entry in UpdateList.
     */
    private int service_id = 0;//选中的那一项的id

    /**
     * Services that uploadDate sends, serialized with Gson as the "class" parameter. Entries are
     * matched by getSid, and code removes a service's entry before adding it so each id appears
     * once per edit.
     */
    private List<Serviceclass> UpdateList = new ArrayList<>();//获取选中的
    /**
     * Name of the last tapped service, stored with service_id in the Serviceclass built on
     * confirm.
     */
    private String service_name;

    //服务区域
    private List<CityBean> citylist = new ArrayList<>();
    /**
     * Adapter over citylist, created anew on each area response.
     */
    private HomeBaseAdapter Cityadapter;
    /**
     * Areas that uploadDate sends. It is seeded from the areas the server marks as selected, and
     * each row tap removes the area's entry and adds it back only if the row ends up checked.
     */
    private List<CityBean> cityDateList = new ArrayList<>();
    /**
     * Mode from the intent: 0 loads and submits areas, 1 loads and submits job types. uploadDate
     * switches on the same value.
     */
    private int type = 0;
    /**
     * Worker id from the "id" extra, sent as the "master_id" string in every request.
     */
    private int id = 0;
    /**
     * Count of chosen services. It is reset to UpdateList.size() on load and on each row tap,
     * right before the three-service check reads it.
     */
    private int updatesum = 0;//标记有几个项目被选中
    /**
     * Number of checked entries in attrlist. When it equals attrlist.size(), the dialog's
     * select-all box is shown checked.
     */
    private int selectsum = 0;//标记添加里的二级选择

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView and before init, because init uses the
        // bound refresh layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_service);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // A missing "type" extra defaults to 0, so the screen opens in area mode. For values other
        // than 0 or 1, no title is set and nothing loads.
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("id", 0);
        switch (type) {
            case 0:
                showActionBarhasLeft("修改服务区域");
                getCityDate();
                break;
            case 1:
                showActionBarhasLeft("修改工种");
                getJobDate();
                break;
        }
        // Both gestures are disabled because this screen loads its data once, in the switch above.
        viewSmartlistSmart.setEnableLoadMore(false);
        viewSmartlistSmart.setEnableRefresh(false);
    }

    /**
     * 获取服务项目数据
     */
    private void getJobDate() {
        // The token comes from the "config" preferences and is an empty string when absent.
        // master_id is sent as the decimal text of id.
        new HttpUtil()
                .putKeyCode("access_token", getSharedPreferences("config", MODE_PRIVATE).getString("access_token", ""))
                .putKeyCode("master_id", id + "")
                .AskHead("a_api/Master/getServiceType", new HttpUtil.OnDataListener() {
                    @Override
                    public void Error(String body) {
                        ShowToast("网络连接失败~请检查您的网络~");
                    }

                    @Override
                    public void Success(String body) {
                        // The whole response is parsed first, and the header's rspCode decides
                        // which branch runs.
                        SelectServiceJobBean bean = new Gson().fromJson(body, SelectServiceJobBean.class);
                        // On code 0, list is rebuilt from the body, with each entry copied through
                        // the Body constructor.
                        if (bean.getHeader().getRspCode() == 0) {
                            list.clear();
                            for (int x = 0; x < bean.getBody().size(); x++) {
                                list.add(new SelectServiceJobBean.Body(
                                        bean.getBody().get(x).getService_id(),
                                        bean.getBody().get(x).getService_name(),
                                        bean.getBody().get(x).is_select(),
                                        bean.getBody().get(x).getService_attr(),
                                        bean.getBody().get(x).getAttr()
                                ));
                            }
                            // Seeds UpdateList from the services already chosen, keeping every
                            // attribute with its own is_select. For example, service 5 with
                            // attributes a(1) and b(0) becomes Serviceclass(5, name, [a:1, b:0]).
                            // After an edit, only checked attributes are stored.
                            for (int x = 0; x < list.size(); x++) {
                                if (list.get(x).is_select() == 1) {
                                    List<ServiceattrBean.Body> list2 = new ArrayList<>();
                                    for (int y = 0; y < list.get(x).getAttr().size(); y++) {
                                        list2.add(new ServiceattrBean.Body(
                                                list.get(x).getAttr().get(y).getAid(),
                                                list.get(x).getAttr().get(y).getAttr_name(),
                                                list.get(x).getAttr().get(y).is_select()
                                        ));
                                    }
                                    UpdateList.add(new Serviceclass(
                                            list.get(x).getService_id(),
                                            list.get(x).getService_name(),
                                            list2
                                    ));
                                }
                            }
                            // updatesum starts equal to the number of chosen services found above.
                            updatesum = UpdateList.size();
                            // The adapter is built only on the first successful response; later
                            // responses only refresh the existing one over the same list.
                            if (adapter == null) {
                                adapter = new HomeBaseAdapter<SelectServiceJobBean.Body>(list, ChangeServiceActivity.this, R.layout.item_changeservice) {
                                    // Binds one service row. The checkbox mirrors is_select, and
                                    // the attribute text appears only for a chosen service whose
                                    // service_attr is non-empty.
                                    @Override
                                    public void initialise(ViewHolder holder, final SelectServiceJobBean.Body item, final int position) {

                                        holder.setText(R.id.item_change_job, list.get(position).getService_name());
                                        if (list.get(position).is_select() == 1) {
                                            holder.setCheck(R.id.item_change_cb, true);
                                            holder.setText(R.id.item_change_jobother, list.get(position).getService_attr());
                                            if (!list.get(position).getService_attr().equals("")) {
                                                holder.setStatus(R.id.item_change_jobother, View.VISIBLE);
                                            } else {
                                                holder.setStatus(R.id.item_change_jobother, View.GONE);
                                            }
                                        } else {
                                            holder.setCheck(R.id.item_change_cb, false);
                                            holder.setStatus(R.id.item_change_jobother, View.GONE);
                                        }
                                        // The tap handler is on the whole row layout, so tapping
                                        // the name or the checkbox area both land here.
                                        holder.setClickListener(R.id.item_change_layout, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Taps run only when MyUtil.isClickAllowed() returns
                                                // true.
                                                if (MyUtil.isClickAllowed()) {
                                                    service_id = list.get(position).getService_id();
                                                    service_name = list.get(position).getService_name();
                                                    // attrlist is cleared and refilled with copies, so
                                                    // edits in the dialog cannot reach list until the
                                                    // confirm button copies them back.
                                                    attrlist.clear();
                                                    for (int x = 0; x < list.get(position).getAttr().size(); x++) {
                                                        attrlist.add(new SelectServiceJobBean.Body.Attr(
                                                                list.get(position).getAttr().get(x).getAid(),
                                                                list.get(position).getAttr().get(x).getAttr_name(),
                                                                list.get(position).getAttr().get(x).is_select()
                                                        ));
                                                    }
                                                    // Counts the attributes already checked. The
                                                    // select-all box uses this count, and the dialog's
                                                    // clicks keep it up to date.
                                                    selectsum = 0;
                                                    for (int x = 0; x < attrlist.size(); x++) {
                                                        if (attrlist.get(x).is_select() == 1) {
                                                            selectsum++;
                                                        }
                                                    }
                                                    // Resets updatesum, which dialog clicks may have
                                                    // changed, to the real number of chosen services
                                                    // before the limit check.
                                                    updatesum = UpdateList.size();
                                                    // Services with attributes open the picker dialog;
                                                    // services without attributes toggle in place in the
                                                    // else branch.
                                                    if (attrlist.size() > 0) {
                                                        // Only adding a new service is blocked at three. A
                                                        // service that is already chosen can still be
                                                        // edited. For example, with three chosen, tapping an
                                                        // unchosen row shows the toast, while tapping a
                                                        // chosen one opens the dialog.
                                                        if (list.get(position).is_select() == 0 && updatesum >= 3) {
                                                            ShowToast("最多可以选择三个服务工种~");
                                                            return;
                                                        }
                                                        // A new dialog is inflated on every tap, full width
                                                        // and content height, and closes when touched
                                                        // outside.
                                                        final View view_select = LayoutInflater.from(ChangeServiceActivity.this).inflate(R.layout.view_selectservicetyp, null);
                                                        final Dialog dialog = new Dialog(ChangeServiceActivity.this);
                                                        dialog.setContentView(view_select, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                                        dialog.getWindow().setWindowAnimations(R.style.anim_style);
                                                        dialog.setCanceledOnTouchOutside(true);
                                                        ListView types = dialog.findViewById(R.id.view_seleservicetyp_lv);
                                                        final CheckBox type_cb = dialog.findViewById(R.id.view_seleservicetyp_cb);
                                                        ImageView close_iv = dialog.findViewById(R.id.view_seleservicetyp_close);
                                                        // Pre-checks select-all when every attribute is
                                                        // already checked, for example 2 of 2. Otherwise the
                                                        // box keeps its unchecked state.
                                                        if (selectsum == attrlist.size()) {
                                                            type_cb.setChecked(true);
                                                        }
                                                        Button button = dialog.findViewById(R.id.view_seleservicetyp_bt);
                                                        serviceadapter = new HomeBaseAdapter<SelectServiceJobBean.Body.Attr>(attrlist, ChangeServiceActivity.this, R.layout.view_selecity_item) {
                                                            @Override
                                                            public void initialise(@NonNull ViewHolder holder, SelectServiceJobBean.Body.Attr item, final int position) {
                                                                holder.setText(R.id.view_selecity__view_tv, attrlist.get(position).getAttr_name());
                                                                if (item.is_select() == 1) {
                                                                    holder.setCheck(R.id.view_selecity__view_cb, true);
                                                                } else {
                                                                    holder.setCheck(R.id.view_selecity__view_cb, false);
                                                                }
                                                                holder.setClickListener(R.id.view_selecity__view_layout, new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        if (MyUtil.isClickAllowed()) {
                                                                            // Flips one attribute and moves selectsum and
                                                                            // updatesum by one in the same direction.
                                                                            if (attrlist.get(position).is_select() == 1) {
                                                                                updatesum--;
                                                                                attrlist.get(position).set_select(0);
                                                                                selectsum--;
                                                                            } else {
                                                                                updatesum++;
                                                                                selectsum++;
                                                                                attrlist.get(position).set_select(1);
                                                                            }

                                                                            // Keeps select-all in step. Checking the last
                                                                            // unchecked attribute ticks it, and unchecking any
                                                                            // attribute clears it.
                                                                            if (selectsum == attrlist.size()) {
                                                                                type_cb.setChecked(true);
                                                                            } else {
                                                                                type_cb.setChecked(false);
                                                                            }
                                                                            serviceadapter.notifyDataSetChanged();
                                                                        }
                                                                    }
                                                                });
                                                            }
                                                        };
                                                        // Closing only dismisses the dialog. list and
                                                        // UpdateList stay unchanged, and the next tap
                                                        // rebuilds attrlist from list.
                                                        close_iv.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                dialog.dismiss();
                                                            }
                                                        });

                                                        // Reads the checkbox after the click has already
                                                        // toggled it, then sets every attribute to match and
                                                        // sets selectsum to the full count or 0.
                                                        type_cb.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                if (MyUtil.isClickAllowed()) {
                                                                    if (type_cb.isChecked()) {
                                                                        for (int x = 0; x < attrlist.size(); x++) {
                                                                            attrlist.get(x).set_select(1);
                                                                        }
                                                                        selectsum = attrlist.size();
                                                                    } else {
                                                                        for (int x = 0; x < attrlist.size(); x++) {
                                                                            attrlist.get(x).set_select(0);
                                                                        }
                                                                        selectsum = 0;
                                                                    }
                                                                    serviceadapter.notifyDataSetChanged();
                                                                }
                                                            }
                                                        });
                                                        // Confirm: collects the checked attributes as
                                                        // ServiceattrBean.Body, then writes the choice into
                                                        // both UpdateList and the tapped service in list.
                                                        button.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                if (MyUtil.isClickAllowed()) {
                                                                    List<ServiceattrBean.Body> list2 = new ArrayList<>();
                                                                    for (int x = 0; x < attrlist.size(); x++) {
                                                                        if (attrlist.get(x).is_select() == 1) {
                                                                            list2.add(new ServiceattrBean.Body(
                                                                                    attrlist.get(x).getAid(),
                                                                                    attrlist.get(x).getAttr_name(),
                                                                                    attrlist.get(x).is_select()
                                                                            ));
                                                                        }
                                                                    }

                                                                    // Unchecks all of the service's own attributes
                                                                    // first. The loop further down then re-checks only
                                                                    // the ones collected in list2, so unchecked
                                                                    // attributes end at 0.
                                                                    for (int x = 0; x < list.get(position).getAttr().size(); x++) {
                                                                        list.get(position).getAttr().get(x).set_select(0);
                                                                    }

                                                                    // Drops this service's current UpdateList entry, if
                                                                    // any, so the add below replaces it instead of
                                                                    // duplicating it.
                                                                    for (int x = 0; x < UpdateList.size(); x++) {
                                                                        if (UpdateList.get(x).getSid() == service_id) {
                                                                            UpdateList.remove(UpdateList.get(x));
                                                                            updatesum--;
                                                                        }
                                                                    }
                                                                    // With at least one attribute checked, the service
                                                                    // is stored with only those attributes and marked
                                                                    // chosen. The row text is the names each followed by
                                                                    // "/", so names A and B give "A/B/".
                                                                    if (list2.size() > 0) {
                                                                        Serviceclass serviceclass = new Serviceclass(service_id, service_name, list2);
                                                                        UpdateList.add(serviceclass);
                                                                        updatesum++;
                                                                        for (int x = 0; x < list2.size(); x++) {
                                                                            for (int y = 0; y < list.get(position).getAttr().size(); y++) {
                                                                                // Matches attributes by getAid() to copy the checked
                                                                                // state back onto the service's own attribute
                                                                                // objects.
                                                                                if (list2.get(x).getAid() == list.get(position).getAttr().get(y).getAid()) {
                                                                                    list.get(position).getAttr().get(y).set_select(list2.get(x).is_select());
                                                                                }
                                                                            }
                                                                        }
                                                                        list.get(position).set_select(1);
                                                                        String s = "";
                                                                        for (ServiceattrBean.Body bb : list2) {
                                                                            s += bb.getAname() + "/";
                                                                        }
                                                                        list.get(position).setService_attr(s);

                                                                    } else {
                                                                        list.get(position).set_select(0);
                                                                        list.get(position).setService_attr("");
                                                                    }
                                                                    // Refreshes the main list so the row's checkbox and
                                                                    // text show the new choice, then closes the dialog.
                                                                    adapter.notifyDataSetChanged();
                                                                    dialog.dismiss();
                                                                }
                                                            }
                                                        });
                                                        // The adapter is attached before show(), so the
                                                        // dialog opens with its rows already bound.
                                                        types.setAdapter(serviceadapter);
                                                        dialog.show();
                                                    } else {
                                                        // Services without attributes toggle directly.
                                                        // Deselecting removes the entry whose sid equals
                                                        // this row's service id.
                                                        if (list.get(position).is_select() == 1) {
                                                            list.get(position).set_select(0);
                                                            for (int x = 0; x < UpdateList.size(); x++) {
                                                                if (UpdateList.get(x).getSid() == item.getService_id()) {
                                                                    UpdateList.remove(UpdateList.get(x));
                                                                    updatesum--;
                                                                }
                                                            }
                                                        } else {
                                                            // Selecting checks the limit against
                                                            // UpdateList.size() and adds the service with an
                                                            // empty attribute list. Any existing entry is
                                                            // removed first so the id appears once.
                                                            if (UpdateList.size() < 3) {
                                                                for (int x = 0; x < UpdateList.size(); x++) {
                                                                    if (UpdateList.get(x).getSid() == service_id) {
                                                                        UpdateList.remove(UpdateList.get(x));
                                                                        updatesum--;
                                                                    }
                                                                }
                                                                List<ServiceattrBean.Body> list2 = new ArrayList<>();
                                                                Serviceclass serviceclass = new Serviceclass(service_id, service_name, list2);
                                                                UpdateList.add(serviceclass);
                                                                updatesum++;
                                                                list.get(position).set_select(1);

                                                            } else {
                                                                ShowToast("最多选择三个工种~");
                                                                return;
                                                            }
                                                        }
                                                        // Refreshes the rows after either toggle. The early
                                                        // returns above skip this because nothing changed.
                                                        adapter.notifyDataSetChanged();
                                                    }
                                                }
                                            }
                                        });

                                    }
                                };
                                Listview.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // These checks are separate ifs. Codes 401 and 100 show the server's
                        // message, and code 1002 shows the expiry toast and calls
                        // ActivityCollctor.finishallAndtoLogin().
                        if (bean.getHeader().getRspCode() == 401) {
                            ShowToast(bean.getHeader().getRspMsg());
                        }
                        if (bean.getHeader().getRspCode() == 100) {
                            ShowToast(bean.getHeader().getRspMsg());
                        }
                        if (bean.getHeader().getRspCode() == 1002) {
                            ShowToast("您的账号已过期~请重新登录~");
                            ActivityCollctor.finishallAndtoLogin();
                        }
                    }
                });
    }


    /**
     * Loads the areas with the same token and master_id parameters as the job load, but from the
     * area endpoint.
     */
    private void getCityDate() {
        new HttpUtil()
                .putKeyCode("access_token", getSharedPreferences("config", MODE_PRIVATE).getString("access_token", ""))
                .putKeyCode("master_id", id + "")
                .AskHead("a_api/Master/getServiceAreaUpdate", new HttpUtil.OnDataListener() {
                    @Override
                    public void Error(String body) {
                        ShowToast("网络连接失败~请检查您的网络");
                    }

                    @Override
                    public void Success(String body) {
                        // Only the header is read as a typed object. The body's toString() text is
                        // parsed a second time as a LinkedList of CityBean.
                        ContentBean bean = new Gson().fromJson(body, ContentBean.class);
                        if (bean.getHeader().getRspCode() == 0) {
                            // This local Type named type shadows the mode field within this block
                            // only; the field keeps its value for uploadDate.
                            Type type = new TypeToken<LinkedList<CityBean>>() {
                            }.getType();
                            LinkedList<CityBean> areaBeans = new Gson().fromJson(bean.getBody().toString(), type);
                            citylist.clear();
                            // Copies area id, name and is_select into new CityBean objects that
                            // citylist owns.
                            for (int x = 0; x < areaBeans.size(); x++) {
                                CityBean cityBean = new CityBean();
                                cityBean.setArea_id(areaBeans.get(x).getArea_id());
                                cityBean.setArea_name(areaBeans.get(x).getArea_name());
                                cityBean.setIs_select(areaBeans.get(x).getIs_select());
                                citylist.add(cityBean);
                            }
                            // Adds each area with is_select 1 to cityDateList, so an unchanged
                            // submit sends the server's current areas back.
                            for (int x = 0; x < citylist.size(); x++) {
                                if (citylist.get(x).getIs_select() == 1) {
                                    CityBean cityBean = new CityBean();
                                    cityBean.setArea_id(citylist.get(x).getArea_id());
                                    cityBean.setArea_name(citylist.get(x).getArea_name());
                                    cityBean.setIs_select(citylist.get(x).getIs_select());
                                    cityDateList.add(cityBean);
                                }
                            }
                            // A new adapter is created and set on every successful response,
                            // unlike the job list, which reuses its adapter.
                            Cityadapter = new HomeBaseAdapter<CityBean>(citylist, ChangeServiceActivity.this, R.layout.view_selecity_item) {
                                @Override
                                public void initialise(ViewHolder view_holder, CityBean item, int position) {
                                    // The checkbox is driven by citylist's is_select, which the
                                    // click handler keeps in step with the toggle.
                                    view_holder.setText(R.id.view_selecity__view_tv, citylist.get(position).getArea_name());
                                    if (citylist.get(position).getIs_select() == 1) {
                                        view_holder.setCheck(R.id.view_selecity__view_cb, true);
                                    } else {
                                        view_holder.setCheck(R.id.view_selecity__view_cb, false);
                                    }
                                    view_holder.setClickListener(R.id.view_selecity__view_layout, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (MyUtil.isClickAllowed()) {
                                                // The check box in the row view is toggled directly
                                                // and citylist's is_select follows it, since the rows'
                                                // checked state on a rebind comes from citylist; the
                                                // choice to submit is tracked in cityDateList.
                                                CheckBox cb = view_holder.getItemview().findViewById(R.id.view_selecity__view_cb);

                                                // Removes this area by id equality of getArea_id()
                                                // before the toggle, then adds it back only when the
                                                // row becomes checked. A checked row therefore ends
                                                // with its area in cityDateList and an unchecked row
                                                // without it.
                                                for (int x = 0; x < cityDateList.size(); x++) {
                                                    if (citylist.get(position).getArea_id().equals(cityDateList.get(x).getArea_id())) {
                                                        cityDateList.remove(cityDateList.get(x));
                                                    }
                                                }
                                                if (cb.isChecked()) {
                                                    cb.setChecked(false);
                                                } else {
                                                    cb.setChecked(true);
                                                    cityDateList.add(citylist.get(position));
                                                }
                                                // Writes the new checked state back into citylist so
                                                // a rebinding row shows the same state.
                                                citylist.get(position).setIs_select(cb.isChecked() ? 1 : 0);
                                            }
                                        }
                                    });
                                }
                            };
                            // Attaching this adapter replaces whatever was on the shared ListView.
                            Listview.setAdapter(Cityadapter);

                        }
                    }
                });
    }

    /**
     * 更改信息
     */
    private void uploadDate() {
        // Sends the selection for the current mode. Each branch first checks that something is
        // chosen and otherwise restores the button and returns without a request.
        switch (type) {
            case 0:
                // Maps each chosen area to an area object, whose aid and aname fields Gson writes
                // as the JSON sent in the "area" parameter.
                List<area> list3 = new ArrayList<>();
                for (CityBean bb : cityDateList) {
                    area e = new area();
                    e.setAid(bb.getArea_id());
                    e.setAname(bb.getArea_name());
                    list3.add(e);
                }
                // An empty selection shows a toast and returns the button to clickable "确认修改" so
                // the user can try again.
                if (list3.size() < 1) {
                    ShowToast("请选择要修改的服务区域~");
                    ChangeService_bt.setClickable(true);
                    ChangeService_bt.setText("确认修改");
                    return;
                }
                new HttpUtil()
                        .putKeyCode("access_token", getSharedPreferences("config", MODE_PRIVATE).getString("access_token", ""))
                        .putKeyCode("master_id", getIntent().getIntExtra("id", 0) + "")
                        .putKeyCode("area", new Gson().toJson(list3))
                        .AskHead("a_api/Master/updateServiceArea", new HttpUtil.OnDataListener() {
                            @Override
                            public void Error(String body) {
                                ShowToast("网络连接失败~请检查您的网络~");
                                ChangeService_bt.setClickable(true);
                                ChangeService_bt.setText("确认修改");
                            }

                            @Override
                            public void Success(String body) {
                                // Only the response header is needed: code 0 shows success and
                                // finishes the screen; 401 and 100 show the server's message and
                                // restore the button; 1002 goes to login.
                                Headers bean = new Gson().fromJson(body, Headers.class);
                                if (bean.getHeader().getRspCode() == 0) {
                                    ShowToast("修改成功~");
                                    finish();
                                } else if (bean.getHeader().getRspCode() == 401) {
                                    ShowToast(bean.getHeader().getRspMsg());
                                    ChangeService_bt.setClickable(true);
                                    ChangeService_bt.setText("确认修改");
                                } else if (bean.getHeader().getRspCode() == 100) {
                                    ShowToast(bean.getHeader().getRspMsg());
                                    ChangeService_bt.setClickable(true);
                                    ChangeService_bt.setText("确认修改");
                                } else if (bean.getHeader().getRspCode() == 1002) {
                                    ShowToast("您的账号已过期~请重新登录~");
                                    ActivityCollctor.finishallAndtoLogin();
                                }
                            }
                        });
                break;
            case 1:
                // Job mode needs at least one entry in UpdateList, otherwise nothing is sent.
                if (UpdateList.size() < 1) {
                    ShowToast("请选择要修改的服务工种~");
                    ChangeService_bt.setClickable(true);
                    ChangeService_bt.setText("确认修改");
                    return;
                }
                // The whole UpdateList, including each service's chosen attributes, is serialized
                // into the "class" parameter.
                new HttpUtil()
                        .putKeyCode("access_token", getSharedPreferences("config", MODE_PRIVATE).getString("access_token", ""))
                        .putKeyCode("master_id", id + "")
                        .putKeyCode("class", new Gson().toJson(UpdateList))
                        .AskHead("a_api/Master/updateServiceClass", new HttpUtil.OnDataListener() {
                            @Override
                            public void Error(String body) {
                                ShowToast("网络连接失败~请检查您的网络~");
                                ChangeService_bt.setClickable(true);
                                ChangeService_bt.setText("确认修改");
                            }

                            @Override
                            public void Success(String body) {
                                Headers bean = new Gson().fromJson(body, Headers.class);
                                // Handles the same response codes as the area branch, written as a
                                // switch.
                                switch (bean.getHeader().getRspCode()) {
                                    case 0:
                                        ShowToast("修改成功~");
                                        finish();
                                        break;
                                    case 401:
                                        ShowToast(bean.getHeader().getRspMsg());
                                        ChangeService_bt.setClickable(true);
                                        ChangeService_bt.setText("确认修改");
                                        break;
                                    case 100:
                                        ShowToast(bean.getHeader().getRspMsg());
                                        ChangeService_bt.setClickable(true);
                                        ChangeService_bt.setText("确认修改");
                                        break;
                                    case 1002:
                                        ShowToast("您的账号已过期~请重新登录~");
                                        ActivityCollctor.finishallAndtoLogin();
                                        break;
                                }
                            }
                        });
                break;
        }
    }

    @OnClick(R.id.ChangeService_bt)
    public void onViewClicked() {
        // The submit path runs only when MyUtil.isClickAllowed() returns true; the button stays
        // disabled until uploadDate restores it or the screen closes.
        if (MyUtil.isClickAllowed()) {
            // 先置为提交中，校验失败时由 uploadDate 恢复按钮
            ChangeService_bt.setClickable(false);
            ChangeService_bt.setText("正在提交...");
            uploadDate();
        }

    }

    /**
     * Holds one area for the upload. Its private fields aid and aname are what Gson writes for
     * each element of the "area" array.
     */
    private class area {
        private String aid;
        private String aname;

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getAname() {
            return aname;
        }

        public void setAname(String aname) {
            this.aname = aname;
        }
    }
}
