/*
 * Gson type token for ResultMessage<CourseDetailsResponse>, built by CourseDetailTask so the
 * parser receives the full generic type.
 */
package com.zenbetra.member.venue;

import com.zenbetra.member.msg.CourseDetailsResponse;
import com.zenbetra.member.msg.ResultMessage;

class CourseDetailsResponseToken extends
		com.google.gson.reflect.TypeToken<ResultMessage<CourseDetailsResponse>> {
	final CourseDetailTask owner;

	CourseDetailsResponseToken(CourseDetailTask task) {
		super();
		this.owner = task;
	}
}
