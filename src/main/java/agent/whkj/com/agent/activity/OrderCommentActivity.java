/*
 * Loads the evaluation of one order, whose id comes from the "id" intent extra, and shows it: the
 * comment type label, the comment time, three scores each shown on a bar and as text, the user's
 * and the master's texts, and the evaluation tags. onCreate binds the views, sets the title and
 * starts the single request in init. Nothing is fetched again after that, and a failed request
 * only shows a toast.
 */
package agent.whkj.com.agent.activity;

import agent.whkj.com.agent.Base.ActivityCollctor;
import agent.whkj.com.agent.Base.BaseActivity;
import agent.whkj.com.agent.R;
import agent.whkj.com.agent.bean.OrderCommentBean;
import agent.whkj.com.agent.util.HttpUtil;

import android.os.Bundle;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.lujun.androidtagview.TagContainerLayout;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class OrderCommentActivity extends BaseActivity {
	@BindView(R.id.ordercomment_tv2)
	TextView ordercomment_tv2;
	@BindView(R.id.ordercomment_tv3)
	TextView ordercomment_tv3;
	@BindView(R.id.assess_rating1)
	RatingBar assessRating1;
	@BindView(R.id.assess_rating1tv)
	TextView assessRating1tv;
	@BindView(R.id.assess_rating)
	RatingBar assessRating;
	@BindView(R.id.assess_ratingtv)
	TextView assessRatingtv;
	@BindView(R.id.assess_rating2)
	RatingBar assessRating2;
	@BindView(R.id.assess_rating2tv)
	TextView assessRating2tv;
	@BindView(R.id.ordercomment_usercomment)
	TextView Usercomment;
	@BindView(R.id.ordercomment_mastercomment)
	TextView Mastercomment;
	@BindView(R.id.evaluate_grid1)
	TagContainerLayout evaluate_grid1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ordercomment);
		ButterKnife.bind(this);
		showActionBarhasLeft("订单评价");
		init();
	}

	/**
	 * Sends the saved access token and the order id (0 when the extra is absent) to the order
	 * evaluation endpoint.
	 */
	private void init() {
		new HttpUtil()
				.putKeyCode("access_token", getSharedPreferences("config", MODE_PRIVATE).getString("access_token", ""))
				.putKeyCode("order_id", "" + getIntent().getIntExtra("id", 0))
				.AskHead("a_api/Order/order_evaluate", new HttpUtil.OnDataListener() {
					@Override
					public void Error(String message) {
						ShowToast("网络连接失败~请检查您的网络~");
					}

					@Override
					public void Success(String json) {
						OrderCommentBean bean = new Gson().fromJson(json, OrderCommentBean.class);
						if (bean.getHeader().getRspCode() == 0) {
							String str = "";
							// Maps comment_type 0, 1 and 2 to three labels. Any other value
							// matches no case and leaves str empty, so the label text is set to an
							// empty string.
							switch (bean.getBody().getComment_type()) {
								case 0:
									str = "好评";
									break;
								case 1:
									str = "中评";
									break;
								case 2:
									str = "差评";
									break;
							}
							ordercomment_tv2.setText(str);
							ordercomment_tv3.setText(bean.getBody().getComment_time());


							// assessRating shows service quality, assessRating1 shows attitude and
							// assessRating2 shows efficiency. Each score goes to its bar and is
							// also written as text beside it.
							assessRating.setRating(bean.getBody().getService_quality());
							assessRatingtv.setText("" + bean.getBody().getService_quality());

							assessRating1.setRating(bean.getBody().getService_attitude());
							assessRating1tv.setText("" + bean.getBody().getService_attitude());

							assessRating2.setRating(bean.getBody().getService_efficiency());
							assessRating2tv.setText("" + bean.getBody().getService_efficiency());
							Usercomment.setText(bean.getBody().getUser_evaluate());
							Mastercomment.setText(bean.getBody().getMaster_evaluate());

							// Only the tag names are taken from the evaluation tags, and they are
							// passed to the tag container in the order the server sent them.
							List<String> list = new ArrayList<>();
							for (int i = 0; i < bean.getBody().getEvaluate_tag().size(); i++) {
								list.add(bean.getBody().getEvaluate_tag().get(i).getTag_name());
							}
							evaluate_grid1.setTags(list);
						}
						// Codes 401 and 100 show the server's message. Code 1002 shows a fixed
						// expiry notice and calls finishallAndtoLogin.
						if (bean.getHeader().getRspCode() == 401) {
							ShowToast(bean.getHeader().getRspMsg());
						}
						if (bean.getHeader().getRspCode() == 100) {
							ShowToast(bean.getHeader().getRspMsg());
						}
						if (bean.getHeader().getRspCode()==1002){
							ShowToast("您的账号已过期~请重新登录~");
							ActivityCollctor.finishallAndtoLogin();
						}
					}
				});
	}
}
