/*
 * Forwards every touch to the activity's gesture detector and returns its answer; if the detector
 * throws, the trace is printed and the event is reported as consumed, and the return in finally
 * keeps the listener from ever throwing.
 */
package com.zenbetra.member.venue;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class CoachReserveTouchListener implements OnTouchListener{
	final CoachReserveActivity activity;

	
	CoachReserveTouchListener(CoachReserveActivity activity){
		super();
		this.activity=activity;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		boolean flag=true;
		try{
			flag = activity.gestureDetector.onTouchEvent(motionevent);
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			return flag;
		}
		
	
	}

}
