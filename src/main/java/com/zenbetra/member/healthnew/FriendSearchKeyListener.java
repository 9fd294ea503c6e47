/*
 * Runs the friend search when Enter is released in the search box: it hides the soft keyboard and,
 * for non-empty text, passes the text to filterFriends. Only the Enter key-up event is consumed;
 * every other key, including Enter's down event, is passed on.
 */
package com.zenbetra.member.healthnew;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class FriendSearchKeyListener implements View.OnKeyListener{
	final FriendActivity activity;
	
	FriendSearchKeyListener(FriendActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean eventConsumed = false;
		
        //如果是Enter键
		if(KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == 1){
			eventConsumed = true;
			//软键盘消失
			InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);              
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);                
			String key = activity.searchBox.getEditableText().toString();
			if(!TextUtils.isEmpty(key)){
				activity.filterFriends(key);
			}

		}
		return eventConsumed;
	}
	
}
