/*
 * Edits one profile value passed in through the "title", "name" and "type" extras. It returns the
 * edited text as the "name" extra along with the same "type". The type selects input rules in
 * onCreate: 4, 5 and 6 are single-line numeric fields with a unit label for age, cm or kg. Types
 * 1, 2 and 3 set length caps of 10, 11 and 20 characters. Any other type keeps the layout's own
 * input settings.
 */
package com.zenbetra.member.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

public class UserEditActivity extends Activity implements
		View.OnClickListener {
	
	private TextView titleView;
	private ImageView backButton;
	private TextView confirmButton;
	private EditText valueInput;
	private Context context;
	private int editType;
	
	private Logger pageTracker;
	private TextView counterLabel;
	private TextView unitText;
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.topbar_left_button: 
			finish();
			break;
		case R.id.topbar_right_button: 
			// The text is returned as typed, without trimming or range checks, so an empty field
			// still returns RESULT_OK.
			Intent rIntent = new Intent(UserEditActivity.this, UserInfoActivity.class);
			rIntent.putExtra("name", valueInput.getEditableText().toString());
			rIntent.putExtra("type", editType);
			setResult(RESULT_OK, rIntent);
			finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit);
		
		context = this;
		pageTracker = Logger.getLogger(getLocalClassName());
		
		backButton = (ImageView) this.findViewById(R.id.topbar_left_button);
		titleView = (TextView) this.findViewById(R.id.activity_title);
		confirmButton = (TextView) this.findViewById(R.id.topbar_right_button);
		backButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		confirmButton.setText(R.string.button_txt_submit);
		confirmButton.setVisibility(View.VISIBLE);
		
		valueInput = (EditText) findViewById(R.id.valueInput);
		counterLabel = (TextView) findViewById(R.id.fontCounter);
		unitText = (TextView) findViewById(R.id.txt_unit);
		
		String title = getIntent().getStringExtra("title");
		titleView.setText(title);
		String value = getIntent().getStringExtra("name");
		valueInput.setText(value);
		
		editType = getIntent().getIntExtra("type", 0);
		// setFilters replaces any filters from the layout, so each branch's LengthFilter is the
		// only length limit. Example: type 4 allows three digits, so at most 999.
		if (4 == editType) {
			valueInput.setInputType(InputType.TYPE_CLASS_NUMBER);
			valueInput.setSingleLine();
			unitText.setText("岁");
			valueInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
		} else if (5 == editType) {
			valueInput.setInputType(InputType.TYPE_CLASS_NUMBER);
			valueInput.setSingleLine();
			unitText.setText("cm");
			valueInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
		} else if (6 == editType) {
			valueInput.setInputType(InputType.TYPE_CLASS_NUMBER);
			valueInput.setSingleLine();
			unitText.setText("kg");
			valueInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
		} else if (1 == editType) {
			valueInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
			valueInput.setInputType(InputType.TYPE_CLASS_TEXT);
		} else if (2 == editType) {
			// Type 2 is numeric like 4 to 6 but stays multi-line with no unit, capped at 11
			// characters.
			valueInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
			valueInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		} else if (3 == editType) {
			valueInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
			valueInput.setInputType(InputType.TYPE_CLASS_TEXT);
		}
	}
	
	@Override
	protected void onResume() {
		MobclickAgent.onPageStart(getLocalClassName()); 
		MobclickAgent.onResume(this);
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd(getLocalClassName());
	    MobclickAgent.onPause(this);
		super.onPause();
	}
}
