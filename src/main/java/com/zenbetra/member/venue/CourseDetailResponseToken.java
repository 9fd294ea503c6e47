package com.zenbetra.member.venue;

import com.zenbetra.member.msg.CourseDetailsResponse;
import com.zenbetra.member.msg.ResultMessage;

/**
 * 课程详情响应信息
 */
class CourseDetailResponseToken extends com.google.gson.reflect.TypeToken<ResultMessage<CourseDetailsResponse>> {
}
