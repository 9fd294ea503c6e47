/*
 * A quantity picker: minus and plus buttons beside a number field, holding an int between minValue
 * and maxValue. Each button steps the value by one within the bounds, writes it back to the field,
 * sets editState to 2 and updates which button is enabled. setRange replaces the bounds and the
 * value and sets editState to 1. A text watcher built with this view is attached to the field in
 * initViews.
 */
package com.fenveto.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbetra.member.R;

/**
 * 订单数量输入框
 */
public class OrderView extends LinearLayout implements View.OnClickListener {
	EditText valueEdit;
	TextView minusButton, plusButton;
	ValueListener listener; // 自定义editView事件监听器接口

	private TextWatcher valueWatcher = new ValueTextWatcher(this);

	int value = 1; // 当前数值
	int minValue = 1; // 最小值
	int maxValue = 999; // 最大值
	/**
	 * onClick and setRange only ever set the state forward, to 2 and 1, and initViews resets it to
	 * 0.
	 */
	int editState = 0; // 编辑状态值，0为初始化，1为赋值，2为已编辑

	public OrderView(Context context) {
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.order, null);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		addView(view, params);

		initViews(context);
	}

	public OrderView(Context context, AttributeSet attr) {
		super(context, attr);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.order, null);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		addView(view, params);

		initViews(context);
	}

	private void initViews(Context context) {
		editState = 0;
		minusButton = (TextView) findViewById(R.id.order_minus_button);
		plusButton = (TextView) findViewById(R.id.order_plus_button);
		valueEdit = (EditText) findViewById(R.id.num);
		minusButton.setOnClickListener(this);
		plusButton.setOnClickListener(this);
		valueEdit.addTextChangedListener(valueWatcher);

	}

	/**
	 * 设置范围和默认值
	 * 
	 * @param min
	 * @param max
	 * @param def
	 */
	public void setRange(int min, int max, int def) {
		minValue = min;
		maxValue = max;
		value = def;
		// setText also fires the attached text watcher. The default value is not clamped to
		// min..max here, and the buttons' enabled state is not updated.
		valueEdit.setText("" + value);

		editState = 1;
	}

	/**
	 * 取当前值
	 */
	public int getValue() {
		return value;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_minus_button:
			// At the minimum the value stays the same but is still written back, and the state
			// still becomes 2.
			if (value > minValue)
				value--;
			editState = 2;
			valueEdit.setText("" + value);
			break;
		case R.id.order_plus_button:
			if (value < maxValue)
				value++;
			editState = 2;
			valueEdit.setText("" + value);
			break;
		}
		// Both buttons are re-enabled first, then at most one is disabled, with the minimum
		// checked first. For example, with min = max = 1, only the minus button ends up disabled.
		minusButton.setEnabled(true);
		plusButton.setEnabled(true);
		if (value == minValue) {
			minusButton.setEnabled(false);
		} else if (value == maxValue) {
			plusButton.setEnabled(false);
		}
	}

	/**
	 * 设置监听器
	 * 
	 * @param listener
	 */
	public void setListener(ValueListener listener) {
		this.listener = listener;
	}
}
