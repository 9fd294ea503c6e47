/*
 * Shows stored messages newest first and marks them read. onCreate first deletes messages older
 * than six months, then loads the rest into the list, whose empty view covers the case of no
 * messages. Finally it sets every unread message to read, which clears the unread badge that
 * MainActivity counts in onResume.
 */
package com.zenbetra.member;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbetra.member.dao.DaoSession;
import com.zenbetra.member.dao.Msg;
import com.zenbetra.member.dao.MsgDao;
import com.zenbetra.member.dao.MsgDao.Properties;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MsgActivity extends Activity implements View.OnClickListener {
	Context context;
	private ListView listView;
	List<Msg> messages;
	private MsgListAdapter adapter;
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	
	private Logger logger;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ivTopbarBack:
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msg);
		context = this;
		logger = Logger.getLogger(getLocalClassName());
		listView = (ListView) findViewById(R.id.lvListview);
		TextView emptyView = (TextView) findViewById(R.id.tvEmpty);
		ImageView backButton = (ImageView) findViewById(R.id.ivTopbarBack);
		TextView noticeView = (TextView) findViewById(R.id.tvTopbarTitle);
		noticeView.setText(R.string.msg_list);
		backButton.setOnClickListener(this);
		
		Calendar c = Calendar.getInstance();  
        Date now = new Date();  
        c.setTime(now);  
        // Calendar.add on MONTH goes back six calendar months from now, pinning the day when the
        // target month is shorter; rows created before that moment are deleted.
        c.add(Calendar.MONTH, -6); 
		
		DaoSession session = MyApplication.getDaoSession(context);
		MsgDao msgDao = session.getMsgDao();
		// The delete runs as one SQL statement before the list query, so old messages never reach
		// the adapter; WithoutDetachingEntities leaves any instances cached in the session
		// untouched.
		msgDao.queryBuilder().where(Properties.CreateTime.lt(c.getTime())).buildDelete().executeDeleteWithoutDetachingEntities();
		
		
		messages = msgDao.queryBuilder().orderDesc(Properties.CreateTime).list();
		adapter = new MsgListAdapter(this);
		listView.setAdapter(adapter);
		listView.setEmptyView(emptyView);
		
		// Status 1 means unread; all such rows get status 0 and are written in one transaction,
		// skipped when there are none.
		List<Msg> msgList = msgDao.queryBuilder().where(Properties.Status.eq(1)).list();
		if (msgList != null && msgList.size() > 0) {
			for (Msg msg : msgList) {
				msg.setStatus(0);
			}
			msgDao.updateInTx(msgList);
		}
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd(getLocalClassName());
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onPageStart(getLocalClassName());
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
