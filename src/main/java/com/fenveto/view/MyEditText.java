/*
 * A text input with a clear button, built by wrapping an EditText and an ImageView from an
 * inflated layout. initView adds the layout, hides the clear button, wires the button to onClick,
 * and attaches a text watcher and a focus listener that both receive this view. The other methods
 * forward hints, colours and input types to the inner field, and a tap on the clear button empties
 * it.
 */
package com.fenveto.view;

import android.content.Context;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenbetra.member.R;

/**
   清除文字，隐藏文字的输入框
   
 */
public class MyEditText extends LinearLayout implements View.OnClickListener {
	EditText editText;
	ImageView clearButton;
	EditListener listener; // 自定义editView事件监听器接口
	private Context context;

	/**
	 * Created during field initialisation with this view, before the constructor calls initView to
	 * attach it.
	 */
	private TextWatcher watcher = new EditTextWatcher(this);

	public MyEditText(Context context) {
		super(context);
		this.context = context;
		setOrientation(LinearLayout.HORIZONTAL);
		initView();
	}

	public MyEditText(Context context, AttributeSet attr) {
		super(context, attr);
		this.context = context;
		setOrientation(LinearLayout.HORIZONTAL);
		initView();
	}

	/**
	 * 在这里加载xml文件内容
	 */
	private void initView() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.myedittext, null);

		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		addView(view, params);
		editText = (EditText) view.findViewById(R.id.edit_edit_text);
		clearButton = (ImageView) view.findViewById(R.id.edit_clear_button);
		clearButton.setVisibility(View.GONE);

		clearButton.setOnClickListener(this);
		editText.addTextChangedListener(watcher);
		editText.setOnFocusChangeListener(new FocusListener(this));
	}

	/**
	 * This replaces the current input type outright, including any password type set earlier.
	 */
	public void setDecimalInput() {
		this.editText.setInputType(InputType.TYPE_CLASS_NUMBER
				| InputType.TYPE_NUMBER_FLAG_DECIMAL);
	}

	public void setPhoneInput() {
		this.editText.setInputType(InputType.TYPE_CLASS_PHONE);
	}

	public void togglePasswordVisible() {
		// Only the exact hidden-password combination switches to visible; any other type, such as
		// phone, a decimal number or a visible password, switches to hidden.
		if (editText.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
			editText.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		} else {
			editText.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		}
	}

	/**
	 * 取文字
	 * 
	 * @return
	 */
	public String getText() {
		// Reads the inner field's current editable text, so it returns an empty string after a
		// clear.
		return editText.getEditableText().toString();
	}

	@Override
	public void onClick(View v) {
		// Only the clear button is wired to this handler; emptying the field also notifies the
		// attached text watcher.
		if (v.getId() == R.id.edit_clear_button)
			editText.setText("");
	}

	/**
	 * 设置输入提示
	 */
	public void setHint(int value) {
		editText.setHint(value);
	}

	/**
	 * 设置输入提示
	 */
	public void setHint(String value) {
		editText.setHint(value);
	}

	/**
	 * 设置输入框提示文字的颜色
	 * 
	 * @param color
	 */
	public void setHintTextColor(int color) {
		editText.setHintTextColor(color);
	}

	/**
	 * 设置监听器
	 * 
	 * @param listener
	 */
	public void setListener(EditListener listener) {
		this.listener = listener;
	}

	/**
	 * false selects hidden password input, and true selects visible password input, both within
	 * the text class.
	 */
	public void setPwdVisible(boolean state) {
		if (!state) {
			editText.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		} else {
			editText.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		}
	}

	/**
	 * 设置显示的文字颜色
	 * 
	 * @param color
	 */
	public void setTextColor(int color) {
		editText.setTextColor(color);
	}
}
